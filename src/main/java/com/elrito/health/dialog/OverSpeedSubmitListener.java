/*
 * Submit listener that starts a new OverSpeedTask on each click, so repeated taps send repeated
 * requests.
 */
package com.elrito.health.dialog;

import android.view.View;

class OverSpeedSubmitListener implements View.OnClickListener {
    final OverSpeedDialog owner;

    OverSpeedSubmitListener(OverSpeedDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        new OverSpeedTask(owner).execute();
    }
}
