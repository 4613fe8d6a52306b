/*
 * One electrocardiogram step. Under the dataset lock it fills the series, posts code 200 to the UI
 * handler and waits. wait releases the lock so finishDraw can notify. The timer thread stays
 * blocked until the UI thread has drawn and shifted the points.
 */
package com.elrito.health.activity;

import android.os.Message;

import java.util.TimerTask;

class ElectrocardiogramTimerTask extends TimerTask {

	final ActivityElectrocarDiogram activity;

	ElectrocardiogramTimerTask(ActivityElectrocarDiogram a) {
		activity = a;
	}

	@Override
	public void run() {
		synchronized (activity.dataset) {
			activity.refresher.run();
			Message localMessage = activity.uiHandler.obtainMessage();
			localMessage.what = 200;
			activity.uiHandler.sendMessage(localMessage);
			try {
				activity.dataset.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
