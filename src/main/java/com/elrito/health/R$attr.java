package com.elrito.health;

/**
 * Attribute IDs use type byte 0x01. Layout XML and styleable lookups refer to these numbers, so
 * the values must stay in step with the generated resources and must not be edited by hand.
 */
public final class R$attr {
		public static final int barColor=0x7f010007;

		public static final int barLength=0x7f01000f;

		public static final int barWidth=0x7f01000e;

		public static final int border_color=0x7f010004;

		public static final int border_width=0x7f010003;

		public static final int circleColor=0x7f01000c;

		public static final int corner_radius=0x7f010002;

		public static final int delayMillis=0x7f01000b;

		public static final int image_height=0x7f010011;

		public static final int image_width=0x7f010010;

		public static final int max=0x7f010017;

		public static final int radius=0x7f01000d;

		public static final int rimColor=0x7f010008;

		public static final int rimWidth=0x7f010009;

		public static final int roundColor=0x7f010012;

		public static final int roundProgressColor=0x7f010013;

		public static final int roundWidth=0x7f010014;

		public static final int round_background=0x7f010005;

		public static final int spinSpeed=0x7f01000a;

		/**
		 * style is a plain attribute name in this class. It has index 0x19, the highest here, and
		 * is distinct from the platform style attribute.
		 */
		public static final int style=0x7f010019;

		public static final int textColor=0x7f010000;

		public static final int textIsDisplayable=0x7f010018;

		public static final int textSize=0x7f010001;

		/**
		 * text_color and text_size are separate attributes from textColor and textSize, with
		 * different IDs (0x15 versus 0x00). Swapping them reads a different attribute.
		 */
		public static final int text_color=0x7f010015;

		public static final int text_size=0x7f010016;

		public static final int text=0x7f010006;

}
