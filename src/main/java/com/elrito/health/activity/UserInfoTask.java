/*
 * Loads the user record for the login name passed to execute on a worker thread. On the UI thread
 * it stores the record in activity.user, fills the screen if the record is not null, and closes
 * the loading dialog.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;

import com.elrito.health.entity.User;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class UserInfoTask extends AsyncTask<String, Integer, User> {

	final UserInfoActivity activity;
	
	UserInfoTask(UserInfoActivity activity) {
		this.activity = activity;
	}
	
	protected User requestUserInfo(String... strings) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("LoginName", strings[0]);
		User result = ApiClient.postMapForObject("GetUserInfo", map,
				User.class);
		return result;
	}

	protected void showUserInfo(User user) {
		activity.user = user;
		if (activity.user != null) {
			activity.fillUserInfo();
		}

		// The dialog is closed whether or not a user came back; the null check lets the task run
		// when no dialog was shown.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
	}
	
	@Override
	protected User doInBackground(String... params) {
		return requestUserInfo(params);
	}

	@Override
	protected void onPostExecute(User user) {
		showUserInfo(user);
	}
	
}
