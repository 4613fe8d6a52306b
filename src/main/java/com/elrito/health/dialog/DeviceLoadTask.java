/*
 * Loads device details for the current AppConfig.mobileDeviceLocation serial off the main thread,
 * then pre-fills PhoneBindDialog's number fields with the saved numbers. doInBackground returns
 * null without a request when no location is set. onPostExecute stores the result and both config
 * objects on the dialog, then picks the config by device type. A field keeps its current text when
 * the stored value is empty or null.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceLoadTask extends AsyncTask<Void, Void, Device> {
	
	final PhoneBindDialog dialog;
	
	DeviceLoadTask(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	protected Device doInBackground(Void... params) {
		Device device = null;
		if (AppConfig.mobileDeviceLocation != null) {
			Map<String, String> param = new HashMap<String, String>();
			param.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
			device = ApiClient.postMapForObject("GetDeviceDetial", param, Device.class);
		}
		return device;
	}
	
	@Override
	protected void onPostExecute(Device result) {
		// Set even when null, so a failed load replaces any earlier device held by the dialog.
		this.dialog.device = result;
		if (result != null) {
			this.dialog.config007 = result.getSHX007Device_Config();
			this.dialog.config520 = result.getSHX520Device_Config();
			// Type IDs 37 and 27 read the 520 config, which has no third key number, so key3Number
			// is left as is; every other type reads the 007 config's five numbers.
			if (result.getDeviceTypeID() == 37
					|| result.getDeviceTypeID() == 27) {
				if (this.dialog.config520 != null) {
					if (!TextUtils.isEmpty(this.dialog.config520.getButtonNo1())) {
						this.dialog.key1Number.setText(this.dialog.config520
								.getButtonNo1());
					}
					if (!TextUtils.isEmpty(this.dialog.config520.getButtonNo2())) {
						this.dialog.key2Number.setText(this.dialog.config520
								.getButtonNo2());
					}
					if (!TextUtils.isEmpty(this.dialog.config520.getListenNo())) {
						this.dialog.listenNumber.setText(this.dialog.config520
								.getListenNo());
					}
					if (!TextUtils.isEmpty(this.dialog.config520.getSOSNo())) {
						this.dialog.sosNumber.setText(this.dialog.config520.getSOSNo());
					}
				}
			} else {
				if (this.dialog.config007 != null) {
					if (!TextUtils.isEmpty(this.dialog.config007.getKey1CallNo())) {
						this.dialog.key1Number.setText(this.dialog.config007
								.getKey1CallNo());
					}
					if (!TextUtils.isEmpty(this.dialog.config007.getKey2CallNo())) {
						this.dialog.key2Number.setText(this.dialog.config007
								.getKey2CallNo());
					}
					if (!TextUtils.isEmpty(this.dialog.config007.getKey3CallNo())) {
						this.dialog.key3Number.setText(this.dialog.config007
								.getKey3CallNo());
					}
					if (!TextUtils.isEmpty(this.dialog.config007.getListenNum())) {
						this.dialog.listenNumber.setText(this.dialog.config007
								.getListenNum());
					}
					if (!TextUtils.isEmpty(this.dialog.config007.getKeySOSCallNo())) {
						this.dialog.sosNumber.setText(this.dialog.config007
								.getKeySOSCallNo());
					}
				}
			}
		}
	}
}
