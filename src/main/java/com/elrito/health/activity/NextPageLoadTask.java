/*
 * Fetches the page numbered by the activity's pageNum from the paged POI result, on a worker
 * thread. It then posts a NextPageUpdateTask to show that page on the UI thread.
 */
package com.elrito.health.activity;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;

import java.util.List;

/**
 * 加载后续页POI数据的Task。
 */
class NextPageLoadTask implements Runnable {
    final PoiSearchHandler handler;

    /**
     * 构造方法。
     * 
     * @param handler 宿主 Handler
     */
    NextPageLoadTask(PoiSearchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // 下一页的POI数据
            List<PoiItem> poiItems = handler.activity.pagedResult.getPage(handler.activity.pageNum);
            // 后续页数据UI线程显示
            handler.activity.runOnUiThread(new NextPageUpdateTask(this, poiItems));
        } catch (AMapException e) {
            // When the fetch fails, nothing is posted, and pageNum keeps the value
            // PoiSearchHandler gave it.
            e.printStackTrace();
        }
    }
}
