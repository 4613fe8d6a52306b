/*
 * Main-thread message handler for the listen-info dialog: what 0 shows the set_error text and
 * dismisses the dialog, what 1 shows the same text and keeps it open, and other codes are ignored.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class InfoHandler extends Handler {
	final ListenInfoDialog dialog;

	InfoHandler(ListenInfoDialog dialog) {
		this.dialog = dialog;
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			dialog.showToast(dialog.context.getString(R.string.set_error));
			dialog.dismiss();
			break;
		case 1:
			dialog.showToast(dialog.context.getString(R.string.set_error));
			break;
		default:
			break;
		}

	}
}
