/*
 * A Handler bound to PullUpActivity whose handleMessage is empty, so every message it receives is
 * dropped.
 */
package com.elrito.health.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class PullUpHandler extends Handler {
	final PullUpActivity activity;

	PullUpHandler(PullUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
