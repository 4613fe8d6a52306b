/*
 * One chart step. Under the dataset lock it fills the series and posts message 200 to the UI
 * handler, then waits on the dataset. wait releases the lock so finishDraw can enter and notify.
 * Until then the timer thread stays blocked, so the next step cannot start mid-draw.
 */
package com.elrito.health.activity;

import android.os.Message;

import java.util.TimerTask;

class CardiogramTimerTask extends TimerTask {

	final ActivityCardiogramMoreInfo1 activity;

	CardiogramTimerTask(ActivityCardiogramMoreInfo1 a) {
		activity = a;
	}

	@Override
	public void run() {
		synchronized (activity.dataset) {
			activity.animator.run();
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
