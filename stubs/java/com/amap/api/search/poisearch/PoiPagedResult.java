// Stand-in for the AMap search SDK's PoiPagedResult: a search's hits cut into pages.
package com.amap.api.search.poisearch;

import com.amap.api.search.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class PoiPagedResult {
    private final List<PoiItem> items;
    private final int pageSize;

    PoiPagedResult(List<PoiItem> items, int pageSize) {
        this.items = items;
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return (items.size() + pageSize - 1) / pageSize;
    }

    /** Page numbers start at 1; a page past the last is empty. */
    public List<PoiItem> getPage(int page) throws AMapException {
        if (page < 1) throw new AMapException("无效的参数 - IllegalArgumentException");
        int from = Math.min((page - 1) * pageSize, items.size());
        return new ArrayList<PoiItem>(items.subList(from, Math.min(from + pageSize, items.size())));
    }
}
