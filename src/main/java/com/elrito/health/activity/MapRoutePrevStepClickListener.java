package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

/**
 * Moves the route overlay to the previous step and sets the two step buttons' images.
 */
class MapRoutePrevStepClickListener implements View.OnClickListener {
    final GaodeMapActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    MapRoutePrevStepClickListener(GaodeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same toggle as the route mode buttons, applied to the prevStepButton and nextStepButton
        // backgrounds.
        if (null != activity.routeOverlay) {
            // A false return from showPrevStep gives previous the selected walk image; nothing
            // happens without a routeOverlay.
            if (!activity.routeOverlay.showPrevStep()) {
            	activity.prevStepButton.setBackgroundResource(R.drawable.pick_walk_mode_selected);
            	activity.nextStepButton.setBackgroundResource(R.drawable.pick_bus_mode);
            } else {
            	// The next button gets the plain bus image in both branches.
            	activity.prevStepButton.setBackgroundResource(R.drawable.pick_walk_mode);
            	activity.nextStepButton.setBackgroundResource(R.drawable.pick_bus_mode);
            }
        }
    }
}
