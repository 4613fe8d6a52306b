/*
 * Click handler for the map's popup menu: the items toggle the map type, send one of two track
 * queries, or start the refresh timer. After any of these it dismisses the popup.
 */
package com.elrito.health.activity;

import android.view.View;

import com.amap.api.maps.AMap;

import com.elrito.health.R;

class MapMenuClickListener implements View.OnClickListener {
   final GaodeMapActivity activity;

   MapMenuClickListener(GaodeMapActivity activity) {
      this.activity = activity;
   }

   private void toggleMapType() {
      // Flips between the normal and satellite map types; any other type becomes satellite.
      if(this.activity.map.getMapType() == AMap.MAP_TYPE_SATELLITE) {
         this.activity.map.setMapType(AMap.MAP_TYPE_NORMAL);
      } else {
         this.activity.map.setMapType(AMap.MAP_TYPE_SATELLITE);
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
            // Only this query is followed by a map reset.
            this.activity.resetMap();
            break;
         case R.id.map_menu_fourth:
            this.activity.startRefreshTimer();
      }

      // Runs for any clicked view id, including ids matched by no case.
      this.activity.mapTypePopup.dismiss();
   }
}
