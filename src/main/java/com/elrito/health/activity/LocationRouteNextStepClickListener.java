package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

/**
 * Updates the two button images after moving to the next route step, by whether steps remain after it.
 */
class LocationRouteNextStepClickListener implements View.OnClickListener {
   final GaodeMapLocationActivity activity;

   LocationRouteNextStepClickListener(GaodeMapLocationActivity activity) {
      this.activity = activity;
   }

   /**
    * The clicked view is unused.
    */
   public void onClick(View v) {
      // Does nothing until a route overlay exists.
      if(this.activity.routeOverlay != null) {
         // Only the second button's image differs between the two states.
         if(!this.activity.routeOverlay.showNextStep()) {
            this.activity.previousButton.setBackgroundResource(R.drawable.btn_route_pre);
            this.activity.nextButton.setBackgroundResource(R.drawable.next_disable);
         } else {
            this.activity.previousButton.setBackgroundResource(R.drawable.btn_route_pre);
            this.activity.nextButton.setBackgroundResource(R.drawable.btn_route_next);
         }
      }

   }
}
