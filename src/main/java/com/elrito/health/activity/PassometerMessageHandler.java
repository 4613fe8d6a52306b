/*
 * Shows each received message's obj as a toast over ActivityPassometer; obj must be a String or
 * null, otherwise the cast throws.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.amap.ToastUtil;

class PassometerMessageHandler extends Handler {

	final ActivityPassometer activity;

	PassometerMessageHandler(ActivityPassometer passometerActivity) {
		this.activity = passometerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		 ToastUtil.show(activity, (String)msg.obj);
	}

}
