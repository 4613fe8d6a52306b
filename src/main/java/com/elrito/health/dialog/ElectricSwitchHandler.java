/*
 * Handler for the electric switch dialog: message 0 shows the success text and closes the dialog,
 * message 1 shows the success text but leaves it open, and any other code is ignored.
 */
package com.elrito.health.dialog;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class ElectricSwitchHandler extends Handler {
    final ElectricSwitchDialog owner;

    ElectricSwitchHandler(ElectricSwitchDialog owner_) {
        super();
        owner = owner_;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.showToast(owner.context.getString(R.string.success));
                owner.dismiss();
                break;
            case 1:
                owner.showToast(owner.context.getString(R.string.success));
                break;
        }
    }
}
