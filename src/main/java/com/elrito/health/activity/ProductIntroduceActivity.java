/*
 * Shows one HTML page bundled in the app's assets in a WebView with JavaScript enabled; onCreate
 * picks the page from the int type extra before initWebView loads it.
 */
package com.elrito.health.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

public class ProductIntroduceActivity extends BaseActivity {

	WebView webView;
	private String url = "file:///android_asset/product/index.html";
	private int type = 0;
	
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);

		// 支持app中执行Javascript脚本
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new UrlLoadWebViewClient(this));

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce);
		ActivityManager2.getInstance().add(this);
		if (getIntent() != null) {
			type = getIntent().getIntExtra("type", 0);

			// 1, 2 and 3 select the android_client, ios_client and platform pages; 0, a missing
			// extra or any other value keeps the product page.
			switch (type) {
			case 1:
				url = "file:///android_asset/android_client/index.html";
				break;
			case 2:
				url = "file:///android_asset/ios_client/index.html";
				break;
			case 3:
				url = "file:///android_asset/platform/index.html";
				break;

			default:
				break;
			}

		}

		initWebView();
	}

}
