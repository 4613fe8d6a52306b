/*
 * Dismisses the dialog it is attached to when any of its buttons is pressed, with no other effect.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {

	final SHX606DevicveDetailMenuActivity activity;
	
	CloseDialogClickListener(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
