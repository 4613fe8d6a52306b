/*
 * Runnable run on the UI thread that passes a fetched POI page to the search task's activity
 * through showPoiResults.
 */
package com.elrito.health.activity;

import java.util.List;

class PoiResultDelivery implements Runnable {
    final PoiPageFetcher fetcher;
    private final List items;

    PoiResultDelivery(PoiPageFetcher fetcher, List items) {
        this.fetcher = fetcher;
        this.items = items;
    }

    public void run() {
        fetcher.task.activity.showPoiResults(items);
    }
}
