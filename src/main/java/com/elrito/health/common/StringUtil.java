package com.elrito.health.common;

public class StringUtil {
	/**
	 * Maps fullwidth ASCII forms (65281–65374) to their ASCII counterparts by subtracting 65248.
	 * For example, fullwidth 'A' (65313) becomes 65, which is 'A'. The ideographic space (12288)
	 * becomes ' '. Null input is returned as null.
	 */
	public static String toHalfWidth(String text) {
		String strHalfWidth = text;
		if (text != null) {
			StringBuilder strBuilder = new StringBuilder(text.length());
			char[] chars = text.toCharArray();
			for (int i = 0; i < text.length(); i++)
				if ((chars[i] < 65281) || (chars[i] > 65374)) {
					if (chars[i] == 12288)
						strBuilder.append(' ');
					else
						strBuilder.append(chars[i]);
				} else
					strBuilder.append((char) (chars[i] - 65248));
			strHalfWidth = strBuilder.toString();
		}
		return strHalfWidth;
	}
	
	public static String nullToEmpty(String text) {
        // Only the literal text "null" becomes empty. A real null is returned as is.
        return "null".equals(text) ? "" : text;
    }
}
