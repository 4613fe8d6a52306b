// Stand-in for the AMap services SDK's GeocodeSearch: reverse geocoding gives the address of the
// stand-in's nearest POI (com.amap.api.StandInData) within the query radius, delivered on the
// main thread with code 0.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.StandInData;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude(), lng = query.point.getLongitude();
        String[] poi = StandInData.nearest(StandInData.POIS, 4, lat, lng);
        boolean near = poi != null && StandInData.distance(lat, lng, Double.parseDouble(poi[4]), Double.parseDouble(poi[5])) <= query.radius;
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(near ? poi[6] + poi[1] : null));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, 0);
            }
        });
    }
}
