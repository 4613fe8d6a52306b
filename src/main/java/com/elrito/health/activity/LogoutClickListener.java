/*
 * Returns to the login screen from a settings dialog. It resets the pending count, stops the
 * pop-message service, starts LoginActivity with the reverse animation, sets
 * LoginActivity.loginAttempted and then calls ActivityManager2.finishAll.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;

class LogoutClickListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;
	
	LogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		Intent intent = new Intent(this.activity, LoginActivity.class);
		AppConfig.setPendingCount(0);
		AppConfig.stopPopMessageService(this.activity.context);
		
		// The login screen is started before finishAll runs.
		activity.startAnimatedReverse(intent);
		// 设置登录界面的标志位
		LoginActivity.loginAttempted = true;

		// 清空所有Activity
		ActivityManager2.getInstance().finishAll();
	}
	
}
