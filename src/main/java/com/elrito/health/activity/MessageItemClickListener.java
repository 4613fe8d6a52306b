/*
 * Opens the chat screen for a tapped message-center row. The row's map gives the message and its
 * type. PopMessageActivity is started with isLocalMessage set, the sender as fromSerialnumber, and
 * the row type.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elrito.health.entity.MG_UserMsgM;

import java.io.Serializable;
import java.util.Map;

/** 点击历史消息查看对话信息的实现 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageCenterActivity activity;

	MessageItemClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The click position indexes messageItems directly, so the list rows must stay in the same
		// order as that list.
		Map item = activity.messageItems.get(position);
		MG_UserMsgM message = (MG_UserMsgM) item.get("message");
		Intent intent = new Intent(activity.context, PopMessageActivity.class);
		intent.putExtra("isLocalMessage", true);
		intent.putExtra("fromSerialnumber", message.getFrom());
		intent.putExtra("type", (Serializable) item.get("type"));
		activity.startAnimated(intent);

	}

}
