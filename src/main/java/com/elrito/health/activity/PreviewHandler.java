/*
 * Handler that re-arms a one-shot preview callback on the shared camera and redraws the graph, so
 * each message lets one more frame through.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

class PreviewHandler extends Handler {
    final HeartActivity activity;

    PreviewHandler(HeartActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        HeartActivity.camera.setOneShotPreviewCallback(activity);
        activity.graphView.invalidate();
    }
}
