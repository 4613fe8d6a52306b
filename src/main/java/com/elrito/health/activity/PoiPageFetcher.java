/*
 * Worker started by PoiSearchTask2 that reads page 1 of a POI result off the main thread, then
 * hands the items to the activity on the UI thread through PoiResultDelivery. On AMapException the
 * trace is printed and nothing is delivered.
 */
package com.elrito.health.activity;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.poisearch.PoiPagedResult;

import java.util.List;

class PoiPageFetcher implements Runnable {
    final PoiSearchTask2 task;
    private final PoiPagedResult result;

    PoiPageFetcher(PoiSearchTask2 task, PoiPagedResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        try {
            List<PoiItem> pageItems = result.getPage(1);
            task.activity.runOnUiThread(new PoiResultDelivery(this, pageItems));
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}
