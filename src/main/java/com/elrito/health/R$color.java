package com.elrito.health;

/**
 * Color IDs use type byte 0x09. Each field is a resource reference, not an ARGB value, so it must
 * be resolved through Resources before drawing.
 */
public final class R$color {
		public static final int azure=0x7f090014;

		public static final int background_color=0x7f09000c;

		public static final int black=0x7f090004;

		public static final int blue=0x7f09001c;

		public static final int dark_gray=0x7f090023;

		public static final int device_detail_info_text_color=0x7f090015;

		public static final int dimgrey=0x7f090022;

		public static final int display_background=0x7f090001;

		public static final int gold=0x7f09000b;

		public static final int gray=0x7f090020;

		public static final int green=0x7f09001f;

		public static final int group_button_normal=0x7f090018;

		public static final int group_button_press=0x7f090016;

		public static final int half_transparency_black=0x7f09001d;

		public static final int hintText=0x7f09001e;

		public static final int light_blue=0x7f090021;

		public static final int login_btn_shadow_color=0x7f090008;

		public static final int login_input_bg_color=0x7f090007;

		public static final int login_name=0x7f090006;

		public static final int main_buttom_menu_view_normal_white=0x7f090012;

		public static final int main_buttom_menu_view_press_blue=0x7f090011;

		public static final int main_button_text_color_for_deep_color_button=0x7f090009;

		public static final int main_lanse=0x7f090010;

		public static final int main_line_bg=0x7f090013;

		public static final int main_menu_textcolor=0x7f09000f;

		public static final int main_red_textcolor=0x7f09000e;

		public static final int main_textcolor=0x7f09000d;

		public static final int main_transparent=0x7f09001b;

		public static final int num_color=0x7f090019;

		public static final int num_count_color=0x7f09001a;

		public static final int pressure_group_button_press=0x7f090017;

		public static final int red=0x7f090002;

		public static final int screen_background=0x7f090000;

		public static final int text_black=0x7f090024;

		/**
		 * transparent1 (0x05) and transparent (0x0a) are two distinct entries. Code must pick the
		 * one it means, because the similar names do not make them interchangeable.
		 */
		public static final int transparent1=0x7f090005;

		public static final int transparent=0x7f09000a;

		/**
		 * white has index 0x03 and black has index 0x04. The indices follow build order, so
		 * neighbouring IDs say nothing about how two colors relate.
		 */
		public static final int white=0x7f090003;

}
