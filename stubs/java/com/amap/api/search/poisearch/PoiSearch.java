// Stand-in for the AMap search SDK's PoiSearch: keyword search over the stand-in's POIs
// (com.amap.api.StandInData) whose name or address holds the keyword, in the query's city
// (city code or name; empty or null = any city).
package com.amap.api.search.poisearch;

import android.content.Context;

import com.amap.api.StandInData;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public static class Query {
        final String query;
        final String category;
        final String city;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }
    }

    private final Query query;
    private int pageSize = 20;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public PoiPagedResult searchPOI() throws AMapException {
        if (query.query == null || query.query.trim().length() == 0) throw new AMapException("无效的参数 - IllegalArgumentException");
        List<PoiItem> items = new ArrayList<PoiItem>();
        // The category is ignored here, unlike the SDK, which also searches by it.
        for (String[] f : StandInData.findPois(query.query.trim(), query.city)) {
            items.add(new PoiItem(new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5])), f[1], f[6]));
        }
        return new PoiPagedResult(items, pageSize);
    }
}
