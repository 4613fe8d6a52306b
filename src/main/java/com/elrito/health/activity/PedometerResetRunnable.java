/*
 * Sends the SHX009Resetdometer request for the serial number in AppConfig.mobileDeviceLocation and
 * discards the reply. The run blocks on ApiClient and needs that location set, or it throws
 * NullPointerException.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class PedometerResetRunnable implements Runnable {

	final ActivityPassometer activity;

	PedometerResetRunnable(ActivityPassometer passometer) {
		this.activity = passometer;
	}

	@Override
	public void run() {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Serialnumber",
				AppConfig.mobileDeviceLocation.getSerialnumber());
		ApiClient.postMapForString("SHX009Resetdometer", data);

	}

}
