/*
 * Applies a finished map request on the UI thread. Only the type SheFang adds an accuracy circle
 * at the given position and zoom; other types do nothing.
 */
package com.elrito.health.activity;

import com.amap.api.maps.model.LatLng;

/**
 * 进行地图更新的UI Runnable。
 */
class MapUpdateRunnable implements Runnable {
    private final LatLng position;
    private final int zoom;
    final HttpRequestThread thread;
    /**
     * Holds the request url that HttpRequestThread passed in.
     */
    private final String type;

    MapUpdateRunnable(HttpRequestThread thread, String type, LatLng position, int zoom) {
        this.thread = thread;
        this.type = type;
        this.position = position;
        this.zoom = zoom;
    }

    @Override
    public void run() {
        if ("SheFang".equals(type)) {
            this.thread.activity.addAccuracyCircle(position, zoom);
        }
    }
}
