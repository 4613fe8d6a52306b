/*
 * Application subclass that exposes itself through a static accessor and installs the crash
 * handler at startup.
 */
package com.elrito.health.common;

import android.app.Application;

public class ManbuApplication extends Application {

	private static ManbuApplication _instance;

	public static ManbuApplication getInstance() {
		return _instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Set before the handler is installed, so CrashHandler can look up this instance while
		// handling a crash.
		_instance = this;

		// 注册crashHandler
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());

	}
}
