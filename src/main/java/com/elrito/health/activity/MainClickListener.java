/*
 * Click handler for MainActivity that starts a flip of the clicked view from 0 to 90 degrees,
 * handing the activity's handler to FlipAnimationHelper.
 */
package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.animation.FlipAnimationHelper;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        FlipAnimationHelper.flipView(0.0F, 90.0F, view, activity.handler);
    }
}
