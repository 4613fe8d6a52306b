/*
 * UI-thread step after RouteQueryRunnable: a null or empty trace shows the no-route toast, and
 * otherwise the trace text is drawn through startTrace.
 */
package com.elrito.health.activity;

import com.elrito.health.R;

class RouteResultRunnable implements Runnable {
    final RouteQueryRunnable task;

    RouteResultRunnable(RouteQueryRunnable routeQueryRunnable) {
        this.task = routeQueryRunnable;
    }

    public void run() {
        if (this.task.activity.pendingPoints == null || this.task.activity.pendingPoints.equals("")) {
            this.task.activity.showToast(this.task.activity.getString(R.string.no_route_info));
        } else {
            this.task.activity.startTrace(this.task.activity.pendingPoints);
        }
    }
}
