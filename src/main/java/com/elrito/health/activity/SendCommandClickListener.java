package com.elrito.health.activity;

import android.content.DialogInterface;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends either the balance upload command or the road-status command, chosen by the menu item id.
 */
class SendCommandClickListener implements DialogInterface.OnClickListener {

	final SHX606DevicveDetailMenuActivity activity;
	private final int actionId;
	
	SendCommandClickListener(SHX606DevicveDetailMenuActivity activity, int actionId) {
		this.activity = activity;
		this.actionId = actionId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every id other than the phone-fee button falls through to the road-status command.
		String action = (this.actionId == R.id.btn_send_command_to_device_phone)
		? "SHX606SendBalance"
		: "SHX606SendLuKuang";

		Map<String, String> map = new HashMap<String, String>();
		map.put("Serialnumber", 
				AppConfig.mobileDeviceLocation.getSerialnumber());
		// Sent off the UI thread; the reply is shown when it arrives.
		new Shx606CommandTask(this.activity, action, map).execute();
		dialog.dismiss();
	}
}
