/*
 * Sets up log4j file logging on external storage. It chooses an errors or logs folder by mode,
 * deletes oversized or old log files there, and points the file appender at a file named after the
 * day the class was loaded.
 */
package com.elrito.health.common;

import android.os.Environment;

import java.io.File;
import java.util.Date;

public class LogFileConfigurator {
	/**
	 * Set once in the static block, so every file name uses the day the class loaded, even in a
	 * process that keeps running past midnight.
	 */
	private static String dateStamp;

	static {
		dateStamp = DateUtil.formatDate("yyyyMMdd", new Date(System.currentTimeMillis()));
	}

	public static AppLogger getLogger(Object object) {
		return AppLogger.forClass(object.getClass());
	}

	static String configureLogger(boolean isCrash) {
		synchronized (LogFileConfigurator.class) {
			de.mindpipe.android.logging.log4j.LogConfigurator logConfig = new de.mindpipe.android.logging.log4j.LogConfigurator();
			logConfig.setUseLogCatAppender(true);
			logConfig.setLevel("org.apache", org.apache.log4j.Level.ERROR);
			logConfig.setFilePattern("");
			// 20971520 bytes is 20 × 1024 × 1024, that is 20 MB.
			logConfig.setMaxFileSize(20971520L);

			// Without mounted, writable storage and at least 1 MB free, nothing is configured and
			// null is returned.
			if (!StorageUtil.isExternalStorageReady() || StorageUtil.getAvailableSpaceMb() < 1) {
				return null;
			}
			String savPath = "";
			if (isCrash) {
				savPath = Environment.getExternalStorageDirectory()
						+ File.separator + AppConfig.appFolderName
						+ File.separator + "errors";
				logConfig.setRootLevel(org.apache.log4j.Level.ERROR);
			} else {
				savPath = Environment.getExternalStorageDirectory()
						+ File.separator + AppConfig.appFolderName
						+ File.separator + "logs";
				logConfig.setRootLevel(org.apache.log4j.Level.DEBUG);
			}

			File rootDir = new File(savPath);
			if (rootDir.exists() && rootDir.isDirectory()) {
				File[] logFiles = rootDir.listFiles();
				for (int i = 0; i < logFiles.length; i++) {
					String filePath = logFiles[i].getAbsolutePath();
					// 挑选本应用日志文件
					if (filePath.startsWith(rootDir.getPath()) && filePath.matches(".*\\d{8}\\.log")) {
						// For a name ending in "NNNNNNNN.log", the end index length - 4 drops
						// ".log" and the start index length - 12 begins the eight digits.
						Date preDate = DateUtil.parseDate("yyyyMMdd", filePath.substring(
								filePath.length() - 4 - 8, filePath.length() - 4));
						if (logFiles[i].length() > 20971520) {
							logFiles[i].delete();
						}
						// 保留7天内的文件
						if ((DateUtil.parseDate("yyyyMMdd", dateStamp).getTime() - preDate.getTime()) / (24 * 60 * 60 * 1000L) > 7) {
							if (logFiles[i].exists()) {
								logFiles[i].delete();
							}
						}
					}
				}
			}
			if (isCrash) {
				savPath += File.separator + "yjk_crash_" + dateStamp + ".log";
			} else {
				savPath += File.separator + "" + dateStamp + ".log";
			}
			logConfig.setFileName(savPath);
			logConfig.setUseFileAppender(true);
			try {
				// A failure to configure is only printed, and the path is still returned.
				logConfig.configure();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return savPath;
		}
	}
}
