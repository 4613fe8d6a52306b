/*
 * Configures log4j file logging on external storage for Logger and prunes old log files. Each
 * prepareLogFile call builds a new configurator and picks an errors or logs folder under the app
 * folder, with ERROR or DEBUG root level. It then deletes dated .log files there that are over 20
 * MB or more than seven days older than logDate, and points the file appender at that day's file.
 * It returns the file path, or null without calling configure() when external storage is not ready
 * or reports under 1 MB free.
 */
package com.elrito.health.util;

import android.os.Environment;

import com.elrito.health.common.AppConfig;
import com.elrito.health.common.DateUtil;
import com.elrito.health.common.StorageUtil;

import java.io.File;
import java.util.Date;

public class LogFiles {

	/**
	 * Computed once when the class loads, so a process running past midnight keeps writing to, and
	 * ageing files against, the first day's date.
	 */
	private static String logDate = DateUtil.formatDate("yyyyMMdd", new Date(System.currentTimeMillis()));

	public static Logger loggerFor(Object owner) {
		return Logger.newLogger(owner.getClass());
	}

	static String prepareLogFile(boolean isError) {
		synchronized (LogFiles.class) {
			de.mindpipe.android.logging.log4j.LogConfigurator logConfigurator = new de.mindpipe.android.logging.log4j.LogConfigurator();
			// 设置是否启动控制台打印的file的相关信息
			logConfigurator.setUseLogCatAppender(true);
			// 设置org.apache包的log输出等级
			logConfigurator.setLevel("org.apache", org.apache.log4j.Level.ERROR);
			// 设置打印文件的编码
			logConfigurator.setFilePattern("");
			// 文件最大写入字节容量
			logConfigurator.setMaxFileSize(20 * 1024 * 1024L);

			if (!StorageUtil.isExternalStorageReady() || StorageUtil.getAvailableSpaceMb() < 1) {
				return null;
			}
			String logFilePath;
			// 设置Log文件的打印等级
			if (isError) {
				logFilePath = Environment.getExternalStorageDirectory() + File.separator + AppConfig.appFolderName
						+ File.separator + "errors";
				logConfigurator.setRootLevel(org.apache.log4j.Level.ERROR);
			} else {
				logFilePath = Environment.getExternalStorageDirectory() + File.separator + AppConfig.appFolderName
						+ File.separator + "logs";
				logConfigurator.setRootLevel(org.apache.log4j.Level.DEBUG);
			}

			File logFile = new File(logFilePath);
			// Only the app folder is created here; the errors or logs folder itself is not.
			File parent = logFile.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
			if (logFile.exists() && logFile.isDirectory()) {
				for (File file : logFile.listFiles()) {
					String path = file.getAbsolutePath();
					if (path.startsWith(logFile.getPath()) && path.matches(".*\\d{8}\\.log")) {
						// Takes the eight characters just before ".log", which the regex above
						// guarantees are digits.
						String datename = path.substring(path.length() - 12, path.length() - 4);
						Date date = DateUtil.parseDate("yyyyMMdd", datename);
						if (file.length() > 20 * 1024 * 1024) {
							file.delete();
						}
						// Whole days between the file's date and today's, also across months.
						long leave = (DateUtil.parseDate("yyyyMMdd", logDate).getTime() - date.getTime()) / (24 * 60 * 60 * 1000L);
						// A file dated seven days before logDate stays and one dated eight days
						// before is deleted; exists() skips files already removed for size.
						if (leave > 7 && file.exists()) {
							file.delete();
						}
					}
				}
			}
			if (isError) {
				logFilePath = logFilePath + File.separator + "" + logDate + ".log";
			} else {
				logFilePath = logFilePath + File.separator + "" + logDate + ".log";
			}
			// Both folders use the same file name, logDate followed by ".log".
			logConfigurator.setFileName(logFilePath);
			logConfigurator.setUseFileAppender(true);
			try {
				// Exceptions are printed and swallowed, and the path is returned either way.
				logConfigurator.configure();

			} catch (Exception e) {
				e.printStackTrace();
			}

			return logFilePath;
		}
	}
}
