/*
 * UI-thread handler driven by message codes: 0 updates the loading bar and its text, 1 shows the
 * bottom panel and hides the top one, and 2 does the reverse. Any other code changes nothing.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProgressHandler extends Handler {
   final GaodeMapActivity activity;

   ProgressHandler(GaodeMapActivity activity) {
      this.activity = activity;
   }

   private void showMapPanel() {
      this.activity.bottomLayout.setVisibility(View.GONE);
      this.activity.topLayout.setVisibility(View.VISIBLE);
   }

   private void showListPanel() {
      this.activity.bottomLayout.setVisibility(View.VISIBLE);
      this.activity.topLayout.setVisibility(View.GONE);
   }

   private void updateProgress() {
      // Guards the division against a zero pointIndex and skips the update while trackPoints is
      // null.
      if(this.activity.pointIndex != 0 && this.activity.trackPoints != null) {
         // Track points over pointIndex, as a percentage; for example, 30 points with pointIndex
         // 60 gives 50.0.
         float percent = (float)this.activity.trackPoints.size() / (float)this.activity.pointIndex * 100.0F;
         this.activity.loadingProgress.setProgress((int)percent);
         this.activity.distanceText.setText("已完成：" + percent + "%");
      }

   }

   public void handleMessage(Message msg) {
      switch(msg.what) {
         case 0:
            this.updateProgress();
            break;
         case 1:
            this.showListPanel();
            break;
         case 2:
            this.showMapPanel();
      }

      super.handleMessage(msg);
   }
}
