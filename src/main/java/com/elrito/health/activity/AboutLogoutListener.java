/*
 * Logout button handler for a dialog on the about screen. It dismisses the dialog, sets the
 * pending count in AppConfig to 0, stops the pop-message service, opens the login screen, sets
 * LoginActivity.loginAttempted and finishes this activity.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrito.health.common.AppConfig;

class AboutLogoutListener implements DialogInterface.OnClickListener {

	final AboutActivity activity;

	AboutLogoutListener(AboutActivity a) {

		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		Intent intent = new Intent(activity, LoginActivity.class);
		AppConfig.setPendingCount(0);
		AppConfig.stopPopMessageService(activity);
		activity.startActivity(intent);
		LoginActivity.loginAttempted = true;
		activity.finish();
	}
}
