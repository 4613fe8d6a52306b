/*
 * Cancel handler for the confirm dialog: when the dialog is cancelled instead of answered by a
 * button, it cancels the held JavaScript result.
 */
package com.elrito.health.util;

import android.content.DialogInterface;
import android.webkit.JsResult;

class  CancelListener implements DialogInterface.OnCancelListener {
    final AlertWebChromeClient client;

	CancelListener(AlertWebChromeClient client, JsResult result)

	{
        super();

		this.client = client;
        this.result = result;
	}
    private final JsResult result;

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();

    }
}
