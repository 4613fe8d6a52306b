/*
 * Main-thread handler that, on message code 200, calls the animator's finishDraw to repaint and
 * advance the chart. Other codes are ignored.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

class CardiogramMoreInfoHandler extends Handler {

	final ActivityCardiogramMoreInfo1 activity;

	CardiogramMoreInfoHandler(ActivityCardiogramMoreInfo1 a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			activity.animator.finishDraw();
			break;
		default:
			break;
		}
	}

}
