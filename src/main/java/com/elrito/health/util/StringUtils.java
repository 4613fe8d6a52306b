/*
 * Helpers that blank the literal text "null" and cap a string's length.
 */
package com.elrito.health.util;

public class StringUtils {

	// 将字符串"null"转换为空串
	public static String nullToEmpty(final String s) {
		return "null".equals(s) ? "" : s;
	}

	public static String truncate(String s, int size){
		// Null passes through unchanged; "abcdef" with size 3 gives "abc".
		if (s != null && s.length() > size){
			s = s.substring(0, size);
		}
		return s;
	}

}
