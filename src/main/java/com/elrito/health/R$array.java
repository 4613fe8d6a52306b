package com.elrito.health;

/**
 * All entries share type byte 0x08. Indices follow resource build order, not alphabetical order,
 * so state=0x7f080000 comes first even though it is declared near the end.
 */
public final class R$array {
		/**
		 * A preference array and its matching _values array sit at consecutive indices (0x07 and
		 * 0x08). Code that reads them as a pair relies on both IDs existing together.
		 */
		public static final int exercise_type_preference=0x7f080007;

		public static final int exercise_type_preference_values=0x7f080008;

		/**
		 * layers_array and time_arrays take the two highest indices, 0x1d and 0x1e. Any array
		 * added at the resource level can shift these numbers on the next build.
		 */
		public static final int layers_array=0x7f08001d;

		public static final int maintain_preference=0x7f080009;

		public static final int maintain_preference_values=0x7f08000a;

		public static final int operation_level_preference=0x7f080003;

		public static final int operation_level_preference_values=0x7f080004;

		/**
		 * sensitivity_preference is index 1 and its values are index 2. Index 0 belongs to state,
		 * so none of these IDs can be assumed to start at zero.
		 */
		public static final int sensitivity_preference=0x7f080001;

		public static final int sensitivity_preference_values=0x7f080002;

		public static final int speaking_interval_preference=0x7f08000b;

		public static final int speaking_interval_preference_values=0x7f08000c;

		/**
		 * spinner_array_alarm_move has no matching _values entry in this class, unlike
		 * spinner_array_alarm_over_speed.
		 */
		public static final int spinner_array_alarm_move=0x7f08000f;

		public static final int spinner_array_alarm_over_speed=0x7f08000d;

		public static final int spinner_array_alarm_over_speed_values=0x7f08000e;

		public static final int spinner_array_call_mode_setting=0x7f080011;

		public static final int spinner_array_data_version=0x7f08001c;

		public static final int spinner_array_direction_select=0x7f08001a;

		public static final int spinner_array_fm_setting=0x7f080019;

		public static final int spinner_array_gps_mode_setting=0x7f080012;

		public static final int spinner_array_light_setting=0x7f080018;

		public static final int spinner_array_over_speed_setting=0x7f080014;

		public static final int spinner_array_radar_mode_setting=0x7f080013;

		public static final int spinner_array_speed_adjust=0x7f080016;

		public static final int spinner_array_speed_setting=0x7f080015;

		public static final int spinner_array_time_area_setting=0x7f080010;

		public static final int spinner_array_voice_setting=0x7f080017;

		public static final int spinner_array_weather_report=0x7f08001b;

		public static final int state=0x7f080000;

		public static final int time_arrays=0x7f08001e;

		public static final int units_preference=0x7f080005;

		public static final int units_preference_values=0x7f080006;

}
