/*
 * AsyncTask that searches POIs for a keyword in AmapConfig.cityCode, ten per page, then on the
 * main thread starts a PoiPageFetcher thread to load the first page for display. It uses the raw
 * AsyncTask type, so doInBackground and onPostExecute only cast and forward.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.poisearch.PoiSearch;
import com.elrito.health.amap.AmapConfig;

class PoiSearchTask2 extends AsyncTask {
    final GaodeMapLocationActivity activity;

    PoiSearchTask2(GaodeMapLocationActivity activity) {
        this.activity = activity;
    }

    protected PoiPagedResult searchPois(String... args) {
        // Only the first argument is used as the keyword, so execute must pass at least one
        // String.
        String keyword = args[0];
        PoiSearch poiSearch = new PoiSearch(activity,
                new PoiSearch.Query(keyword, "", AmapConfig.cityCode));
        poiSearch.setPageSize(10);

        PoiPagedResult result = null;
        try {
            result = poiSearch.searchPOI();
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Null when the search throws; showResults then does nothing.
        return result;
    }

    protected void showResults(PoiPagedResult result) {
        if (result != null) {
            new Thread(new PoiPageFetcher(this, result)).start();
        }
    }

    protected Object doInBackground(Object[] objects) {
        return searchPois((String[]) objects);
    }

    protected void onPostExecute(Object searchResult) {
        showResults((PoiPagedResult) searchResult);
    }
}
