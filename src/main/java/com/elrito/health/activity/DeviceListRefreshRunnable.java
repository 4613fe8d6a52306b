/*
 * Reruns the activity's load task on a new thread, keeping the network call off the handler's
 * thread.
 */
package com.elrito.health.activity;

class DeviceListRefreshRunnable implements Runnable {


    final DeviceListRefreshListener listener;

    DeviceListRefreshRunnable(DeviceListRefreshListener rl) {

        listener = rl;
    }

    @Override
    public void run() {
        new Thread(listener.activity.loadTask).start();
    }
}
