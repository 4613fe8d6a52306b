/*
 * Close icon listener that dismisses the movement alarm dialog without sending anything.
 */
package com.elrito.health.dialog;

import android.view.View;

class MovementAlarmCloseListener implements View.OnClickListener {
    final MovementAlarmDialog owner;

    MovementAlarmCloseListener(MovementAlarmDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
