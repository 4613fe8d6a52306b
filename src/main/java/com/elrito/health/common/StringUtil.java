package com.elrito.health.common;

public class StringUtil {
	public static String toHalfWidth(String paramString) {
		String strHalfWidth = paramString;
		if (paramString != null) {
			StringBuilder strBuilder = new StringBuilder(paramString.length());
			char[] arrayOfChar = paramString.toCharArray();
			for (int i = 0; i < paramString.length(); i++)
				if ((arrayOfChar[i] < 65281) || (arrayOfChar[i] > 65374)) {
					if (arrayOfChar[i] == 12288)
						strBuilder.append(' ');
					else
						strBuilder.append(arrayOfChar[i]);
				} else
					strBuilder.append((char) (arrayOfChar[i] - 65248));
			strHalfWidth = strBuilder.toString();
		}
		return strHalfWidth;
	}
	
	public static String nullToEmpty(String paramString) {
        return "null".equals(paramString) ? "" : paramString;
    }
}
