/*
 * Sends the SHX520GetStepCount request for the serial in AppConfig.mobileDeviceLocation and
 * ignores the reply string; a null location makes run throw NullPointerException.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class StepCountRefreshRunnable implements Runnable {

	final ActivityPassometer519 activity;

	StepCountRefreshRunnable(ActivityPassometer519 passometer) {
		this.activity = passometer;
	}

	@Override
	public void run() {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Serialnumber",
				AppConfig.mobileDeviceLocation.getSerialnumber());
		
		ApiClient.postMapForString("SHX520GetStepCount", data);

	}

}
