/*
 * Fetches page 1 of the activity's paged POI result on a worker thread started by
 * PoiSearchHandler. It then posts a FirstPageUpdateTask to the UI thread to show the items.
 */
package com.elrito.health.activity;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;

import java.util.List;

/**
 * 加载第一页poiItem数据的Task
 */
class FirstPageLoadTask implements Runnable {
    final PoiSearchHandler handler;

    /**
     * 构造方法。
     * 
     * @param handler 宿主 Handler
     */
    FirstPageLoadTask(PoiSearchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // 第一页的POI数据
            List<PoiItem> poiItems = handler.activity.pagedResult.getPage(1);
            // 第一页数据UI线程显示
            handler.activity.runOnUiThread(new FirstPageUpdateTask(this, poiItems));
        } catch (AMapException e) {
            // When the fetch fails, nothing is posted and the shown results are not changed.
            e.printStackTrace();
        }
    }
}
