/*
 * Cancel button listener that only dismisses the over-speed dialog.
 */
package com.elrito.health.dialog;

import android.view.View;

class OverSpeedCancelListener implements View.OnClickListener {
    final OverSpeedDialog owner;

    OverSpeedCancelListener(OverSpeedDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
