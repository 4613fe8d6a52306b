package com.elrito.health;

/**
 * Each value follows the Android resource ID layout 0xPPTTEEEE. Here 0x7f is the app package, 0x04
 * is the type used for every entry in this class, and the low four bits are the entry index. For
 * example, welcome_alpha=0x7f040015 is entry 21.
 */
public final class R$anim {
		/**
		 * These are compile-time constants, so javac copies them into every class that reads them.
		 * A changed value only takes effect after all users are recompiled.
		 */
		public static final int activity_close_enter=0x7f040000;

		public static final int activity_close_exit=0x7f040001;

		public static final int activity_open_enter=0x7f040002;

		public static final int activity_open_exit=0x7f040003;

		public static final int activity_page_zoomin=0x7f040004;

		public static final int activity_page_zoomout=0x7f040005;

		public static final int activity_splash_in=0x7f040006;

		public static final int activity_splash_out=0x7f040007;

		public static final int anim_record_prepare=0x7f040008;

		public static final int anim_recording=0x7f040009;

		public static final int pop_anim_hide=0x7f04000a;

		public static final int pop_anim_show=0x7f04000b;

		public static final int push_left_in=0x7f04000c;

		public static final int push_left_out=0x7f04000d;

		public static final int push_right_in=0x7f04000e;

		public static final int push_right_out=0x7f04000f;

		public static final int rotate_right=0x7f040010;

		public static final int slide_in_top=0x7f040011;

		public static final int slide_out_bottom=0x7f040012;

		public static final int voice_left=0x7f040013;

		public static final int voice_right=0x7f040014;

		public static final int welcome_alpha=0x7f040015;

}
