package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

/**
 * 设置以步行的方式显示路径的监听器。
 */
class WalkModeClickListener implements View.OnClickListener {
    /**
     * Moves the camera between route steps and sets the button backgrounds; the drawn route stays.
     */
    final GaoDeNavigationActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    WalkModeClickListener(GaoDeNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a drawn route, the click does nothing.
        if (null != activity.mRouteOverlay) {
            // Moves to the previous route step; at the first step the walk image is shown as
            // selected. Otherwise both buttons are shown unselected.
            if (!activity.mRouteOverlay.showPrevStep()) {
                activity.walkModeButton.setBackgroundResource(R.drawable.pick_walk_mode_selected);
                activity.busModeButton.setBackgroundResource(R.drawable.pick_bus_mode);
            } else {
                activity.walkModeButton.setBackgroundResource(R.drawable.pick_walk_mode);
                activity.busModeButton.setBackgroundResource(R.drawable.pick_bus_mode);
            }
        }

    }
}
