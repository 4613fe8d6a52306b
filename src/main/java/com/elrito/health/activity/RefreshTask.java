/*
 * Timer task that redraws the series and then blocks until the chart has been refreshed. It holds
 * the dataset lock, calls playbackTask.run directly on the timer thread, and posts message 200 to
 * the activity's handler.
 */
package com.elrito.health.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时执行绘制并通知界面刷新的定时任务
 */
class RefreshTask extends TimerTask {

	/**
	 * 所属的Activity对象
	 */
	final ActivityCardiogram1 activity;
	
	/**
	 * 根据所属的Activity对象创建实例
	 * @param activityCardiogram1 所属的Activity对象
	 */
	RefreshTask(ActivityCardiogram1 activityCardiogram1) {
		this.activity = activityCardiogram1;
	}

	@Override
	public void run() {
		synchronized (this.activity.dataset) {
			// run is called as a plain method here, so no new thread starts and the series is
			// rebuilt on the timer thread.
			this.activity.playbackTask.run();  
			final Message msg = this.activity.handler.obtainMessage();
			msg.what = 200;
			this.activity.handler.sendMessage(msg);
			try {
				// 等待界面刷新完成后被唤醒
				this.activity.dataset.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
	}
	
}
