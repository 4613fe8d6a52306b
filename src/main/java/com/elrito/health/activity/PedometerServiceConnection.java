/*
 * Connects PedometerActivity to the pedometer service. On bind it takes the service from the
 * PedometerBinder, registers the activity's listener and starts counting. On disconnect it clears
 * the reference.
 */
package com.elrito.health.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.elrito.health.pedometer.PedometerBinder;

/** 计步器服务连接 */
class PedometerServiceConnection implements ServiceConnection {

	final PedometerActivity activity;

	PedometerServiceConnection(PedometerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// 获得计步器服务
		activity.pedometerService = ((PedometerBinder) service).getService();
		// 注册计步器事件监听
		activity.pedometerService.registerCallback(activity.pedometerListener);
		// start comes after registerCallback, so updates from the start have a listener to go to.
		activity.pedometerService.start();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// After a disconnect, users of pedometerService must expect null.
		activity.pedometerService = null;
	}

}
