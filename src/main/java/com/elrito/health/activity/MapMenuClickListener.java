package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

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
         case R.id.map_menu_first:
            this.toggleMapType();
            break;
         case R.id.map_menu_second:
            this.activity.queryTrackData("SheFang");
            break;
         case R.id.map_menu_third:
            this.activity.queryTrackData("CheFang");
            // Cancel also clears the map after the query is started.
            this.activity.resetMap();
            break;
         case R.id.map_menu_fourth:
            this.activity.startRefreshTimer();
      }

      this.activity.mapTypePopup.dismiss();
   }
}
