/*
 * Neutral-button handler for the prompt dialog; cancelling the held JsPromptResult makes the
 * page's prompt() call return null instead of text.
 */
package com.elrito.health.util;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class PromptCancelListener implements DialogInterface.OnClickListener {
    final AlertWebChromeClient client;

	PromptCancelListener(AlertWebChromeClient client, JsPromptResult result)

	{
        super();

		this.client = client;
        this.result = result;
	}
    private final JsPromptResult result;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
