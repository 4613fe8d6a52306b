/*
 * Runs the keyword POI search in the activity's city off the UI thread, asking for pages of 10
 * items. It stores the paged result and page count on the activity, then signals the handler with
 * 1000 on success or 1001 on AMapException.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiSearch;

/**
 * 开启新的线程搜索数据。
 *
 */
class PoiSearchTask implements Runnable {

    final GaoDePOISearchActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    PoiSearchTask(GaoDePOISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            PoiSearch poiSearch = new PoiSearch(activity, new PoiSearch.Query(activity.keyword, "", activity.cityCode));
            // 设置每页最多返回多少条PoiItem
            poiSearch.setPageSize(10);
            // pagedResult is set before message 1000 is sent, so PoiSearchHandler sees it.
            activity.pagedResult = poiSearch.searchPOI();
            // 所有页数
            if (activity.pagedResult != null) {
                // poiCount receives the number of pages, not the number of items. It stays
                // unchanged when no result comes back.
                activity.poiCount = activity.pagedResult.getPageCount();
            }
            // 发送结束消息回调
            activity.handler.sendMessage(Message.obtain(activity.handler, 1000));
        } catch (AMapException e) {
            // 发送结束消息回调
            activity.handler.sendMessage(Message.obtain(activity.handler, 1001));
            e.printStackTrace();
        }
    }
}
