/*
 * Main-thread handler for the navigation input screen that reacts to search results. Codes 2000
 * and 2001 close the progress dialog and offer the first page of start or end POIs in a
 * PoiSelectDialog. Code 2004 shows the error text carried in obj. Picking an item is handled by
 * StartPoiItemSelectListener or EndPoiItemSelectListener, each of which receives this handler.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;
import com.elrito.health.amap.PoiSelectDialog;

import java.util.List;

class NavSearchHandler2 extends Handler {
    final ActivityAmapNavigationInput activity;

    NavSearchHandler2(ActivityAmapNavigationInput activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 2000) {
            activity.progressDialog.dismiss();

            try {
                if (activity.startResult != null) {
                    // Only page 1 of the paged result is offered.
                    List<PoiItem> startPois = activity.startResult.getPage(1);
                    if (startPois != null && startPois.size() > 0) {
                        PoiSelectDialog startDialog = new PoiSelectDialog(activity, startPois);
                        startDialog.setTitle("您要找的起点是:");
                        startDialog.show();
                        startDialog.setOnPoiSelectedListener(new StartPoiItemSelectListener(this));
                        // Returning here skips the no-result toast below.
                        return;
                    }
                }

                // Reached when the result is null or its first page is null or empty.
                activity.showToast("无搜索起点结果,建议重新设定...");
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2001) {
            activity.progressDialog.dismiss();

            try {
                if (activity.endResult != null) {
                    List<PoiItem> endList = activity.endResult.getPage(1);
                    if (endList != null && endList.size() > 0) {
                        PoiSelectDialog endDialog = new PoiSelectDialog(activity, endList);
                        endDialog.setTitle("您要找的终点是:");
                        endDialog.show();
                        endDialog.setOnPoiSelectedListener(new EndPoiItemSelectListener(this));
                        return;
                    }
                }

                // Reached when the end result is null or its first page is null or empty.
                activity.showToast("无搜索终点结果,建议重新设定...");
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2004) {
            activity.progressDialog.dismiss();
            // obj must hold a String, such as the error text sent by RouteCalcTask.
            activity.showToast((String) msg.obj);
        }
    }
}
