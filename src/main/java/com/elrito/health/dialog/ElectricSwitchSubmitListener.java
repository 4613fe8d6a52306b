/*
 * Submit listener that starts a fresh ElectricSwitchTask on every click, so repeated taps send
 * repeated requests.
 */
package com.elrito.health.dialog;

import android.view.View;

class ElectricSwitchSubmitListener implements View.OnClickListener {
    final ElectricSwitchDialog owner;

    ElectricSwitchSubmitListener(ElectricSwitchDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        new ElectricSwitchTask(owner).execute();
    }
}
