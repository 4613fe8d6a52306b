/*
 * Positive-button handler for the prompt dialog that confirms the held result with whatever the
 * EditText contains at click time, so the page's prompt() returns that string, empty if the field
 * was cleared.
 */
package com.elrito.health.util;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class  PromptConfirmListener implements DialogInterface.OnClickListener {
    final AlertWebChromeClient client;

	PromptConfirmListener(AlertWebChromeClient client, JsPromptResult result, EditText et)

	{
        super();

		this.client = client;
        this.result = result;
        this.et = et;
	}
    private final JsPromptResult result;
    private final EditText et;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm(et.getText().toString());
    }
}
