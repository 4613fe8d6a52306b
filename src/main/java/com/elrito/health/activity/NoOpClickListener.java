/*
 * A dialog button handler whose onClick has an empty body, leaving any effect to the dialog
 * itself.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;
			
	NoOpClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {

	}

}
