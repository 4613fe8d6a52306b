/*
 * Dialog button handler that confirms the held JavaScript result, so the page's confirm() returns
 * true; the button index passed to onClick is ignored.
 */
package com.elrito.health.util;

import android.content.DialogInterface;
import android.webkit.JsResult;

class  ConfirmClickListener implements DialogInterface.OnClickListener{
    final AlertWebChromeClient client;
    private final JsResult result;

	ConfirmClickListener(AlertWebChromeClient client, JsResult result)

	{
        super();
		this.client = client;
        this.result = result;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
