/*
 * Takes the end point picked in the POI dialog and stores its point and title on the activity. It
 * shows the title in the end input and then starts the route search.
 */
package com.elrito.health.activity;

import com.amap.api.search.poisearch.PoiItem;
import com.elrito.health.amap.OnPoiSelectedListener;
import com.elrito.health.amap.PoiSelectDialog;

class EndPoiSelectListener implements OnPoiSelectedListener {
    final NavSearchHandler handler;

    EndPoiSelectListener(NavSearchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemSelected(PoiSelectDialog dialog, PoiItem poiItem) {
        handler.activity.endPoint = poiItem.getPoint();
        handler.activity.endAddress = poiItem.getTitle();
        handler.activity.endAddressInput.setText(handler.activity.endAddress);
        // The route runs from the startPoint that StartPoiSelectListener stored earlier to the end
        // point just stored.
        handler.activity.searchRoute(handler.activity.startPoint, handler.activity.endPoint);
    }
}
