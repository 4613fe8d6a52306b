/*
 * Finishes a bind request on the handler's looper: it closes the progress dialog if one exists,
 * then toasts the error text for 0, the success text for 1, or the server's reply in obj for 2.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class BindDialogHandler extends Handler {
	
	final PhoneBindDialog dialog;
	
	BindDialogHandler(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (this.dialog.progressDialog != null) {
			this.dialog.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 0:
			this.dialog.showToast(this.dialog.context
					.getString(R.string.error));
			break;
		case 1:
			this.dialog.showToast(this.dialog.context
					.getString(R.string.success));
			break;
		case 2:
			this.dialog.showToast((String) msg.obj);
			break;
		}
	}
}
