package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;
import com.elrito.health.dialog.InputDialog2;

/**
 * Opens the full-screen input dialog used to filter the user list.
 */
class ShowUserDialogClickListener implements View.OnClickListener {

	final UserListActivity activity;
	
	ShowUserDialogClickListener(UserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 过滤输入框
		InputDialog2 dialog = new InputDialog2(activity,
				R.style.Theme_DialogFullScreen, activity.loadListener);
		// The entered text goes to the activity's loadListener, which filters the list.
		dialog.show();
	}

}
