package com.elrito.health.activity;

import android.view.View;

/**
 * Handles the map menu popup entries, then always dismisses the popup.
 */
class MapMenuClickListener implements View.OnClickListener {
   final GaodeMapActivity activity;

   MapMenuClickListener(GaodeMapActivity activity) {
      this.activity = activity;
   }

   private void toggleMapType() {
      // Flips between map types 1 and 2; any type other than 2 becomes 2.
      if(this.activity.map.getMapType() == 2) {
         this.activity.map.setMapType(1);
      } else {
         this.activity.map.setMapType(2);
      }

   }

   public void onClick(View v) {
      switch(v.getId()) {
         case 2131427900:
            this.toggleMapType();
            break;
         case 2131428161:
            this.activity.queryTrackData("SheFang");
            break;
         case 2131428162:
            this.activity.queryTrackData("CheFang");
            // Cancel also clears the map after the query is started.
            this.activity.resetMap();
            break;
         case 2131428164:
            this.activity.startRefreshTimer();
      }

      this.activity.mapTypePopup.dismiss();
   }
}
