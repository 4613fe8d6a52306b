package com.elrito.health.dialog;

import android.view.View;

class OverSpeedSubmitListener implements View.OnClickListener {
    final OverSpeedDialog owner;

    OverSpeedSubmitListener(OverSpeedDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        OverSpeedTask myTask = new OverSpeedTask(
                owner);
        myTask.execute();
    }
}
