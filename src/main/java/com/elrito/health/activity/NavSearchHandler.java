/*
 * Drives the navigation search on the UI thread, using message codes sent by the worker tasks.
 * Code 2000 offers the start POIs, and picking one triggers the end search. Code 2001 offers the
 * end POIs, and picking one triggers the route search. Code 2002 draws the first route, and 2004
 * shows an error text. Every branch dismisses the progress dialog first.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;
import com.elrito.health.R;
import com.elrito.health.amap.PoiSelectDialog;
import com.elrito.health.amap.RouteOverlay;
import com.elrito.health.amap.ToastUtil;

import java.util.List;

/**
 * 回调消息处理类。
 */
class NavSearchHandler extends Handler {
    final GaoDeNavigationActivity activity;

    NavSearchHandler(GaoDeNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2000) {
            activity.progressDialog.dismiss();
            try {
                // Only page 1 is offered. A missing or empty result falls through to the
                // no-start-result toast; the return skips that toast once a dialog is shown.
                if (activity.startResult != null) {
                    List<PoiItem> poiItems = activity.startResult.getPage(1);
                    if (poiItems != null && poiItems.size() > 0) {
                        PoiSelectDialog dialog = new PoiSelectDialog(activity, poiItems);
                        dialog.setTitle("您要找的起点是:");
                        dialog.show();
                        dialog.setOnPoiSelectedListener(new StartPoiSelectListener(this));
                        return;
                    }
                }
                ToastUtil.show(activity, "无搜索起点结果,建议重新设定...");
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2001) {
            activity.progressDialog.dismiss();
            try {
                // Mirrors the start branch for the end point, using endResult and the
                // no-end-result toast.
                if (activity.endResult != null) {
                    List<PoiItem> poiItems = activity.endResult.getPage(1);
                    if (poiItems != null && poiItems.size() > 0) {
                        PoiSelectDialog dialog = new PoiSelectDialog(activity, poiItems);
                        dialog.setTitle("您要找的终点是:");
                        dialog.show();
                        dialog.setOnPoiSelectedListener(new EndPoiSelectListener(this));
                        return;
                    }
                }
                ToastUtil.show(activity, "无搜索终点结果,建议重新设定...");
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2002) {
            activity.progressDialog.dismiss();
            // Only the first computed route is drawn. With no routes, the map and bottom panel are
            // left as they were.
            if (activity.routes != null && activity.routes.size() > 0) {
                activity.route = activity.routes.get(0);
                if (activity.route != null) {
                    // Each 2002 message creates a new overlay and stores it in mRouteOverlay.
                    // zoomToSpan fits the camera to the whole route.
                    activity.mRouteOverlay = new RouteOverlay(activity, activity.map, activity.route);
                    activity.mRouteOverlay.addToMap();
                    activity.mRouteOverlay.zoomToSpan();
                    activity.bottomPanel.setVisibility(View.VISIBLE);

                    // The walk image starts out selected, the same state WalkModeClickListener
                    // sets when no earlier step is left.
                    activity.walkModeButton.setBackgroundResource(R.drawable.pick_walk_mode_selected);
                    activity.busModeButton.setBackgroundResource(R.drawable.pick_bus_mode);
                }
            }
        } else if (msg.what == 2004) {
            activity.progressDialog.dismiss();
            // msg.obj carries the AMapException error text set by the search and route tasks.
            ToastUtil.show(activity, (String) msg.obj);
        }
    }
};
