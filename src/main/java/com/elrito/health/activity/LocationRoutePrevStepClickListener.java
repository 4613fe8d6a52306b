package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

/**
 * Updates the two button images after moving to the previous route step, by whether steps remain before it.
 */
class LocationRoutePrevStepClickListener implements View.OnClickListener {
   final GaodeMapLocationActivity activity;

   LocationRoutePrevStepClickListener(GaodeMapLocationActivity activity) {
      this.activity = activity;
   }

   /**
    * The clicked view is unused.
    */
   public void onClick(View v) {
      // Does nothing until a route overlay exists.
      if(this.activity.routeOverlay != null) {
         // Only the first button's image differs between the two states.
         if(!this.activity.routeOverlay.showPrevStep()) {
            this.activity.previousButton.setBackgroundResource(R.drawable.prev_disable);
            this.activity.nextButton.setBackgroundResource(R.drawable.btn_route_next);
         } else {
            this.activity.previousButton.setBackgroundResource(R.drawable.btn_route_pre);
            this.activity.nextButton.setBackgroundResource(R.drawable.btn_route_next);
         }
      }

   }
}
