/*
 * Raises the activity's nextPage by one and reruns its load task on a new thread.
 */
package com.elrito.health.activity;

class DeviceListLoadMoreRunnable implements Runnable {


    final DeviceListRefreshListener listener;

    DeviceListLoadMoreRunnable(DeviceListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.nextPage++;
        new Thread(listener.activity.loadTask).start();
    }
}
