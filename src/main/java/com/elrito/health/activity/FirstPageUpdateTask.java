/*
 * Runs on the UI thread and passes the first page of POI items to the search activity's
 * showResults.
 */
package com.elrito.health.activity;

import java.util.List;

/**
 * 显示第一页搜索的数据。
 */
class FirstPageUpdateTask implements Runnable {
	final FirstPageLoadTask parent;
	private final List poiItems;

	/**
	 * 构造方法。
	 * 
	 * @param parent 源第一页加载Task
	 * @param poiItems POI条目列表
	 */
	FirstPageUpdateTask(FirstPageLoadTask parent, List poiItems) {
		this.parent = parent;
		this.poiItems = poiItems;
	}

	@Override
	public void run() {
		parent.handler.activity.showResults(poiItems);
	}
}
