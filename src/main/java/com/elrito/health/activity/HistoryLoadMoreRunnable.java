/*
 * Starts a load-more thread for the history list, or does nothing when the activity has no device.
 */
package com.elrito.health.activity;

class HistoryLoadMoreRunnable implements Runnable {

	final HistoryRefreshListener parent;
	
	HistoryLoadMoreRunnable(HistoryRefreshListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		if (this.parent.activity.device == null) {
			return;
		}

		new HistoryLoadMoreThread(this).start();
	}

}
