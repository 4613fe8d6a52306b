/*
 * A Handler tied to a PushUpActivity whose handleMessage does nothing with any message.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

class PushUpHandler extends Handler {
	final PushUpActivity activity;

	PushUpHandler(PushUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}

}
