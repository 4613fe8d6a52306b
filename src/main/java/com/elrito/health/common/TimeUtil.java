/*
 * Date helpers built on one shared yyyy-MM-dd HH:mm:ss formatter and on Calendar day arithmetic.
 * copy and dateCopy return a new Date by shifting zero days.
 */
package com.elrito.health.common;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

	@SuppressLint("SimpleDateFormat")
	static SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public static Date now() {
		return new Date();
	}

	public static Date fromMillis(long millis) {
		Date date = null;
		try {
			long time = Long.parseLong(millis + "");
			date = new Date(time);
		} catch (Exception e) {
		}

		return date;
	}

	public static Date copy(Date value) {
		return minusDays(value, 0);
	}

	/**
	 * Calendar.add rolls the month and year as needed, so minusDays(March 1, 1) gives the last day
	 * of February.
	 */
	public static Date minusDays(Date value, int numDays) {
		Calendar c = Calendar.getInstance();
		c.setTime(value);
		c.add(Calendar.DATE, -numDays);
		return c.getTime();
	}

	public static String nowText() {
		return format(now());
	}

	public static String formatDateOf(Date date) {
		return format(copy(date));
	}

	public static Date plusDays(Date value, int numDays) {

		Calendar c = Calendar.getInstance();
		c.setTime(value);
		int old = c.get(Calendar.DATE) + numDays;
		c.add(Calendar.DATE, numDays);
		return c.getTime();
	}

	public static Date dateCopy(Date value) {
		return plusDays(value, 0);
	}

	/**
	 * Formats a fresh copy made through plusDays with zero days, so the format matches that of
	 * format.
	 */
	public static String formatDateTime(Date date) {
		return format(dateCopy(date));
	}

	/**
	 * Returns an empty string for null instead of formatting.
	 */
	public static String format(Date date) {

		if (date == null)
			return "";
		else {
			return formatter.format(date);
		}
	}

}
