/*
 * On its own thread, posts params to url and logs the response with the url as the log tag. It
 * then hands the url, position and zoom to a MapUpdateRunnable on the UI thread.
 */
package com.elrito.health.activity;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.elrito.health.net.ApiClient;

import java.util.Map;

/**
 * 向服务器进行地图绘制请求的线程类。
 */
class HttpRequestThread extends Thread {
    private final String url;
    private final Map params;
    private final LatLng position;
    private final int zoom;
    final GaodeMapActivity activity;

    HttpRequestThread(GaodeMapActivity activity, String url, Map params, LatLng position, int zoom) {
        this.activity = activity;
        this.url = url;
        this.params = params;
        this.position = position;
        this.zoom = zoom;
    }

    @Override
    public void run() {
        String result = ApiClient.postMapForString(url, params);
        Log.d(url, "result=" + result);
        // The response string is not passed on. The url serves as the type that MapUpdateRunnable
        // checks.
        activity.runOnUiThread(new MapUpdateRunnable(this, this.url, this.position, this.zoom));
    }
}
