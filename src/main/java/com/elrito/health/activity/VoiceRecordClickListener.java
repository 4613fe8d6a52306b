/*
 * Opens the voice recording screen only when the selected device has type ID 37. It starts
 * VoicePushActivity with isLocalMessage set and closes the chat screen. Otherwise a toast says the
 * device does not support recording.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elrito.health.common.AppConfig;

/** 打开录音界面，具体实现；跳转到录音界面 */
class VoiceRecordClickListener implements View.OnClickListener {

	final PopMessageActivity activity;

	VoiceRecordClickListener(PopMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (AppConfig.mobileDeviceLocation != null
				&& AppConfig.mobileDeviceLocation.getDeviceTypeID() == 37) {
			Intent intent = new Intent(activity, VoicePushActivity.class);
			intent.putExtra("isLocalMessage", true);
			activity.startAnimated(intent);
			// The chat screen is finished right after the start, so it is no longer running behind
			// the recording screen.
			activity.finish();
		} else {
			Toast.makeText(activity.context, "当前设备不支持录音功能",
					Toast.LENGTH_SHORT).show();
		}

	}

}
