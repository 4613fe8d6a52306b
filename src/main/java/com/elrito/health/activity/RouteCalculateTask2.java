package com.elrito.health.activity;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.route.Route;

/**
 * Runs the route search off the UI thread and reports the outcome to the activity's route
 * handler by message code.
 */
class RouteCalculateTask2 implements Runnable {
   final GaodeMapActivity activity;
   private final Route.FromAndTo route;

   RouteCalculateTask2(GaodeMapActivity activity, Route.FromAndTo route) {
      this.activity = activity;
      this.route = route;
   }

   public void run() {
      try {
         this.activity.routes = Route.calculateRoute(this.activity, this.route, 10);
         if(this.activity.routes != null && this.activity.routes.size() > 0) {
            // Code 2002 is sent only for a non-empty result; an empty or null list sends nothing,
            // so the handler shows neither a route nor an error.
            this.activity.routeHandler.sendMessage(Message.obtain(this.activity.routeHandler, 2002));
         }
      } catch (AMapException e) {
         // Code 2004 carries the search error text in obj.
         Message msg = new Message();
         msg.what = 2004;
         msg.obj = e.getErrorMessage();
         this.activity.routeHandler.sendMessage(msg);
      }

   }
}
