/*
 * Handles the success message from SendTextRunnable on the handler's thread. Code 2184 shows the
 * reply as a toast and clears the input box; other codes are ignored.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SendResultHandler extends Handler {

	final PopMessageActivity activity;

	SendResultHandler(PopMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2184:
			String info = msg.obj.toString();
			Toast.makeText(activity.context, info, Toast.LENGTH_SHORT).show();
			activity.inputEdit.setText("");// 清空输入框
			break;

		}

	}
}
