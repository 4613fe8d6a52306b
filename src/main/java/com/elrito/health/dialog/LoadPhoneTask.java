/*
 * Fetches the current device's details for an InputDialog in the background by posting the serial
 * number of AppConfig.mobileDeviceLocation to GetDeviceDetial. The main-thread step only reads the
 * phone number and changes no state.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class LoadPhoneTask extends AsyncTask<Void, Void, Device> {
	final InputDialog host;

	LoadPhoneTask(InputDialog host) {
		this.host = host;
	}

	protected Device loadDevice(Void... params) {
		// With no current location, null is returned without a request, and checkPhone then does
		// nothing.
		Device device = null;
		if (AppConfig.mobileDeviceLocation != null) {

			Map<String, Object> dataMap = new HashMap<String, Object>();

			dataMap.put("SerialNumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());

			device = ApiClient.postMapForObject("GetDeviceDetial", dataMap,
					Device.class);
		}
		return device;
	}

	protected void checkPhone(Device device) {
		if (device != null) {
			// the result of this check is not used
			TextUtils.isEmpty(device.getTelPhoneNum());
		}

	}

	@Override
	protected Device doInBackground(Void... params) {
		return loadDevice(params);
	}

	@Override
	protected void onPostExecute(Device result) {
		checkPhone(result);
	}
}
