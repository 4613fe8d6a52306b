/*
 * Submit listener that starts a fresh MovementAlarmTask on every click, so repeated taps send
 * repeated requests.
 */
package com.elrito.health.dialog;

import android.view.View;

class MovementAlarmSubmitListener implements View.OnClickListener {
    final MovementAlarmDialog owner;

    MovementAlarmSubmitListener(MovementAlarmDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        new MovementAlarmTask(owner).execute();
    }
}
