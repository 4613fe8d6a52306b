/*
 * Dialog button handler that cancels the JavaScript result it holds, so the page's confirm() gets
 * false whatever button index is passed.
 */
package com.elrito.health.util;

import android.content.DialogInterface;
import android.webkit.JsResult;

class  CancelClickListener implements DialogInterface.OnClickListener {
    final AlertWebChromeClient client;

	CancelClickListener(AlertWebChromeClient client, JsResult result)

	{
        super();

		this.client = client;
        this.result = result;
	}
    private final JsResult result;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
