/*
 * Answers pull-to-refresh and load-more on the history list by posting the matching runnable to
 * mainHandler after two seconds. Each runnable then starts its own worker thread.
 */
package com.elrito.health.activity;

import com.elrito.health.view.XListView;

class HistoryRefreshListener implements XListView.IXListViewListener {

	final UnicomHistoryListActivity activity;

	HistoryRefreshListener(UnicomHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.mainHandler.postDelayed(new HistoryLoadRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		this.activity.mainHandler.postDelayed(new HistoryLoadMoreRunnable(this), 2000);
	}

}
