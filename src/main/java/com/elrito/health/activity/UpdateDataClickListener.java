package com.elrito.health.activity;

import android.content.DialogInterface;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the data update command when the dialog button is pressed, then shows the reply.
 */
class UpdateDataClickListener implements DialogInterface.OnClickListener {

	final SHX606DevicveDetailMenuActivity activity;
	
	UpdateDataClickListener(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 数据更新
		Map<String, String> map = new HashMap<String, String>();
		map.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
		// The post runs on the thread that delivers the click, so the dialog waits for the reply.
		String result = ApiClient.postMapForString("SHX606UpdateData", map);
		this.activity.showResponse(result);
		dialog.dismiss();
	}
}
