/*
 * Handles both PhoneNumberDialog buttons and is also the Runnable for the save request.
 * delay_alert_submit_button only closes the dialog. cancel_button1 fills this object's own params
 * with the serial, an empty Password, Opt "A" and the four tel fields, then calls run on a new
 * thread. run posts SHX008SetPhoneNumber and sends message 8 on an empty or null reply, and 9
 * otherwise.
 */
package com.elrito.health.dialog;

import android.text.TextUtils;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class PhoneNumberClickListener implements View.OnClickListener, Runnable {
	
	final PhoneNumberDialog dialog;

	Map<String, String> params = new HashMap<String, String>();
	/**
	 * Holds the last reply and is written by the worker thread.
	 */
	String response = "";
	
	PhoneNumberClickListener(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {

		if (AppConfig.mobileDeviceLocation != null) {
			switch (v.getId()) {
			case R.id.delay_alert_submit_button:
				dialog.dismiss();
				break;
			case R.id.cancel_button1: {
				this.params.clear();
				this.params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
				this.params.put("Password", "");
				this.params.put("Opt", "A");
				this.params.put("Tel1", this.dialog.tel1Edit.getText().toString());
				this.params.put("Tel2", this.dialog.tel2Edit.getText().toString());
				this.params.put("Tel3", this.dialog.tel3Edit.getText().toString());
				this.params.put("Tel4", this.dialog.tel4Edit.getText().toString());
				// The request runs on its own thread; the reply comes back through the handler.
				new Thread(this).start();
			}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void run() {
		this.response = ApiClient.postMapForString("SHX008SetPhoneNumber", this.params);
		if (TextUtils.isEmpty(this.response)) {
			this.dialog.handler.sendEmptyMessage(8);
		} else {
			this.dialog.handler.sendEmptyMessage(9);
		}
	}
}
