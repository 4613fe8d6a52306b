/*
 * Closes the activity's progress dialog on the UI thread if one exists; posted at the end of every
 * trace load attempt.
 */
package com.elrito.health.activity;

class DismissProgressRunnable implements Runnable {
   final TraceLoadTask task;

   DismissProgressRunnable(TraceLoadTask task) {
      this.task = task;
   }

   public void run() {
      if(this.task.activity.progressDialog != null) {
         this.task.activity.progressDialog.dismiss();
      }

   }
}
