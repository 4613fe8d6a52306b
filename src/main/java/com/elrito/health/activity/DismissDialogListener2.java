/*
 * Dismisses the dialog it is attached to when a settings-screen dialog button is pressed, and does
 * nothing else.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final SettingActivity activity;
	
	DismissDialogListener2(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
