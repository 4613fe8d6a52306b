/*
 * Main-thread handler that, on code 200, calls the refresher's finishDraw to repaint and shift the
 * chart. Other codes are ignored.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

class ElectrocardiogramHandler extends Handler {

	final ActivityElectrocarDiogram activity;

	ElectrocardiogramHandler(ActivityElectrocarDiogram a) {

		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			activity.refresher.finishDraw();
			break;
		default:
			break;
		}
	}
}
