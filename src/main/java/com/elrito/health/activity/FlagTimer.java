/*
 * A Timer whose cancel also sets the activity's started flag to false before stopping, so drawing
 * loops that check started stop with it.
 */
package com.elrito.health.activity;

import java.util.Timer;

/**
 * 取消时将绘制标志置为false的计时器
 */
class FlagTimer extends Timer {

	/**
	 * 所属的Activity对象
	 */
	final ActivityCardiogram1 activity;
	
	/**
	 * 根据所属的Activity对象创建实例
	 * @param activityCardiogram1 所属的Activity对象
	 */
	FlagTimer(ActivityCardiogram1 activityCardiogram1) {
		this.activity = activityCardiogram1;
	}

	@Override
	public void cancel() {
		this.activity.started = false;
		super.cancel();
	}
	
}
