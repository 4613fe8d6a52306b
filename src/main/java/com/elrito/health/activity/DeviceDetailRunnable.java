/*
 * Fetches the full record of the selected device from the service and stores it in the static
 * SHX606DevicveDetailMenuActivity.currentDevice. The service call blocks, so this is meant to run
 * on a worker thread.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailRunnable implements Runnable {

	final SHX606DevicveDetailMenuActivity activity;
	
	DeviceDetailRunnable(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// With no device selected nothing is fetched, and currentDevice keeps its previous value.
		if (AppConfig.mobileDeviceLocation != null) {
			Map<String, String> idMap = new HashMap<String, String>();
			idMap.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());

			SHX606DevicveDetailMenuActivity.currentDevice = ApiClient
					.postMapForObject("GetDeviceDetial",
							idMap,
							Device.class);
		}
	}
}
