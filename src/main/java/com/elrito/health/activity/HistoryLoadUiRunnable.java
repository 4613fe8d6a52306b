/*
 * Shows a refreshed history result on the UI thread. It replaces the list's items only when
 * historySet is not null, and it calls onLoadFinished in both cases.
 */
package com.elrito.health.activity;

class HistoryLoadUiRunnable implements Runnable {

	final HistoryLoadThread parent;
	
	HistoryLoadUiRunnable(HistoryLoadThread parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		if (this.parent.parent.parent.activity.historySet != null) {
			this.parent.parent.parent.activity.adapter.setItems(this.parent.parent.parent.activity.historySet
					.getRows());
			this.parent.parent.parent.activity.listView.setAdapter(this.parent.parent.parent.activity.adapter);
		}

		this.parent.parent.parent.activity.onLoadFinished();
	}

}
