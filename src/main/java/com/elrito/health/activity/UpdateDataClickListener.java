/*
 * On a dialog button press, sends the data-update command for the selected device through
 * Shx606CommandTask and then closes the dialog.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

import com.elrito.health.common.AppConfig;

import java.util.HashMap;
import java.util.Map;

class UpdateDataClickListener implements DialogInterface.OnClickListener {

	final SHX606DevicveDetailMenuActivity activity;
	
	UpdateDataClickListener(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 数据更新
		Map<String, String> map = new HashMap<String, String>();
		// The serial number is read from AppConfig.mobileDeviceLocation, so a device must be
		// selected before this dialog is used.
		map.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
		// Sent off the UI thread; the reply is shown when it arrives.
		new Shx606CommandTask(this.activity, "SHX606UpdateData", map).execute();
		dialog.dismiss();
	}
}
