/*
 * Turns message codes into feedback for a SettingDialog. Code 0 shows the success text and closes
 * the dialog, code 1 shows the same text and leaves it open, and other codes are ignored.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class SettingHandler extends Handler {
	final SettingDialog host;

	SettingHandler(SettingDialog host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			host.showToast(host.context.getResources().getString(
					R.string.set_success));
			host.dismiss();
			break;
		case 1:
			host.showToast(host.context.getResources().getString(
					R.string.set_success));
			break;
		}
	}
};
