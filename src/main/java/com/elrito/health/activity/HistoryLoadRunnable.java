/*
 * Starts a refresh thread for the history list, or does nothing when the activity has no device.
 */
package com.elrito.health.activity;

class HistoryLoadRunnable implements Runnable {

	final HistoryRefreshListener parent;
	
	HistoryLoadRunnable(HistoryRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (this.parent.activity.device == null) {
			return;
		}

		new HistoryLoadThread(this).start();
	}
}
