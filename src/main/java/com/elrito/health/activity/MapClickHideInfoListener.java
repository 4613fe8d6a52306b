/*
 * Closes the device marker's info window when the map is tapped anywhere, if that window is open.
 */
package com.elrito.health.activity;

import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.model.LatLng;

class MapClickHideInfoListener implements OnMapClickListener {
    final GaodeMapActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    MapClickHideInfoListener(GaodeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latng) {
        // The null check covers taps made before any device marker has been placed.
        if (activity.deviceMarker != null && activity.deviceMarker.isInfoWindowShown()) {
            activity.deviceMarker.hideInfoWindow();
        }
    }
}
