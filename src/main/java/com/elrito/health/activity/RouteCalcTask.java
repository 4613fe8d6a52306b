/*
 * Worker that computes routes between two points with Route.calculateRoute and stores them on
 * GaodeMapLocationActivity. It posts 2002 on success, or 2004 with the error text on failure.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;
import com.amap.api.services.route.RouteSearch;

class RouteCalcTask implements Runnable {
    final GaodeMapLocationActivity activity;
    private final LatLonPoint start;
    private final LatLonPoint end;

    RouteCalcTask(GaodeMapLocationActivity activity, LatLonPoint start, LatLonPoint end) {
        this.activity = activity;
        this.start = start;
        this.end = end;
    }

    public void run() {
        // Each run also replaces the activity's RouteSearch, with the activity as its listener.
        activity.routeSearch = new RouteSearch(activity);
        activity.routeSearch.setRouteSearchListener(activity);
        Route.FromAndTo fromAndTo = new Route.FromAndTo(start, end);

        try {
            activity.routes = Route.calculateRoute(activity, fromAndTo, 10);
            // A null or empty result returns without any message, so the handler is never told.
            if (activity.routes == null || activity.routes.size() <= 0) {
                return;
            }

            // Message.obtain sets the handler as the target and 2002 as what.
            Message msg = Message.obtain(activity.handler, 2002);
            activity.handler.sendMessage(msg);
        } catch (AMapException e) {
            Message errorMsg = new Message();
            errorMsg.what = 2004;
            // The text goes in obj, where the 2004 case of the handler reads it as a String for
            // its toast.
            errorMsg.obj = e.getErrorMessage();
            activity.handler.sendMessage(errorMsg);
        }
    }
}
