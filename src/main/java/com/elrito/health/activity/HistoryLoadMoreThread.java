/*
 * Fetches a larger slice of the device's history on a worker thread and hands it to the UI thread.
 * The query and its result are kept in the activity's searchOption and historySet fields, which
 * HistoryLoadMoreUiRunnable then reads.
 */
package com.elrito.health.activity;

import com.elrito.health.entity.MobileCartHistoreSearchOpt;
import com.elrito.health.entity.MobileCartHistoreSet;
import com.elrito.health.net.ApiClient;

class HistoryLoadMoreThread extends Thread {

	final HistoryLoadMoreRunnable parent;
	
	HistoryLoadMoreThread(HistoryLoadMoreRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		this.parent.parent.activity.currentPage += 1;

		this.parent.parent.activity.searchOption = new MobileCartHistoreSearchOpt();
		this.parent.parent.activity.searchOption.setPhoneNum(this.parent.parent.activity.device
				.getTelPhoneNum());
		this.parent.parent.activity.searchOption.setPageIndex(this.parent.parent.activity.pageNo);
		// The rows requested are pageSize times currentPage, so each load-more fetches every row
		// again from the start. For example, pageSize 10 at currentPage 3 asks for 30 rows.
		this.parent.parent.activity.searchOption.setPageSize(this.parent.parent.activity.pageSize
				* this.parent.parent.activity.currentPage);

		this.parent.parent.activity.historySet = ApiClient.postParamForObject(
				"SearchEUnicomHistory", "opt", this.parent.parent.activity.searchOption,
				MobileCartHistoreSet.class);

		this.parent.parent.activity.runOnUiThread(new HistoryLoadMoreUiRunnable(this));
	}
	
}
