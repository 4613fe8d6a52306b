/*
 * Narrows the user list shown by the activity to usernames containing the entered text. The match
 * is case-sensitive and runs against the last loaded userSet.
 */
package com.elrito.health.activity;

import com.elrito.health.common.StringListener;
import com.elrito.health.entity.User;

import java.util.ArrayList;
import java.util.List;

class UserSearchFilterListener implements StringListener {

	final UserListActivity activity;
	public List<User> userList;

	UserSearchFilterListener(UserListActivity activity) {
		this.activity = activity;
		userList = new ArrayList<User>();
	}

	@Override
	public void onResult(String filter) {
		// When no rows are loaded, the shown list is left unchanged.
		if (this.activity.userSet == null || this.activity.userSet.getRows() == null
				|| this.activity.userSet.getRows().size() <= 0) {
			return;
		}

		// The same userList is cleared and refilled on every call before it goes to the adapter.
		// An empty filter matches every user.
		userList.clear();
		for (User user : this.activity.userSet.getRows()) {
			if (user.getUsername().contains(filter)) {
				userList.add(user);
			}
		}

		this.activity.adapter.setItems(userList);
		this.activity.adapter.notifyDataSetChanged();
	}
}
