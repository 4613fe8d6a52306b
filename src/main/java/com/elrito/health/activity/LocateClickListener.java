package com.elrito.health.activity;

import android.view.View;

/**
 * Locate button: hands the click straight to the activity's stopTracking, which shows the
 * device position again.
 */
class LocateClickListener implements View.OnClickListener {
   final GaodeMapActivity activity;

   LocateClickListener(GaodeMapActivity activity) {
      this.activity = activity;
   }

   /**
    * The clicked view is ignored; any view using this listener does the same.
    */
   public void onClick(View v) {
      this.activity.stopTracking();
   }
}
