/*
 * Close icon listener that dismisses the over-speed dialog without sending anything.
 */
package com.elrito.health.dialog;

import android.view.View;

class OverSpeedCloseListener implements View.OnClickListener {

    final OverSpeedDialog owner;

    OverSpeedCloseListener(OverSpeedDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
