/*
 * Handles route search results on the UI thread for the location activity. On code 2002 it draws
 * the first stored route as an overlay, zooms to fit it and shows the step buttons with "previous"
 * disabled. On code 2004 it shows a failure toast.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.amap.RouteOverlay;
import com.elrito.health.amap.ToastUtil;

class LocationRouteHandler extends Handler {
   final GaodeMapLocationActivity activity;

   LocationRouteHandler(GaodeMapLocationActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message msg) {
      if(msg.what == 2002) {
         // A success message that arrives with no stored routes is ignored.
         if(this.activity.routes == null || this.activity.routes.size() <= 0) {
            return;
         }

         this.activity.route = this.activity.routes.get(0);
         if(this.activity.route != null) {
            this.activity.routeOverlay = new RouteOverlay(this.activity, this.activity.aMap, this.activity.route);
            this.activity.routeOverlay.addToMap();
            this.activity.routeOverlay.zoomToSpan();
            this.activity.buttonBar.setVisibility(View.VISIBLE);
            // The overlay starts on its first step, so only the "next" button gets its active
            // image.
            this.activity.previousButton.setBackgroundResource(R.drawable.prev_disable);
            this.activity.nextButton.setBackgroundResource(R.drawable.btn_route_next);
         }
      } else if(msg.what == 2004) {
         ToastUtil.show(this.activity.getApplicationContext(), "获取路线失败，暂不支持跨市路线获取");
      }

   }
}
