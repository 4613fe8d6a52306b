/*
 * Runs a POI search for the end point off the UI thread and stores the result in the activity's
 * endResult. It then reports to the activity's handler: code 2001 on success, or code 2004
 * carrying the error text on failure. NavSearchHandler reads endResult when 2001 arrives.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiSearch;
import com.amap.api.search.poisearch.PoiSearch.Query;

/**
 * POI搜索子线程。
 */
class EndPoiSearchTask implements Runnable {

    final GaoDeNavigationActivity activity;

    /**
     * 搜索的查询条件。
     */
    private final Query query;

    /**
     * 构造方法。
     * 
     * @param activity 外层 Activity
     * @param query 搜索查询条件
     */
    EndPoiSearchTask(GaoDeNavigationActivity activity, Query query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        PoiSearch poiSearch = new PoiSearch(activity, query);
        try {
            // endResult is assigned before the message is sent, so the handler finds it already
            // set.
            activity.endResult = poiSearch.searchPOI();
            // The success message goes out only while the progress dialog is showing. Otherwise
            // the result is stored but no selection dialog follows.
            if (activity.progressDialog.isShowing()) {
                activity.handler.sendMessage(Message.obtain(activity.handler, 2001));
            }
        } catch (AMapException e) {
            Message message = new Message();
            message.what = 2004;
            message.obj = e.getErrorMessage();
            activity.handler.sendMessage(message);
        }
    }
}
