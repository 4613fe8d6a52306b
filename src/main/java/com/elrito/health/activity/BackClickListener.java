/*
 * Closes the chat screen on click by finishing the PopMessageActivity it was built with.
 */
package com.elrito.health.activity;

import android.view.View;

/** 关闭对话界面 */
class BackClickListener implements View.OnClickListener {

	final PopMessageActivity activity;

	BackClickListener(PopMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
