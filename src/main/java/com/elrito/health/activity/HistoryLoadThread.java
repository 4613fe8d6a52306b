/*
 * Refetches the device's history on a worker thread using the current page window. It stores the
 * query and result in the activity's searchOption and historySet, then posts HistoryLoadUiRunnable
 * to the UI thread.
 */
package com.elrito.health.activity;

import com.elrito.health.entity.MobileCartHistoreSearchOpt;
import com.elrito.health.entity.MobileCartHistoreSet;
import com.elrito.health.net.ApiClient;

class HistoryLoadThread extends Thread {

	final HistoryLoadRunnable parent;
	
	HistoryLoadThread(HistoryLoadRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		this.parent.parent.activity.searchOption = new MobileCartHistoreSearchOpt();
		this.parent.parent.activity.searchOption.setPhoneNum(this.parent.parent.activity.device
				.getTelPhoneNum());
		this.parent.parent.activity.searchOption.setPageIndex(this.parent.parent.activity.pageNo);
		// Unlike load-more, this does not advance currentPage, so a refresh reloads the same
		// pageSize times currentPage rows that are already shown.
		this.parent.parent.activity.searchOption.setPageSize(this.parent.parent.activity.pageSize
				* this.parent.parent.activity.currentPage);

		this.parent.parent.activity.historySet = ApiClient.postParamForObject(
				"SearchEUnicomHistory", "opt", this.parent.parent.activity.searchOption,
				MobileCartHistoreSet.class);

		this.parent.parent.activity.runOnUiThread(new HistoryLoadUiRunnable(this));
	}
	
}
