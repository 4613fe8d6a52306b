package com.elrito.health.net;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

/**
 * Started-only service: onBind returns null. Each start schedules a check that runs immediately
 * and then every 10000 ms, in place of the previous start's.
 */
public class PopMessageServer extends Service {

	private static final String TAG = PopMessageServer.class.getName();
	Timer timer;

	public PopMessageServer() {
		super();
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(TAG, "onBind");
		return null;
	}

	@Override
	public void onCreate() {
		Log.i(TAG, "onCreate");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "onDestroy");
		super.onDestroy();
		// timer is null if onStart never ran.
		if (null != timer) {
			timer.cancel();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.i(TAG, "onStart");
		super.onStart(intent, startId);
		if (null != timer) {
			timer.cancel();
		}
		timer = new Timer();
		// 每10秒检查一次待弹出的消息
		timer.scheduleAtFixedRate(new PopMessageTask(this), 0,
				10000L);
	}
}
