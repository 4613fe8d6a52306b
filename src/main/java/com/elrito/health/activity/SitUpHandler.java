/*
 * A Handler for the sit-up screen whose handleMessage has an empty body.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

class SitUpHandler extends Handler {

	final SitUpActivity activity;
	
	SitUpHandler(SitUpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

	}
}
