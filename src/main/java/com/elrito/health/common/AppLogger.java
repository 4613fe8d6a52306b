/*
 * Writes error messages to the daily crash log file through log4j, with a logcat fallback when no
 * file can be used.
 */
package com.elrito.health.common;

import android.util.Log;

public class AppLogger {

	static String lineSeparator = System.getProperty("line.separator");
	private String tag;

	protected AppLogger(String tag) {
		this.tag = tag;
	}

	/**
	 * The logger tag is the fully qualified class name.
	 */
	static AppLogger forClass(Class<?> clazz) {
		return new AppLogger(clazz.getName());
	}

	public String logToFile(Object msg) {
		// The lock is the class itself, so calls from different threads reconfigure and write one
		// at a time.
		synchronized (AppLogger.class) {
			// Each call configures crash-mode logging again. A null path means external storage is
			// unusable, so the message also goes to logcat.
			String path = LogFileConfigurator.configureLogger(true);
			if (path == null) {
				Log.e(tag, msg.toString());
			}
			org.apache.log4j.Logger.getLogger(tag).error(msg + lineSeparator);
			// Returns the crash file path, or null when storage was unavailable.
			return path;
		}
	}
}
