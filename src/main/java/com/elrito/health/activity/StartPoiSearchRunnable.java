/*
 * Runs an AMap POI search for the route's start point off the UI thread and stores the result in
 * the navigation input activity's startResult. It reports back through the activity's handler:
 * message 2000 on success while the progress dialog is still showing, or 2004 with the error text
 * on failure.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiSearch;
import com.amap.api.search.poisearch.PoiSearch.Query;

class StartPoiSearchRunnable implements Runnable {
    final ActivityAmapNavigationInput activity;
    private final Query query;

    StartPoiSearchRunnable(ActivityAmapNavigationInput activityAmapNavigationInput, Query query) {
        this.activity = activityAmapNavigationInput;
        this.query = query;
    }

    public void run() {
        PoiSearch poiSearch = new PoiSearch(this.activity, this.query);
        try {
            this.activity.startResult = poiSearch.searchPOI();
            // If the dialog was closed in the meantime, the result is still stored but no message
            // is sent.
            if (this.activity.progressDialog.isShowing()) {
                this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 2000));
            }
        } catch (AMapException e) {
            Message message = new Message();
            message.what = 2004;
            message.obj = e.getErrorMessage();
            this.activity.handler.sendMessage(message);
        }
    }
}
