/*
 * Calculates routes between the start and end points on a worker thread and stores them in the
 * activity's routes. Message 2002 tells NavSearchHandler to draw the first route. Message 2004
 * carries the error text.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.route.Route;
import com.amap.api.search.route.Route.FromAndTo;

/**
 * 路径搜索子线程。
 */
class RouteCalculateTask implements Runnable {
    /**
     * 外层Activity引用
     */
    final GaoDeNavigationActivity activity;
    /**
     * 搜索的起点和终点。
     */
    private final FromAndTo fromAndTo;

    /**
     * 构造方法。
     * 
     * @param activity 外层 Activity
     * @param fromAndTo 搜索的起点和终点
     */
    RouteCalculateTask(GaoDeNavigationActivity activity, FromAndTo fromAndTo) {
        this.activity = activity;
        this.fromAndTo = fromAndTo;
    }

    @Override
    public void run() {

        try {
            // routes is assigned before 2002 is sent, because the handler reads routes.get(0).
            activity.routes = Route.calculateRoute(activity, fromAndTo, activity.pageSize);
            // Code 2002 is sent only while the progress dialog is showing and at least one route
            // exists. A null or empty result sends no message.
            if (activity.progressDialog.isShowing() && (activity.routes != null && activity.routes.size() > 0)) {
                activity.handler.sendMessage(Message.obtain(activity.handler, 2002));
            }
        } catch (AMapException e) {
            Message message = new Message();
            message.what = 2004;
            message.obj = e.getErrorMessage();
            activity.handler.sendMessage(message);
        }
    }
}
