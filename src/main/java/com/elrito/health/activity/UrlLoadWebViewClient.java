/*
 * Keeps link navigation inside the same WebView. Each clicked URL is loaded there, and returning
 * true tells WebView the load is already handled.
 */
package com.elrito.health.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadWebViewClient extends WebViewClient {
	final ProductIntroduceActivity activity;

	UrlLoadWebViewClient(ProductIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);// 在当前WebView中加载链接
		return true;
	}
}
