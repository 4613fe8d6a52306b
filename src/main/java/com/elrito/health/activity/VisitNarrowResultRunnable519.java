/*
 * Runs on the UI thread and shows the success toast after a VisitNarrowRequestThread519 request.
 */
package com.elrito.health.activity;

import com.elrito.health.R;

class VisitNarrowResultRunnable519 implements Runnable {
    final VisitNarrowRequestThread519 thread;

    VisitNarrowResultRunnable519(VisitNarrowRequestThread519 thread) {
        this.thread = thread;
    }

    @Override
    public void run() {this.thread.activity.showToast(R.string.opt_success);
    }
}
