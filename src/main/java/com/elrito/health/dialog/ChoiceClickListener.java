/*
 * Click handler shared by both choice buttons: it stores the pressed button's id in the dialog,
 * then starts a new SerialOpenTask for that dialog.
 */
package com.elrito.health.dialog;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {
    final ChoiceDialog owner;

    ChoiceClickListener(ChoiceDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        owner.selectedId = view.getId();
        new SerialOpenTask(owner).execute();
    }
}
