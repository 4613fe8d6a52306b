/*
 * Routes clicks from the prev and next buttons to the activity's doBefore and doGetNext, passing
 * the clicked view. Views with other ids do nothing.
 */
package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

/**
 * 翻页操作按钮的事件监听类，实现OnClickListener接口
 */
class PageButtonListener implements View.OnClickListener {
	
	/**
	 * 所属的Activity对象
	 */
	final ActivityCardiogram1 activity;
	
	/**
	 * 根据所属的Activity对象创建实例
	 * @param activityCardiogram1 所属的Activity对象
	 */
	PageButtonListener(ActivityCardiogram1 activityCardiogram1) {
		this.activity = activityCardiogram1;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.prev:
			this.activity.doBefore(v);
			break;
		case R.id.next:
			this.activity.doGetNext(v);
			break;
		}
	}

}
