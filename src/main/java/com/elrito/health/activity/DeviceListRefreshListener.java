/*
 * Answers the list's pull-to-refresh and load-more gestures by posting a runnable to the
 * activity's handler with a 2000 ms delay. The refresh runnable reruns the load task; the
 * load-more one first raises nextPage.
 */
package com.elrito.health.activity;

import com.elrito.health.view.XListView;

class DeviceListRefreshListener implements XListView.IXListViewListener {

    final DeviceListActivity activity;

    DeviceListRefreshListener(DeviceListActivity dla) {
        activity = dla;
    }

    @Override
    public void onRefresh() {
        activity.handler.postDelayed(new DeviceListRefreshRunnable(DeviceListRefreshListener.this), 2000);
    }

    @Override
    public void onLoadMore() {
        activity.handler.postDelayed(new DeviceListLoadMoreRunnable(DeviceListRefreshListener.this), 2000);
    }
}
