/*
 * Main-thread handler that shows each message's obj as a toast; obj must be a String, or the cast
 * throws ClassCastException.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.amap.ToastUtil;

class Passometer519MessageHandler extends Handler {

	final ActivityPassometer519 activity;

	Passometer519MessageHandler(ActivityPassometer519 passometerActivity) {
		this.activity = passometerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		 ToastUtil.show(activity, (String)msg.obj);
	}

}
