/*
 * Background thread that posts the bind dialog's shared params map to the SHX007BatchSetSOSNum
 * call and reports the outcome to the dialog's handler: message 0 for an empty or null reply, 1
 * for the reply "True", and 2 with the reply string as obj for anything else.
 */
package com.elrito.health.dialog;

import android.os.Message;
import android.text.TextUtils;

import com.elrito.health.net.ApiClient;

class BatchSosThread extends Thread {
	
	final BindClickListener parent;
	
	BatchSosThread(BindClickListener parent, String name) {
		super(name);
		this.parent = parent;
	}
	
	@Override
	public void run() {
		String result = ApiClient.postMapForString("SHX007BatchSetSOSNum", parent.dialog.params);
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
