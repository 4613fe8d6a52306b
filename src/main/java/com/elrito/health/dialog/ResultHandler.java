/*
 * Reports a result on an InputDialog. Code 0 shows the success text and dismisses, code 1 shows
 * the same text but keeps the dialog open, and other codes do nothing.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class ResultHandler extends Handler {
	
	final InputDialog dialog;
	
	ResultHandler(InputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.dialog.showToast(this.dialog.context.getResources()
					.getString(R.string.success));
			this.dialog.dismiss();
			break;
		case 1:
			this.dialog.showToast(this.dialog.context.getResources()
					.getString(R.string.success));
			break;
		default:
			break;
		}
	}
}
