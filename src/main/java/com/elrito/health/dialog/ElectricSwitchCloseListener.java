/*
 * Close icon listener that dismisses the electric switch dialog without sending anything.
 */
package com.elrito.health.dialog;

import android.view.View;

class ElectricSwitchCloseListener implements View.OnClickListener {
    final ElectricSwitchDialog owner;

    ElectricSwitchCloseListener(ElectricSwitchDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
