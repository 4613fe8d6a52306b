/*
 * Installs itself as the process-wide default uncaught-exception handler and turns each crash into
 * a report. On a crash it shows a toast over the top activity on a separate thread, gathers the
 * package version and the static fields of Build into a shared map, then builds a text report of
 * that map plus the cause chain. The report is uploaded on a background thread when a network is
 * available, and it is also appended to a log file. After a three-second pause the app relaunches
 * LoginActivity in a new task and finishes all tracked activities.
 */
package com.elrito.health.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.elrito.health.activity.LoginActivity;
import com.elrito.health.entity.AndroidExceptionInfo;
import com.elrito.health.net.NetworkUtils;
import com.elrito.health.util.ActivityManager2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	static String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Handler that was installed before init; it is called only when handleException declines the
	 * exception.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	/**
	 * Eagerly created singleton. init must be called with a context before any crash, because
	 * uncaughtException starts an activity from that context.
	 */
	private static CrashHandler INSTANCE = new CrashHandler();
	private Context context;
	/**
	 * Filled by collectDeviceInfo and read by saveCrashInfo; entries persist between crashes and
	 * later puts overwrite the same keys.
	 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	private DateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss");

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the log file path, or null when writing fails. The upload record takes a snapshot of
	 * the text before the time line is appended, so only the file copy carries the time.
	 */
	private String saveCrashInfo(Throwable exceptionInfo, Context context) {

		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		exceptionInfo.printStackTrace(printWriter);
		// Each cause is printed again as its own full trace, after the Caused by section that
		// printStackTrace already wrote.
		Throwable cause = exceptionInfo.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();

		sb.append(writer.toString());

		AndroidExceptionInfo aei = new AndroidExceptionInfo();
		aei.setText(sb.toString());
		aei.setId(UUID.randomUUID());
		aei.setUserName(AppConfig.userAccount);
		aei.setPassword(AppConfig.userPassword);

		// If the package cannot be found, the stack is printed and the record's version fields
		// stay unset.
		PackageManager pm = context.getPackageManager();
		PackageInfo info;
		try {
			info = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (info != null) {
				String versionName = info.versionName == null ? "null"
						: info.versionName;
				String versionCode = info.versionCode + "";
				aei.setVersionCode("版本号:" + versionCode);
				aei.setVersionName("版本名称:" + versionName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Uses the context given to init. When offline the upload is skipped, but the file copy
		// below is still written.
		boolean isNetWorkConneted = NetworkUtils.isNetworkAvailable(this.context);
		if(isNetWorkConneted){
			new SaveExceptionThread(this, aei).start();
		}

		sb.append("time=" + DateUtil.formatDate("yyyy-MM-dd HH:mm:ss",
				new Date(System.currentTimeMillis())));

		String filePath = "";
		try {
			AppLogger appLogger = LogFileConfigurator.getLogger(context);
			filePath = appLogger.logToFile(sb);
		} catch (Exception e) {
			Log.e("CrashHandler", "an error occured while writing file...", e);
			filePath = null;
		}

		return filePath;
	}

	/**
	 * Returns false only for a null throwable. Device info is collected before saving so the
	 * report includes it, and the method returns without waiting for the toast or upload threads.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		final Activity activity = ActivityHelper.getTopActivity();

		if (activity != null) {
			new CrashToastThread(this, ex, activity).start();
		}
		collectDeviceInfo(this.context);
		saveCrashInfo(ex, this.context);
		return true;
	}

	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Reads the version name and code, then every declared field of Build by reflection. A field
	 * that cannot be read, or whose value is null, throws inside the loop and is only logged.
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "an error occured when collect package info",
					e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d("CrashHandler", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e("CrashHandler", "an error occured when collect crash info", e);

			}
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Delegates only when handleException returned false and a previous handler exists. In
		// every other case it waits 3000 ms so the toast thread can show its message before the
		// restart.
		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e("CrashHandler", "error : ", e);
			}
		}
		// restart at the login screen and close every open activity
		Intent intent = new Intent();
		ActivityManager  m = (ActivityManager) ManbuApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		if (AppException.class.isInstance(ex)) {
		}
		// This runs after either branch, so delegated exceptions also end with the relaunch.
		// FLAG_ACTIVITY_NEW_TASK is needed because the context here is not an activity.
		intent.setClass(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);

		ActivityManager2.getInstance().finishAll();
	}
}
