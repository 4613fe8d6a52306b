package com.elrito.health.activity;

import android.view.View;

/**
 * Updates the two button images according to whether the layer is currently shown.
 */
class LayerToggleClickListener implements View.OnClickListener {
   final GaodeMapLocationActivity activity;

   LayerToggleClickListener(GaodeMapLocationActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // Does nothing until a route overlay exists.
      if(this.activity.mapDataHolder != null) {
         // Only the second button's image differs between the two states.
         if(!this.activity.mapDataHolder.isLayerShown()) {
            this.activity.previousButton.setBackgroundResource(2130837549);
            this.activity.nextButton.setBackgroundResource(2130837693);
         } else {
            this.activity.previousButton.setBackgroundResource(2130837549);
            this.activity.nextButton.setBackgroundResource(2130837548);
         }
      }

   }
}
