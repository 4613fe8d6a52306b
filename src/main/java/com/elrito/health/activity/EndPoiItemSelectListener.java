package com.elrito.health.activity;

import com.amap.api.search.poisearch.PoiItem;
import com.elrito.health.amap.PoiSelectDialog;
import com.elrito.health.amap.OnPoiSelectedListener;

/**
 * Dialog callback that takes the picked point of interest as the route destination and starts
 * navigation at once.
 */
class EndPoiItemSelectListener implements OnPoiSelectedListener {
    /**
     * The handler is only used to reach the activity that holds the route fields.
     */
    final NavSearchHandler2 handler;

    EndPoiItemSelectListener(NavSearchHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onItemSelected(PoiSelectDialog sender, PoiItem selectedPoi) {
        // Start navigation with the current startSelected, which may not have been chosen yet.
        this.handler.activity.endSelected = selectedPoi.getPoint();
        this.handler.activity.endText = selectedPoi.getTitle();
        // The box shows the same title stored in endText, so the two stay in step.
        this.handler.activity.endInput.setText(this.handler.activity.endText);
        this.handler.activity.startNavigation(this.handler.activity.startSelected,
                this.handler.activity.endSelected);
    }
}
