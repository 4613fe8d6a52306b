/*
 * Writes app log messages either to log4j files or to Android logcat, tagged with the class name
 * given at creation. Every method holds the Logger class lock and calls LogFiles.prepareLogFile
 * first, which rebuilds the log4j setup and prunes old files on each call, then returns the path
 * it got. Info, debug and warn messages go to log4j only when AppConfig.tokenSaved is set, and to
 * logcat otherwise. Error messages always go to log4j, and also to logcat when no log file could
 * be prepared.
 */
package com.elrito.health.util;

import android.util.Log;

import com.elrito.health.common.AppConfig;

public class Logger {
	private String tag;
	/**
	 * Appended to every log4j message, so each file entry ends with an extra line break.
	 */
	static String lineSeparator = System.getProperty("line.separator");
	protected Logger(String tag) {
		this.tag = tag;
	}

	static Logger newLogger(Class clazz) {
		return createLogger(clazz);
	}

	private static Logger createLogger(Class clazz) {
		return new Logger(clazz.getName());
	}

	public String logInfo(final Object obj) {
		synchronized (Logger.class) {
			// Info uses the logs folder at DEBUG root level; the returned path is null when
			// storage is unavailable.
			final String outputPath = LogFiles.prepareLogFile(false);
			org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(tag);
			if (AppConfig.tokenSaved) {
				logger.info(obj.toString() + lineSeparator);
			}else{
				Log.i(tag, obj.toString());
			}
			return outputPath;
		}
	}

	public String logInfoTagged(final String messageTag, final Object obj) {
		synchronized (Logger.class) {
			final String outputPath = LogFiles.prepareLogFile(false);
			org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(tag);
			if (AppConfig.tokenSaved) {
				// File lines carry both the class tag and the message tag, e.g. "com.x.Foo
				// [net]:done", while logcat uses only the message tag.
				logger.info(tag+"     [" + messageTag + "]:" + obj.toString() + lineSeparator);
			}else{
				Log.i(messageTag, obj.toString());
			}
			return outputPath;
		}
	}

	public String logError(final Object obj) {
		synchronized (Logger.class) {
			final String outputPath = LogFiles.prepareLogFile(true);
			// With no log file the message goes to logcat, and it is still passed to log4j below.
			if (outputPath == null) {

					Log.e(tag,  obj.toString());

			}
			org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(tag);
			logger.error(obj+lineSeparator);
			return outputPath;
		}
	}


	public String logDebug(final String messageTag, final Object obj) {
		synchronized (Logger.class) {
			final String outputPath = LogFiles.prepareLogFile(false);
			org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(tag);
			if (AppConfig.tokenSaved) {
				logger.debug( tag+"     [" + messageTag + "]:" + obj.toString() + lineSeparator);
			}else{
				Log.d(messageTag, obj.toString());
			}
			return outputPath;
		}
	}
	
	public String logWarn(final String messageTag, final Object obj) {
		synchronized (Logger.class) {
			final String outputPath = LogFiles.prepareLogFile(false);
			org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(tag);
			if (AppConfig.tokenSaved) {
				logger.warn( tag+"     [" + messageTag + "]:" + obj.toString() + lineSeparator);
			}else{
				Log.w(messageTag, obj.toString());
			}
			return outputPath;
		}
	}

	public String logErrorWithTag(final String messageTag, final Object obj) {
		synchronized (Logger.class) {
			final String outputPath = LogFiles.prepareLogFile(true);
			if (outputPath == null) {

					Log.e(messageTag,  obj.toString());

			}
			org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(tag);
			logger.error(tag+"     [" + messageTag + "]:" + obj.toString() + lineSeparator);
			return outputPath;
		}
	}

}
