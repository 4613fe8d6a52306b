/*
 * On a tap, saves push as true in the push_msg preferences, stops the pop-message service and then
 * opens the settings screen's logout dialog.
 */
package com.elrito.health.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.elrito.health.common.AppConfig;

class PushEnableClickListener implements View.OnClickListener {

	final SettingActivity activity;
	
	PushEnableClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences push = activity.getSharedPreferences(
				"push_msg", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = push.edit();
		editor.putBoolean("push", true);
		// commit writes synchronously, so the flag is stored before the service is stopped.
		editor.commit();// 提交
     
		AppConfig.stopPopMessageService(activity.getApplication());

		activity.showLogoutDialog();
	}
}
