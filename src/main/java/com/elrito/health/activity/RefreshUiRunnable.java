/*
 * Starts a DeviceDetailTask for the map activity, but only when AppConfig holds a mobile device
 * location.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;

class RefreshUiRunnable implements Runnable {

    final PeriodicRefreshTask task;
    
    RefreshUiRunnable(PeriodicRefreshTask task) {
        this.task = task;
    }

	@Override
	public void run() {
		if (AppConfig.mobileDeviceLocation != null) {
			new DeviceDetailTask(task.activity).execute();
		}
	}
}
