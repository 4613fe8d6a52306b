/*
 * Cancel button listener that only dismisses the electric switch dialog.
 */
package com.elrito.health.dialog;

import android.view.View;

class ElectricSwitchCancelListener implements View.OnClickListener {
    final ElectricSwitchDialog owner;

    ElectricSwitchCancelListener(ElectricSwitchDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
