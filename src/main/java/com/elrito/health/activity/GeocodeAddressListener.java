/*
 * Turns reverse geocoding results into the address line of the map activity. Forward geocoding
 * results are ignored.
 */
package com.elrito.health.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.elrito.health.R;

class GeocodeAddressListener implements OnGeocodeSearchListener {
    final GaodeMapActivity activity;

    GeocodeAddressListener(GaodeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        
    }

    /**
     * 逆地理编码查询回调函数
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        String addressName;
            // With rCode 0 and a formatted address, the label is that address followed by the
            // suffix 附近. A non-zero code, or any missing part of the result, gives the fallback
            // text instead.
            if (rCode == 0) {
                if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                    addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
                } else {
                    addressName = "未能加载到地址";
                }
            } else {
                addressName = "未能加载到地址";
            }
            // The label is prefixed with the current_address string, and the view's width is set
            // to 200 pixels on every result.
            activity.addressText.setText(activity.getString(R.string.current_address) + addressName);
            activity.addressText.setWidth(200);
    }
}
