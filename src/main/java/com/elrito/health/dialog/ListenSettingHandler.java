/*
 * Main-thread handler for the settings dialog: what 0 shows set_error and keeps the dialog open,
 * what 1 shows set_success and dismisses it, and other codes are ignored.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class ListenSettingHandler extends Handler {
	final ListenSettingDialog dialog;

	ListenSettingHandler(ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			dialog.showToast(dialog.context.getResources().getString(
					R.string.set_error));
			break;
		case 1:
			dialog.showToast(dialog.context.getResources().getString(
					R.string.set_success));
			dialog.dismiss();
			break;
		default:
			break;
		}

	}
}
