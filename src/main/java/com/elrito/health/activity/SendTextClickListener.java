/*
 * Sends the typed text to the current device. Blank or whitespace-only input is rejected with a
 * toast. Otherwise the serial number and trimmed text go to SendTextRunnable on a new thread,
 * keeping the request off the UI thread.
 */
package com.elrito.health.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elrito.health.common.AppConfig;

import java.util.HashMap;
import java.util.Map;

/** 发送按钮点击事件：发送文字短信 */
class SendTextClickListener implements View.OnClickListener {

	final PopMessageActivity activity;

	SendTextClickListener(PopMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 获得输入框内容
		String content = activity.inputEdit.getText().toString().trim();
		// 检查输入为合法
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(activity.context, "请输入内容", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		final Map params = new HashMap();
		// AppConfig.mobileDeviceLocation must already be set when a send is made.
		params.put("Serialnumber",
				AppConfig.mobileDeviceLocation.getSerialnumber());// 设备串码
		params.put("text", content);// 短信内容
		new Thread(new SendTextRunnable(SendTextClickListener.this, params))
				.start();
	}

}
