/*
 * Shows the no-data-for-this-time toast on the UI thread when the trace request returns an empty
 * result.
 */
package com.elrito.health.activity;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;

class ShowNoDataRunnable implements Runnable {
   final TraceLoadTask task;

   ShowNoDataRunnable(TraceLoadTask task) {
      this.task = task;
   }

   public void run() {
      ToastUtil.show(this.task.activity, R.string.no_data_current_time);
   }
}
