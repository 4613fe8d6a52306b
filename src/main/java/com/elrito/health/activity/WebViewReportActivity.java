/*
 * Shows the server's report page in a WebView under the app's current HTTP session: cookies from
 * ApiClient's cookie store are copied into the WebView's cookie manager before the page loads. The
 * URL carries the UI language and the saved login name, and the back key walks the WebView's
 * history before closing the screen.
 */
package com.elrito.health.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;
import com.elrito.health.util.ActivityManager2;

import org.apache.http.cookie.Cookie;

/**
 * 报表
 * 
 * 
 */
public class WebViewReportActivity extends BaseActivity {
	private WebView webView;
	private String reportUrl;

	ProgressDialog progressDialog;

	private String serverHost = AppConfig.serverHost;

	/**
	 * CookieSyncManager must exist before getInstance is used. Existing session cookies are
	 * removed, then each stored cookie is set as name=value;domain=serverHost, e.g. SID and abc
	 * give SID=abc;domain= followed by the host. With no cookie store, nothing is removed or
	 * added.
	 */
	private void syncCookies() {
		CookieSyncManager.createInstance(this);

		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		if (ApiClient.cookieStore != null) {
			cookieManager.removeSessionCookie();// 移除
			for (int i = 0; i < ApiClient.cookieStore.getCookies().size(); i++) {
				Cookie temp = ApiClient.cookieStore.getCookies().get(i);
				cookieManager.setCookie(serverHost, temp.getName() + "=" + temp.getValue() + ";domain=" + serverHost);
			}
			CookieSyncManager.getInstance().sync();
		}
	}

	protected void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.msg_back_to_login);
		builder.setTitle(R.string.tip);
		builder.setPositiveButton(R.string.ok,
				new LogoutClickListener2(this));
		builder.setNegativeButton(R.string.cancel,
				new DismissClickListener2(this));
		builder.create().show();
	}

	public void btn_logout(View v) {
		showLogoutDialog();
	}

	/**
	 * 返回
	 * 
	 * @param v
	 */
	@Override
	public void btn_return(View v) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_report);
		TextView tv = (TextView) findViewById(R.id.title_text);
		tv.setText(this.getString(R.string.report_list));

		String language = "zh-cn";
		String currentLanguage = this.getResources().getConfiguration().locale
				.getLanguage();
		// Only English maps to en-us; any other language, such as fr, gets zh-cn.
		if (currentLanguage.equals("en")) {
			language = "en-us";
		} else {
			language = "zh-cn";
		}

		// 加载到历史纪录
		ActivityManager2.getInstance().add(this);
		SharedPreferences sp;
		sp = getSharedPreferences("LoginOpt", Activity.MODE_PRIVATE);
		boolean isremenberme = sp.getBoolean("islogin_cb_savepwd", true);
		boolean isautologe = sp.getBoolean("islogin_cb_AutoLogin", false);
		// Defaults to an empty string; in the URL it is escaped with Uri.encode (a space becomes
		// %20), while extraInfo is appended as it is.
		String login_name = sp.getString("LoginName", "");
		String password = sp.getString("PassWord", "");

		// 拼接报表地址; the page knows the user by the session cookie, so the password stays out of it.
		reportUrl = AppConfig.serverScheme + serverHost + "/Server/mobileweb/report.aspx?language="
				+ language + "&UserName=" + Uri.encode(login_name) + "&Key=" + AppConfig.extraInfo;

		webView = (WebView) findViewById(R.id.report_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebReportChromeClient(this));

		// Runs before loadUrl so that the first request already carries the session cookies.
		syncCookies();

		progressDialog = ProgressDialog.show(this, "tip", "loading...");
		progressDialog.setCancelable(true);

		webView.loadUrl(reportUrl);
	}

	/**
	 * 监控返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back with history goes back one page and consumes the key. Back without history finishes
		// the screen but still returns false, and other keys return false without reaching the
		// superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return false;

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
