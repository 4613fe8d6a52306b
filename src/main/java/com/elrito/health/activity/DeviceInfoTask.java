/*
 * Looks up the current mobile device's details on the server in the background and shows its last
 * heart rate and measurement time on ActivityCardiogram519. fetchDevice stores the request map and
 * the reply on the activity as well as returning it. showDevice then reads the SHX520 config from
 * it.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

class DeviceInfoTask extends AsyncTask<Void, Void, Device> {

	final ActivityCardiogram519 activity;
	
	DeviceInfoTask(ActivityCardiogram519 activityCardiogram519) {
		this.activity = activityCardiogram519;
	}

	@Override
	protected Device doInBackground(Void... params) {
		// 查询服务器，获取已经查询到的当前设备的上次心率值和测量时间
		return this.fetchDevice(params);
	}
	
	@Override
	protected void onPostExecute(Device result) {
		this.showDevice(result);
	}
	
	protected Device fetchDevice(Void... params) {
		Device device = null;
		// With no mobile device location set, no request is sent and null is returned.
		if(null != AppConfig.mobileDeviceLocation) {
			this.activity.params = new HashMap<String, Object>();
			this.activity.params.put("SerialNumber", 
					AppConfig.mobileDeviceLocation.getSerialnumber());
			this.activity.device = ApiClient.postMapForObject("GetDeviceDetial", 
					this.activity.params, Device.class);
			device = this.activity.device;
		}
		return device;		
	}
	
	protected void showDevice(Device device) {
		// A null device and a device without config both end in the toast below, and both value
		// views keep their text.
		this.activity.config = device != null ? device.getSHX520Device_Config() : null;
		if(this.activity.config == null) {
			Toast.makeText(this.activity.context, "当前没有心率数据", Toast.LENGTH_SHORT).show();
			return;
		}		
		int _lastHeartRate = this.activity.config.getLastHeartRate();
		this.activity.firstValueView.setText(new StringBuilder(String.valueOf(_lastHeartRate)).toString());
		Date lastTime = this.activity.config.getLastHeartRateTime();
		// Formats the time as, for example, "2020-01-05 08:30:00", using the default locale and
		// time zone.
		SimpleDateFormat _formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		// A heart rate with no time yet shows an empty time.
		String lastHeartRateTime = lastTime != null ? _formatter.format(lastTime) : "";
		this.activity.secondValueView.setText(lastHeartRateTime);

	}
}
