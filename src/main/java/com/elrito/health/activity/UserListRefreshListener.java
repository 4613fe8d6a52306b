/*
 * Answers pull-to-refresh and load-more on the user list by posting a runnable to uiHandler after
 * two seconds; the runnable reruns the activity's loadTask. Load-more advances startPage first.
 */
package com.elrito.health.activity;

import com.elrito.health.view.XListView;

class UserListRefreshListener implements XListView.IXListViewListener {

	final UserListActivity activity;
	
	UserListRefreshListener(UserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		this.activity.uiHandler
				.postDelayed(new UserListRefreshRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		this.activity.uiHandler
				.postDelayed(new UserListLoadMoreRunnable(this), 2000);
	}
}
