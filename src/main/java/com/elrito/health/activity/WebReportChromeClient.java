/*
 * Chrome client for the report web view. It dismisses the activity's progress dialog once the page
 * reports 100 percent progress; lower values leave the dialog open.
 */
package com.elrito.health.activity;

import android.webkit.WebView;

import com.elrito.health.util.AlertWebChromeClient;

class WebReportChromeClient extends AlertWebChromeClient {
    final WebViewReportActivity activity;

    WebReportChromeClient(WebViewReportActivity webViewReportActivity) {
        this.activity = webViewReportActivity;
    }

    public void onProgressChanged(WebView webView, int i) {
        if (i == 100) {
            this.activity.progressDialog.dismiss();
        }
    }
}
