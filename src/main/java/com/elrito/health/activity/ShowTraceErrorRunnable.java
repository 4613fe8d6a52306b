/*
 * Shows the no-device toast on the UI thread when the selected device has no usable serial number.
 */
package com.elrito.health.activity;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;

class ShowTraceErrorRunnable implements Runnable {
   final TraceLoadTask task;

   ShowTraceErrorRunnable(TraceLoadTask task) {
      this.task = task;
   }

   public void run() {
      ToastUtil.show(this.task.activity, R.string.tips_no_device);
   }
}
