/*
 * Runs on the UI thread and shows the success toast after a VisitWideRequestThread007 request.
 */
package com.elrito.health.activity;

import com.elrito.health.R;

class VisitWideResultRunnable007 implements Runnable {
    final VisitWideRequestThread007 thread;

    VisitWideResultRunnable007(VisitWideRequestThread007 thread) {
        this.thread = thread;
    }

    @Override
    public void run() {this.thread.activity.showToast(R.string.opt_success);
    }
}
