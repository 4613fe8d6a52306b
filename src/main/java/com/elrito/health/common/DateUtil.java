/*
 * Static helpers that format and parse dates with a pattern supplied by the caller, and that turn
 * the gap between a date and now into a Chinese relative-time label.
 */
package com.elrito.health.common;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * Returns null for a null date and builds a new SimpleDateFormat on each call.
	 */
	public static String formatDate(String format, Date value) {
		if (value == null)
			return null;
		return new SimpleDateFormat(format).format(value);
	}

	/**
	 * Zero or negative gaps get a fixed label, then the gap is shown in seconds, minutes, hours or
	 * days; more than 28 days falls back to an absolute date. The divisions are on longs, so
	 * values truncate: 150,000 ms gives 2 minutes, not 3.
	 */
	public static String getRelativeTime(Date date) {

		String relativeTime = null;

		if (date == null) {
			return relativeTime;
		}

		long from = date.getTime();
		long to = System.currentTimeMillis();
		long milisPerMin = 60 * 1000;
		long milisPerHour = milisPerMin * 60;
		long milisPerDay = 24 * milisPerHour;

		long relative = to - from;

		if (relative <= 0) {
			relativeTime = "5秒前";
		} else if (relative < milisPerMin) {
			String tmp = Long.toString((long) Math.round(relative / 1000));
			relativeTime = tmp + "秒前";
		} else if (relative >= milisPerMin && relative < milisPerHour) {

			String tmp = Long.toString((long) Math.round(relative
					/ milisPerMin));
			relativeTime = tmp + "分钟前";

		} else if (relative >= milisPerHour && relative < milisPerDay) {

			String tmp = Long.toString((long) Math.round(relative
					/ milisPerHour));
			relativeTime = tmp + "小时前";
		} else if (relative >= milisPerDay) {

			long temp = Math.round(relative / milisPerDay);

			if (temp > 28) {
				relativeTime = DateUtil.formatDate("yyyy-MM-dd HH:mm:s",date);

			} else {
				String tmp = Long.toString((long) Math.round(relative
						/ milisPerDay));
				relativeTime = tmp + "天前";
			}

		}

		return relativeTime;
	}
	
	/**
	 * Returns null for null text, and also when parsing fails after the parse message is logged.
	 */
	public static Date parseDate(String format, String dateText) {
		if (dateText == null)
			return null;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = null;
		try {
			date = sdf.parse(dateText);
		} catch (ParseException e) {
			Log.e("DateUtil.parse", e.getMessage());
		}
		return date;
	}
}
