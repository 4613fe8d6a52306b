/*
 * Fetches the current device's details off the main thread and shows its stored listen number in
 * the settings dialog. doInBackground calls loadDevice, and onPostExecute passes the result to
 * showListenNo on the UI thread.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.SHX520Device_Config;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class LoadListenNoTask extends AsyncTask<Void, Void, Device> {
	final ListenSettingDialog dialog;

	LoadListenNoTask(ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Returns null without making a request when no current device location is set; otherwise it
	 * posts that device's serial number to GetDeviceDetial.
	 */
	protected Device loadDevice(Void... params) {
		Device device = null;
		if (AppConfig.mobileDeviceLocation != null) {
			Map<String, String> tempParams = new HashMap<String, String>();
			tempParams.put("SerialNumber",
					AppConfig.mobileDeviceLocation.getSerialnumber());
			device = ApiClient.postMapForObject("GetDeviceDetial", tempParams,
					Device.class);
		}
		return device;
	}

	protected void showListenNo(Device item) {
		if (item != null) {
			// Type IDs 37 and 27 keep the number in the SHX520 config's ListenNo. All other types
			// use the SHX007 config's ListenNum, which is also stored on the dialog.
			if (item.getDeviceTypeID() == 37 || item.getDeviceTypeID() == 27) {

				SHX520Device_Config deviceConfig = item.getSHX520Device_Config();
				// A missing config or empty value leaves the field's existing text unchanged.
				if (deviceConfig != null
						&& !TextUtils.isEmpty(deviceConfig.getListenNo())) {
					dialog.listenEdit.setText(deviceConfig.getListenNo());
				}

			} else {
				dialog.deviceConfig = item.getSHX007Device_Config();
				if (dialog.deviceConfig != null && !TextUtils.isEmpty(dialog.deviceConfig.getListenNum())) {
					dialog.listenEdit.setText(dialog.deviceConfig
							.getListenNum());
				}

			}
		}

	}

	@Override
	protected Device doInBackground(Void... params) {
		return loadDevice(params);
	}

	@Override
	protected void onPostExecute(Device item) {
		showListenNo(item);
	}
}
