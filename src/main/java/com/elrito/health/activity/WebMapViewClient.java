/*
 * Web view client for the map screen that loads each link it is asked about in the same web view,
 * and returns true to mark the navigation as handled here.
 */
package com.elrito.health.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebMapViewClient extends WebViewClient {
    final WebGoogleMapActivity activity;

    WebMapViewClient(WebGoogleMapActivity webGoogleMapActivity) {
        this.activity = webGoogleMapActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
