/*
 * Runs on the UI thread and shows the success toast after a VisitNarrowRequestThread007 request.
 */
package com.elrito.health.activity;

import com.elrito.health.R;

class VisitNarrowResultRunnable007 implements Runnable {
    final VisitNarrowRequestThread007 thread;

    VisitNarrowResultRunnable007(VisitNarrowRequestThread007 thread) {
        this.thread = thread;
    }

    @Override
    public void run() {this.thread.activity.showToast(R.string.opt_success);
    }
}
