/*
 * Opens DeviceListActivity when the owning ActivityCardiogram1's view is clicked. The intent is
 * built with the application context but started from the activity.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开蓝牙设备列表的事件监听类，实现OnClickListener接口
 */
class DeviceListClickListener implements View.OnClickListener {
	
	/**
	 * 所属的Activity对象
	 */
	final ActivityCardiogram1 activity;
	
	/**
	 * 根据所属的Activity对象创建实例
	 * @param activityCardiogram1 所属的Activity对象
	 */
	DeviceListClickListener(ActivityCardiogram1 activityCardiogram1) {
		this.activity = activityCardiogram1;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity.getApplicationContext(), DeviceListActivity.class);
		this.activity.startActivity(intent);
	}
	
}
