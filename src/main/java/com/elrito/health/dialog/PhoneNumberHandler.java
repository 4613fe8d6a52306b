/*
 * Receives the save result from PhoneNumberClickListener.run. Code 8 toasts the error text and
 * leaves the dialog open for another try; code 9 toasts the success text and dismisses.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class PhoneNumberHandler extends Handler {
	
	final PhoneNumberDialog dialog;
	
	PhoneNumberHandler(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 8:
			this.dialog.showToast(this.dialog.context.getString(R.string.error));
			break;
		case 9:
			this.dialog.showToast(this.dialog.context.getString(R.string.success));
			this.dialog.dismiss();
			break;
		}
	}
}
