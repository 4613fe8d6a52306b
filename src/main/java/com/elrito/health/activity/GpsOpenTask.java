/*
 * Toggles the device's GPS reporting off the UI thread. doInBackground posts the opposite of the
 * activity's gpsOpen flag for the located device's serial number. onPostExecute flips the flag,
 * swaps the refresh button icon and shows a toast, but only when the reply signals acceptance.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/** 异步线程设置GPS定位开关 */
class GpsOpenTask extends AsyncTask<Void, Void, String> {

	final MainActivity activity;

	GpsOpenTask(MainActivity activity) {
		this.activity = activity;
	}

	/** 发送请求 */
	protected String fetchGpsOpenState(Void... params) {
		// Stays null when no device location is known. No request is sent, and the result handler
		// then leaves the state unchanged.
		String resp = null;
		if (AppConfig.mobileDeviceLocation != null) {
			Map bodyMap = new HashMap();
			bodyMap.put("Serialnumber",
					AppConfig.mobileDeviceLocation.getSerialnumber());// 设备串码
			// Requests the inverse of the current state. gpsOpen itself is flipped only later,
			// once the reply is accepted.
			bodyMap.put("IsOpen", !activity.gpsOpen);// 是否开启定位
			resp = ApiClient.postMapForString(
					"SHX007SetGPSOpen", bodyMap);
		}
		return resp;
	}

	/** 处理请求结果 */
	protected void handleGpsOpenResult(String result) {
		// "True", an empty reply or the queued-command reply all count as success. Any other text,
		// or null, leaves gpsOpen as it was.
		boolean needChange = "True".equals(result) || "".equals(result)
				|| "命令已经加入队列".equals(result);
		if (needChange) {
			activity.gpsOpen = !activity.gpsOpen;
			if (activity.gpsOpen) {
				activity.refreshButton
						.setBackgroundResource(R.drawable.gps_on);
				Toast.makeText(activity, R.string.gps_open, Toast.LENGTH_LONG)
						.show();
			} else {
				activity.refreshButton
						.setBackgroundResource(R.drawable.gps_off);
				Toast.makeText(activity, R.string.gps_close, Toast.LENGTH_LONG)
						.show();
			}
		}

		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchGpsOpenState(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleGpsOpenResult(result);
	}

}
