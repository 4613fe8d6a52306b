package com.elrito.health.activity;

import com.amap.api.search.poisearch.PoiItem;
import com.elrito.health.amap.PoiSelectDialog;
import com.elrito.health.amap.OnPoiSelectedListener;

/**
 * Dialog callback that takes the picked point of interest as the route destination and starts
 * navigation at once.
 */
class PoiSelectListener implements OnPoiSelectedListener {
    final NavSearchHandler2 activity;

    PoiSelectListener(NavSearchHandler2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(PoiSelectDialog sender, PoiItem selectedPoi) {
        // Start navigation with the current startSelected, which may not have been chosen yet.
        this.activity.activity.endSelected = selectedPoi.getPoint();
        this.activity.activity.endText = selectedPoi.getTitle();
        this.activity.activity.endInput.setText(this.activity.activity.endText);
        this.activity.activity.startNavigation(this.activity.activity.startSelected,
                this.activity.activity.endSelected);
    }
}
