/*
 * Dismisses the choice dialog when its close icon is tapped.
 */
package com.elrito.health.dialog;

import android.view.View;

class ChoiceCloseListener implements View.OnClickListener {
    final ChoiceDialog owner;

    ChoiceCloseListener(ChoiceDialog owner_) {
        owner = owner_;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
