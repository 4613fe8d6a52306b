/*
 * Dismisses the dialog it is attached to when pressed, whichever button triggered it, and does
 * nothing else.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

	final SHX606DevicveDetailMenuActivity activity;
	
	CancelDialogClickListener(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消
		dialog.dismiss();
	}
}
