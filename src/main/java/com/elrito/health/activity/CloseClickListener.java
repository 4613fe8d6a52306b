/*
 * Closes the message center by finishing its MessageCenterActivity when the view is clicked.
 */
package com.elrito.health.activity;

import android.view.View;

/** 关闭消息中心 */
class CloseClickListener implements View.OnClickListener {

	final MessageCenterActivity activity;

	CloseClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
