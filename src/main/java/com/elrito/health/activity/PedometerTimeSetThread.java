/*
 * Worker thread that sends the pedometer switch setting for the device serial number and posts the
 * server's reply string to the activity's updateHandler for display.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class PedometerTimeSetThread extends Thread {

	final PassometerSwitchListener listener;
	private final boolean isChecked;

	PedometerTimeSetThread(PassometerSwitchListener listener, boolean ischecked) {
		this.listener = listener;
		this.isChecked = ischecked;
	}

	@Override
	public void run() {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Serialnumber",
				AppConfig.mobileDeviceLocation.getSerialnumber());
		data.put("Time", 10);
		// IsOpen is the inverse of the switch: checked sends false, and unchecked sends true.
		data.put("IsOpen", !isChecked);
		String result = ApiClient.postMapForString(
				"SHX009SetPedometerTime", data);
		Message msg = listener.activity.updateHandler.obtainMessage();
		msg.obj = result;
		listener.activity.updateHandler.sendMessage(msg);
	}

}
