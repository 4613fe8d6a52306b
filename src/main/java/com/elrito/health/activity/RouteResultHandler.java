/*
 * Handles route search results on the UI thread for the map activity. Code 2002 draws the first
 * stored route as an overlay, zooms to fit it and shows the route controls with "previous"
 * disabled. Code 2004 shows a failure toast.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.amap.RouteOverlay;
import com.elrito.health.amap.ToastUtil;

class RouteResultHandler extends Handler {
   final GaodeMapActivity activity;

   RouteResultHandler(GaodeMapActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message msg) {
      if(msg.what == 2002) {
         // A success message with no stored routes is ignored.
         if(this.activity.routes == null || this.activity.routes.size() <= 0) {
            return;
         }

         // Only the first of the calculated routes is drawn.
         this.activity.route = this.activity.routes.get(0);
         if(this.activity.route != null) {
            this.activity.routeOverlay = new RouteOverlay(this.activity, this.activity.map, this.activity.route);
            this.activity.routeOverlay.addToMap();
            this.activity.routeOverlay.zoomToSpan();
            this.activity.mapControlLayout.setVisibility(View.VISIBLE);
            this.activity.prevStepButton.setBackgroundResource(R.drawable.prev_disable);
            this.activity.nextStepButton.setBackgroundResource(R.drawable.btn_route_next);
         }
      } else if(msg.what == 2004) {
         ToastUtil.show(this.activity.getApplicationContext(), "获取路线失败，暂不支持跨市路线获取");
      }

   }
}
