// Stand-in for the AMap services SDK's PoiSearch: the app only implements its listener, which nothing calls.
package com.amap.api.services.poisearch;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }
}
