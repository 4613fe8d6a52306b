/*
 * Keeps the map activity's zoomLevel in step with the camera by copying the zoom of each camera
 * position reported to it.
 */
package com.elrito.health.activity;

import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.model.CameraPosition;

/**
 * 获取地图的缩放级别。
 */
class CameraZoomListener implements OnCameraChangeListener {
    final GaodeMapActivity activity;
    
    CameraZoomListener(GaodeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        activity.zoomLevel = position.zoom;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // The zoom is written again when a move finishes, so the stored value matches where the
        // camera came to rest.
        activity.zoomLevel = position.zoom;
    }
}
