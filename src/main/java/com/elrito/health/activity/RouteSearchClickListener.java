/*
 * Starts the route search when both address inputs hold text. It stores the trimmed start and end
 * addresses, swaps the search panel for the route panel and begins with the start point search.
 * Otherwise it shows a setup prompt.
 */
package com.elrito.health.activity;

import android.text.TextUtils;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;

/**
 * 设置查询条件事件监听器。
 */
class RouteSearchClickListener implements View.OnClickListener {
    final GaoDeNavigationActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主Activity
     */
    RouteSearchClickListener(GaoDeNavigationActivity activity) {
        this.activity = activity; 
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(activity.endAddressInput.getText())
                && !TextUtils.isEmpty(activity.startAddressInput.getText())) {
            activity.startAddress = activity.startAddressInput.getText().toString().trim();
            activity.endAddress = activity.endAddressInput.getText().toString().trim();
            activity.searchPanel.setVisibility(View.GONE);
            activity.routePanel.setVisibility(View.VISIBLE);
            // The chain begins here. Selecting a start POI calls searchEnd, and selecting an end
            // POI then runs the route search.
            activity.searchStart();
        } else {
            ToastUtil.show(activity, R.string.tip_please_setup_search);
        }
    }
}
