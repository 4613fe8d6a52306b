/*
 * Shows a centered long toast for a crash on its own thread, using the application message for
 * AppException and the generic crash message otherwise.
 */
package com.elrito.health.common;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.elrito.health.R;

class CrashToastThread extends Thread {
	final CrashHandler crashHandler;
	private final Throwable throwable;
	private final Activity activity;
	CrashToastThread(CrashHandler crashHandler,Throwable ex, Activity activity){
		this.crashHandler = crashHandler;
		this.throwable = ex;
		this.activity = activity;
	}
	@Override
	public void run() {
		// Toast needs a Looper on the thread that creates it; loop() then processes the toast and
		// does not return, keeping this thread alive.
		Looper.prepare();
		int toastResId = 0;
		if (AppException.class.isInstance(throwable)) {
			toastResId = R.string.crash_tip_application;
		} else {
			toastResId = R.string.crash_tip;
		}
		if (toastResId != 0) {
			Toast toast = Toast.makeText(activity,
					toastResId, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		Looper.loop();
	}
}
