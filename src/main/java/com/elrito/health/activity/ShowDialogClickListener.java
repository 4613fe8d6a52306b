/*
 * Opens a new DeviceInfoDialog, styled with MyDialog, over the map activity; each click creates a
 * fresh dialog.
 */
package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;
import com.elrito.health.dialog.DeviceInfoDialog;

class ShowDialogClickListener implements View.OnClickListener {
    final GaodeMapActivity activity;

    ShowDialogClickListener(GaodeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceInfoDialog dialog = new DeviceInfoDialog(activity, R.style.MyDialog);
        dialog.show();
    }
}
