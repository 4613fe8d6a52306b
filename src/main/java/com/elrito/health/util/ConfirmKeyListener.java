/*
 * Key handler for the confirm dialog that logs each key code and event at verbose level and
 * reports it handled, so no key, back included, reaches the dialog's own handling.
 */
package com.elrito.health.util;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class  ConfirmKeyListener implements DialogInterface.OnKeyListener {
    final AlertWebChromeClient client;

	ConfirmKeyListener(AlertWebChromeClient client)

	{
        super();

		this.client = client;
	}

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        Log.v("onJsConfirm", (new StringBuilder()).append("keyCode==").append(keyCode)
                .append("event=").append(event).toString());
        return true;
    }
}
