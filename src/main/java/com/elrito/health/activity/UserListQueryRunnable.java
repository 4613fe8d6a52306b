/*
 * Queries the users under the logged-in account with setIncludLow(true) and keeps the result in
 * the activity's userSet. It sends a message to refreshHandler only when a result arrives.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.UserSearchOpt;
import com.elrito.health.net.ApiClient;

class UserListQueryRunnable implements Runnable {

	final UserListActivity activity;
	
	UserListQueryRunnable(UserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// 在这里进行查询
		ApiClient apiClient = ApiClient.getInstance();
		UserSearchOpt opt = new UserSearchOpt();
		opt.setParLoginName(AppConfig.getUserAccount());
		opt.setIncludLow(true);
		// listType 1 sets no user type, so the query is not narrowed by type.
		if (activity.listType != 1) {
			opt.setUserType(activity.listType);
		}
		opt.setPageIndex(activity.pageNo);
		// The rows requested grow with startPage: for example, pageSize 10 at startPage 2 asks for
		// 20 rows.
		opt.setPageSize(activity.pageSize * activity.startPage);

		activity.userSet = apiClient.getUserList(opt);

		if (activity.userSet != null) {
			Message message = new Message();
			activity.refreshHandler.sendMessage(message);
		}
	}
	
}
