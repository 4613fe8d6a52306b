/*
 * Posts the text message request on a background thread. Only when the reply equals the success
 * text is it passed to the activity's handler as message 2184; other replies give no feedback.
 */
package com.elrito.health.activity;

import android.os.Message;
import android.text.TextUtils;

import com.elrito.health.net.ApiClient;

import java.util.Map;

class SendTextRunnable implements Runnable {

	final SendTextClickListener sender;
	private final Map params;

	SendTextRunnable(SendTextClickListener sender, Map params) {
		this.sender = sender;
		this.params = params;
	}

	@Override
	public void run() {
		String response = ApiClient.postMapForObject(
				"SHX520SendTextMsg", params, String.class);
		if (!TextUtils.isEmpty(response)
				&& response.equals("命令提交成功")) {
			// The handler carries the reply back, since the toast and input box belong to the UI
			// thread.
			Message msg = new Message();
			msg.obj = response;
			msg.what = 2184;
			sender.activity.handler.sendMessage(msg);
		}
	}

}
