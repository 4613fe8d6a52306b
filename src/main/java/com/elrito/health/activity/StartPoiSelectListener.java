/*
 * Takes the start point picked in the POI dialog and stores its point and title on the activity.
 * It shows the title in the start input and then runs the end point search.
 */
package com.elrito.health.activity;

import com.amap.api.search.poisearch.PoiItem;
import com.elrito.health.amap.OnPoiSelectedListener;
import com.elrito.health.amap.PoiSelectDialog;

class StartPoiSelectListener implements OnPoiSelectedListener {
    final NavSearchHandler handler;

    StartPoiSelectListener(NavSearchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemSelected(PoiSelectDialog dialog, PoiItem poiItem) {
        handler.activity.startPoint = poiItem.getPoint();
        handler.activity.startAddress = poiItem.getTitle();
        handler.activity.startAddressInput.setText(handler.activity.startAddress);
        // The end search runs only after the start is set, so startPoint is ready when
        // EndPoiSelectListener runs the route search.
        handler.activity.searchEnd();
    }

}
