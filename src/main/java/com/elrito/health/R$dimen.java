package com.elrito.health;

/**
 * Dimension IDs use type byte 0x0a. Each field identifies a dimension resource. Its pixel size
 * comes from Resources at runtime and depends on screen density, so these numbers are never sizes
 * themselves.
 */
public final class R$dimen {
		public static final int activity_horizontal_margin=0x7f0a000c;

		public static final int activity_vertical_margin=0x7f0a000d;

		public static final int bottom_menu_imageSize=0x7f0a0010;

		public static final int button=0x7f0a0007;

		public static final int button_sign=0x7f0a0008;

		/**
		 * The number in a name such as czb_textsize_12 is part of the name only. The ID index does
		 * not track it: czb_textsize_12 is 0x28 while czb_textsize_10 is 0x29, so never derive a
		 * size from ID arithmetic.
		 */
		public static final int czb_textsize_10=0x7f0a0029;

		public static final int czb_textsize_11=0x7f0a002a;

		public static final int czb_textsize_12=0x7f0a0028;

		public static final int czb_textsize_13=0x7f0a002c;

		public static final int czb_textsize_14=0x7f0a002d;

		public static final int czb_textsize_15=0x7f0a002e;

		public static final int czb_textsize_16=0x7f0a002f;

		public static final int czb_textsize_18=0x7f0a0030;

		public static final int czb_textsize_20=0x7f0a0031;

		/**
		 * czb_textsize_25 (0x36) has a larger index than czb_textsize_30 (0x35). This confirms
		 * that ordering by name and ordering by ID do not match.
		 */
		public static final int czb_textsize_25=0x7f0a0036;

		public static final int czb_textsize_26=0x7f0a0032;

		public static final int czb_textsize_30=0x7f0a0035;

		public static final int czb_textsize_35=0x7f0a0034;

		public static final int czb_textsize_40=0x7f0a0037;

		public static final int czb_textsize_46=0x7f0a0033;

		public static final int czb_textsize_9=0x7f0a002b;

		public static final int date_month=0x7f0a0027;

		public static final int date_year=0x7f0a0026;

		public static final int desired_pace=0x7f0a0005;

		public static final int desired_pace_width=0x7f0a0006;

		public static final int device_detail_dialog_editext_width=0x7f0a003f;

		public static final int device_detail_dialog_title_height=0x7f0a003e;

		public static final int device_info_btn_height=0x7f0a0038;

		public static final int device_info_btn_width=0x7f0a0039;

		public static final int dialog_title_and_bottom_height=0x7f0a005b;

		public static final int historyscore_tb=0x7f0a005d;

		public static final int large_half=0x7f0a0000;

		public static final int login_padding_height=0x7f0a0045;

		public static final int main_control_image_height=0x7f0a0041;

		public static final int main_control_image_width=0x7f0a0040;

		public static final int main_image_margin_height=0x7f0a0042;

		public static final int main_view_margin_25=0x7f0a0044;

		public static final int main_view_margin_bottom=0x7f0a0043;

		public static final int margin=0x7f0a0009;

		public static final int margin_10=0x7f0a0020;

		public static final int margin_20=0x7f0a0023;

		public static final int margin_30=0x7f0a0024;

		public static final int margin_5=0x7f0a001f;

		public static final int menu_image_margin=0x7f0a000e;

		public static final int monitor_broadcastView_height=0x7f0a003b;

		public static final int monitor_broadcastView_width=0x7f0a003c;

		public static final int monitor_broadcastViewBg_height=0x7f0a003d;

		public static final int obd_test_hou_xia_chemen_left=0x7f0a0048;

		public static final int obd_test_qian_shang_chemen_top=0x7f0a0049;

		public static final int obd_test_qian_shang_chemen_top_open=0x7f0a004a;

		public static final int obd_test_qian_xia_chemen_left=0x7f0a0047;

		public static final int obd_test_qian_xia_chemen_top=0x7f0a0046;

		public static final int padding=0x7f0a000a;

		public static final int padding_10=0x7f0a0022;

		/**
		 * padding_20 has index 0x3a, well away from padding_5 (0x21) and padding_10 (0x22).
		 * Grouping by name does not imply adjacent IDs.
		 */
		public static final int padding_20=0x7f0a003a;

		public static final int padding_5=0x7f0a0021;

		public static final int padding_big=0x7f0a004f;

		public static final int padding_high=0x7f0a0050;

		public static final int padding_large=0x7f0a004e;

		public static final int padding_little=0x7f0a004b;

		public static final int padding_max=0x7f0a0052;

		public static final int padding_medium=0x7f0a004d;

		public static final int padding_small=0x7f0a004c;

		public static final int padding_super=0x7f0a0051;

		public static final int pregnancy_week_drawer=0x7f0a005c;

		public static final int pub_list_item_height=0x7f0a0053;

		public static final int pub_tabs_button_height=0x7f0a005a;

		public static final int pub_text_size_default=0x7f0a0058;

		public static final int pub_text_size_larger=0x7f0a0056;

		public static final int pub_text_size_largest=0x7f0a0055;

		public static final int pub_text_size_middle=0x7f0a0057;

		public static final int pub_text_size_small=0x7f0a0059;

		public static final int pub_text_size_super=0x7f0a0054;

		public static final int return_image_size=0x7f0a0011;

		public static final int row_spacing=0x7f0a000b;

		public static final int small_value=0x7f0a0002;

		public static final int step_count=0x7f0a0003;

		/**
		 * The tex_size_ and text_size_ prefixes are separate families with separate IDs. Both must
		 * be kept as they stand, because callers that reference one spelling do not resolve the
		 * other.
		 */
		public static final int tex_size_10=0x7f0a0017;

		public static final int tex_size_11=0x7f0a0018;

		public static final int tex_size_18=0x7f0a001d;

		public static final int tex_size_28=0x7f0a001e;

		/**
		 * text_size_12 (0x19) through text_size_15 (0x1c) happen to be consecutive here. A later
		 * resource build can renumber them, so loops over that range are not stable.
		 */
		public static final int text_size_12=0x7f0a0019;

		public static final int text_size_13=0x7f0a001a;

		public static final int text_size_14=0x7f0a001b;

		public static final int text_size_15=0x7f0a001c;

		public static final int text_size_20=0x7f0a0016;

		public static final int text_size_26=0x7f0a0015;

		public static final int top_image_size=0x7f0a0025;

		public static final int top_menu_imageSize=0x7f0a000f;

		public static final int top_menu_size=0x7f0a0014;

		public static final int units=0x7f0a0004;

		public static final int value=0x7f0a0001;

		/**
		 * view_diviser_height_1 and view_diviser_height_2 are indices 0x12 and 0x13, and the names
		 * must match the resource names exactly as spelled.
		 */
		public static final int view_diviser_height_1=0x7f0a0012;

		public static final int view_diviser_height_2=0x7f0a0013;

}
