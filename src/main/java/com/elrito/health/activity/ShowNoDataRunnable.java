package com.elrito.health.activity;

import com.elrito.health.amap.ToastUtil;

/**
 * Shows the toast used when the trace query returns nothing.
 */
class ShowNoDataRunnable implements Runnable {
   final TraceLoadTask task;

   ShowNoDataRunnable(TraceLoadTask task) {
      this.task = task;
   }

   public void run() {
      ToastUtil.show(this.task.activity, 2131492981);
   }
}
