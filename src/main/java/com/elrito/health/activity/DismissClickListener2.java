/*
 * Dialog button handler that only dismisses the dialog; the stored report activity is not used by
 * the click.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final WebViewReportActivity activity;

    DismissClickListener2(WebViewReportActivity webViewReportActivity) {
        this.activity = webViewReportActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
