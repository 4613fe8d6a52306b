/*
 * Handler that, on a message with what equal to 200, as RefreshTask sends, calls refreshChart on
 * the activity's playback task. Other message codes are ignored.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 收到刷新消息后刷新心电图形的Handler
 */
class RefreshHandler extends Handler {

	/**
	 * 所属的Activity对象
	 */
	final ActivityCardiogram1 activity;

	/**
	 * 根据所属的Activity对象创建实例
	 * @param activityCardiogram1 所属的Activity对象
	 */
	RefreshHandler(ActivityCardiogram1 activityCardiogram1) {
		this.activity = activityCardiogram1;
	}

	@Override
	public void handleMessage(Message msg) {
		if(200 == msg.what) {
			this.activity.playbackTask.refreshChart();
		}
	}	
	
}
