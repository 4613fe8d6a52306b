/*
 * Maps messages 0 and 1 alike to a success toast followed by dismissing the PhoneSettingDialog;
 * any other code is ignored. Because both cases run the same code, the user cannot tell them
 * apart.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class PhoneSettingHandler extends Handler {
	
	final PhoneSettingDialog dialog;
	
	PhoneSettingHandler(PhoneSettingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.dialog.showToast(this.dialog.context.getString(R.string.success));
			this.dialog.dismiss();
			break;
		case 1:
			this.dialog.showToast(this.dialog.context.getString(R.string.success));
			this.dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
