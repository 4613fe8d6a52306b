package com.elrito.health.activity;

import android.view.View;

/**
 * Click handler that hands the click straight to the activity's stopTracking.
 */
class ActivityButtonListener implements View.OnClickListener {
   final GaodeMapActivity activity;

   ActivityButtonListener(GaodeMapActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.stopTracking();
   }
}
