/*
 * TimerTask run on each period of the timer in PopMessageServer. Each run takes at most one
 * message from the ApiClient singleton. If one arrives, it saves the message through
 * DeviceMessageDao, opening the DAO if needed and closing it afterward. It then posts a
 * sound-and-vibrate notification that clears itself when tapped and opens a screen chosen from the
 * message's Desc.
 */
package com.elrito.health.net;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elrito.health.R;
import com.elrito.health.activity.AlarmlistActivity;
import com.elrito.health.activity.VoicePushActivity;
import com.elrito.health.database.DeviceMessageDao;
import com.elrito.health.entity.MG_UserMsgM;

import java.util.TimerTask;

/**
 * 弹出消息泡
 * 
 * 
 */
@SuppressWarnings("deprecation")
class PopMessageTask extends TimerTask {

	final PopMessageServer service;

	PopMessageTask(PopMessageServer service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		// A null result means nothing is pending, and the run does nothing.
		MG_UserMsgM msg = ApiClient.getInstance().popMessage();
		if (null != msg) {
			DeviceMessageDao dao = new DeviceMessageDao(
					service.getApplicationContext());
			// Opening only when the DAO is not already open avoids opening it twice.
			if (!dao.isOpen()) {
				dao.open();
			}
			long i = dao.save(msg);
			if (i > 0) {

			}
			dao.close();
			NotificationManager notificationManager = (NotificationManager) service
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(
					R.drawable.ic_action_check, msg.getTitle(),
					System.currentTimeMillis());
			notification.defaults |= Notification.DEFAULT_SOUND; // 使用默认声音
			notification.defaults |= Notification.DEFAULT_VIBRATE; // 使用默认震动
			notification.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动取消

			Intent intent;
			// The voice marker opens VoicePushActivity as a local message; anything else, a
			// message without Desc included, opens the alarm list.
			if ("[SHX520_434B_Voice]".equals(msg.getDesc())) {
				intent = new Intent(service.getApplicationContext(),
						VoicePushActivity.class);
				intent.putExtra("isLocalMessage", true);
			} else {
				intent = new Intent(service.getApplicationContext(),
						AlarmlistActivity.class);
			}
			PendingIntent pendingIntent = PendingIntent.getActivity(
					service.getApplicationContext(), 0, intent, 0);
			notification.setLatestEventInfo(
					service.getApplicationContext(), msg.getTitle(),
					msg.getContext(), pendingIntent); // 消息内容绑定
			// Id 0 is fixed, so each new message's notification replaces the one already shown.
			notificationManager.notify(0, notification);
		}
	}
}
