/*
 * Fetches the current device's details on a background thread, then prefills the SettingDialog's
 * input on the main thread with the device's stored interval. The request posts the serial number
 * of AppConfig.mobileDeviceLocation to GetDeviceDetial. The device type of the result picks which
 * of two config objects holds the interval.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.SHX007Device_Config;
import com.elrito.health.entity.SHX520Device_Config;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class LoadConfigTask extends AsyncTask<Void, Void, Device> {
	final SettingDialog host;

	LoadConfigTask(SettingDialog host) {
		this.host = host;
	}

	protected Device loadConfig(Void... params) {
		Device device = null;
		// With no current location, no request is made and null is passed on, which leaves the
		// input untouched.
		if (AppConfig.mobileDeviceLocation != null) {

			Map<String, Object> dataMap = new HashMap<String, Object>();

			dataMap.put("SerialNumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());
			device = ApiClient.postMapForObject("GetDeviceDetial", dataMap,
					Device.class);
		}
		return device;
	}

	/**
	 * Writes to host.inputText, which is assigned in the dialog's onCreate, so the dialog must be
	 * created before this runs.
	 */
	protected void applyConfig(Device device) {
		if (device != null) {

			SHX520Device_Config config520 = null;
			SHX007Device_Config config = null;

			// device types 37 and 27 keep their interval in the SHX520 config
			if (device.getDeviceTypeID() == 37 || device.getDeviceTypeID() == 27) {
				config520 = device.getSHX520Device_Config();

				// A missing config or an empty interval keeps the existing text.
				if (config520 != null
						&& !TextUtils.isEmpty(config520.getInterval())) {
					host.inputText.setText(config520.getInterval());
				}
			} else {
				config = device.getSHX007Device_Config();

				if (config != null
						&& !TextUtils.isEmpty(config.getIntervalTime())) {
					host.inputText.setText(config.getIntervalTime());
				}
			}

		}

	}

	@Override
	protected Device doInBackground(Void... params) {
		return loadConfig(params);
	}

	@Override
	protected void onPostExecute(Device result) {
		applyConfig(result);
	}
}
