/*
 * Runs on the UI thread and hands the fetched page of POI items to showResults, the same method
 * the first page uses.
 */
package com.elrito.health.activity;

import java.util.List;

/**
 * 显示后续页的数据。
 */
class NextPageUpdateTask implements Runnable {
    final NextPageLoadTask parent;
    private final List poiItems;

    /**
     * 构造方法。
     * 
     * @param parent 源的NextPageLoadTask
     * @param poiItems POI条目列表
     */
    NextPageUpdateTask(NextPageLoadTask parent, List poiItems) {
        this.parent = parent;
        this.poiItems = poiItems;
    }

    @Override
    public void run() {
        parent.handler.activity.showResults(poiItems);
    }
}
