/*
 * Cancel button listener that only dismisses the movement alarm dialog.
 */
package com.elrito.health.dialog;

import android.view.View;

class MovementAlarmCancelListener implements View.OnClickListener {
    final MovementAlarmDialog owner;

    MovementAlarmCancelListener(MovementAlarmDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
