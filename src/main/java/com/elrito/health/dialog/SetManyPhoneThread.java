/*
 * Worker thread that posts the bind dialog's params to SHX520SetManyPhoneConfig and reports to the
 * dialog's handler: 0 on an empty or null reply, 1 on "True", and 2 with the reply as obj
 * otherwise.
 */
package com.elrito.health.dialog;

import android.os.Message;
import android.text.TextUtils;

import com.elrito.health.net.ApiClient;

class SetManyPhoneThread extends Thread {
	
	final BindClickListener parent;
	
	SetManyPhoneThread(BindClickListener parent, String name) {
		super(name);
		this.parent = parent;
	}
	
	@Override
	public void run() {
		String result = ApiClient.postMapForString("SHX520SetManyPhoneConfig", parent.dialog.params);
		if (TextUtils.isEmpty(result)) {
			parent.dialog.handler.sendEmptyMessage(0);
		} else {
			if ("True".equals(result)) {
				parent.dialog.handler.sendEmptyMessage(1);
			} else {
				Message msg = parent.dialog.handler.obtainMessage();
				msg.what = 2;
				msg.obj = result;
				parent.dialog.handler.sendMessage(msg);
			}
		}
	}
}
