/*
 * Keeps the pop-message service in step with the push switch. It saves the switch state as push in
 * the push_msg preferences, then starts or stops the service.
 */
package com.elrito.health.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.elrito.health.common.AppConfig;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final SettingActivity activity;
	
	PushSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 为了记录用户的设置信息，需要用到sharedpreferences保存按钮的状态
		SharedPreferences push = activity.getSharedPreferences("push_msg",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = push.edit();
		editor.putBoolean("push", isChecked);
		editor.commit();
		if (isChecked) {
			// AppConfig.serviceRunning is checked in both directions, so a toggle never starts a
			// running service or stops a stopped one.
			if (!AppConfig.serviceRunning) {
				AppConfig.startPopMessageService(activity);
			}
		} else {
			if (AppConfig.serviceRunning) {
				AppConfig.stopPopMessageService(activity);
			}
		}
	}
}
