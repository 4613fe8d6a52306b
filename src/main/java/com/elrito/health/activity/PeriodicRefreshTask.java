/*
 * On each timer tick, posts a device detail refresh to the UI thread. Still on the timer thread,
 * it then sets pendingNavigation and asks the activity for location updates.
 */
package com.elrito.health.activity;

import java.util.TimerTask;

/**
 * 定义轮询刷新的任务。
 */
class PeriodicRefreshTask extends TimerTask {
    final GaodeMapActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    PeriodicRefreshTask(GaodeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RefreshUiRunnable(this));
        activity.pendingNavigation = true;
        activity.requestLocationUpdates();
    }
}
