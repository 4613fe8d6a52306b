/*
 * Turns message 0 into a success toast and dismisses the ValueSettingDialog. Message 1 gets the
 * same toast with the dialog left open, and other codes are ignored.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class ValueSettingHandler extends Handler {
	
	final ValueSettingDialog dialog;
	
	ValueSettingHandler(ValueSettingDialog dialog) {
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
			break;
		default:
			break;
		}
	}
}
