/*
 * Runs on the UI thread and shows the success toast after a VisitWideRequestThread519 request.
 */
package com.elrito.health.activity;

import com.elrito.health.R;

class VisitWideResultRunnable519 implements Runnable {
    final VisitWideRequestThread519 thread;

    VisitWideResultRunnable519(VisitWideRequestThread519 thread) {
        this.thread = thread;
    }

    @Override
    public void run() {this.thread.activity.showToast(R.string.opt_success);
    }
}
