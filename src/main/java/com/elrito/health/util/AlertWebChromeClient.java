/*
 * Shows a WebView page's JavaScript alert, confirm and prompt calls as native Android dialogs, and
 * leaves the other WebChromeClient callbacks to their default behaviour. Each dialog method builds
 * an AlertDialog on the WebView's context, attaches listener classes from this package to its
 * buttons and keys, and returns true so the WebView does not show its own dialog. Every key
 * listener attached here returns true, so hardware keys, back included, never close these dialogs.
 */
package com.elrito.health.util;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

/**
 * 支持WebView中alert警告弹出框
 */
public class AlertWebChromeClient extends WebChromeClient {

	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean dialog,
			boolean userGesture, Message resultMsg) {
		return super.onCreateWindow(view, dialog, userGesture, resultMsg);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		// The result is confirmed straight after show(), so the page's alert() returns without
		// waiting for the user; the positive button has no listener and only dismisses the dialog.
		builder.setTitle("").setMessage(message)
				.setPositiveButton("", null);
		// 屏蔽keycode等于84之类的按键
		builder.setOnKeyListener(new DialogKeyListener(this));

		builder.setCancelable(false);
		builder.create().show();
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,
			JsResult result) {
		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		// The positive button confirms and the neutral button cancels, so the page's confirm()
		// gets true or false.
		builder.setTitle("").setMessage(message)
				.setPositiveButton("",
						new ConfirmClickListener(this, result))
				.setNeutralButton("",
						new CancelClickListener(this, result));
		// 对话框被取消时同样取消JS结果
		builder.setOnCancelListener(new CancelListener(this, result));
		// 屏蔽keycode等于84之类的按键
		builder.setOnKeyListener(new ConfirmKeyListener(this));
		builder.create().show();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, final JsPromptResult result) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("").setMessage(message);
		// The field starts with the page's default value and is read only when the positive button
		// is clicked.
		final EditText et = new EditText(view.getContext());
		et.setSingleLine();
		et.setText(defaultValue);
		builder.setView(et)
				.setPositiveButton("",
						new PromptConfirmListener(this, result, et))
				.setNeutralButton("",
						new PromptCancelListener(this, result));
		// 屏蔽keycode等于84之类的按键
		builder.setOnKeyListener(new PromptKeyListener(this));
		// No cancel listener is set here, so only the two buttons settle the prompt result.
		builder.create().show();
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onRequestFocus(WebView view) {
		super.onRequestFocus(view);
	}

	

}
