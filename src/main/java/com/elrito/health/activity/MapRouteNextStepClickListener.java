package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

/**
 * Moves the route overlay to the next step and sets the two step buttons' images.
 */
class MapRouteNextStepClickListener implements View.OnClickListener {
    final GaodeMapActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    MapRouteNextStepClickListener(GaodeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same toggle as the route mode buttons, applied to the prevStepButton and nextStepButton
        // backgrounds. Nothing happens without a routeOverlay.
        if (null != activity.routeOverlay) {
            // A false return from showNextStep gives next the selected bus image; otherwise both
            // show the plain images.
            if (!activity.routeOverlay.showNextStep()) {
            	activity.prevStepButton.setBackgroundResource(R.drawable.pick_walk_mode);
            	activity.nextStepButton.setBackgroundResource(R.drawable.pick_bus_mode_selected);
            } else {
            	// The previous button gets the plain walk image in both branches.
            	activity.prevStepButton.setBackgroundResource(R.drawable.pick_walk_mode);
            	activity.nextStepButton.setBackgroundResource(R.drawable.pick_bus_mode);
            }
        }
    }
}
