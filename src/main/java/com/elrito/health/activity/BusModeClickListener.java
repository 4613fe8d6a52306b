package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

/**
 * 设置以公交的方式显示路径的监听器。
 *
 */
class BusModeClickListener implements View.OnClickListener {
    /**
     * Moves the camera between route steps and sets the button backgrounds; the drawn route stays.
     */
    final GaoDeNavigationActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    BusModeClickListener(GaoDeNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a drawn route, the click does nothing.
        if (null != activity.mRouteOverlay) {
            // Moves to the next route step; at the last step the bus image is shown as
            // selected. Otherwise both buttons are shown unselected.
            if (!activity.mRouteOverlay.showNextStep()) {
                activity.walkModeButton.setBackgroundResource(R.drawable.pick_walk_mode);
                activity.busModeButton.setBackgroundResource(R.drawable.pick_bus_mode_selected);
            } else {
                activity.walkModeButton.setBackgroundResource(R.drawable.pick_walk_mode);
                activity.busModeButton.setBackgroundResource(R.drawable.pick_bus_mode);
            }
        }

    }
}
