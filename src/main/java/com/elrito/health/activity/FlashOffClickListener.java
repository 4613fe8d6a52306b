/*
 * Click handler for HeartActivity that switches the shared static camera's flash off and then
 * tells the activity to stop measuring.
 */
package com.elrito.health.activity;

import android.hardware.Camera;
import android.view.View;

class FlashOffClickListener implements View.OnClickListener {
    final HeartActivity activity;

    FlashOffClickListener(HeartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Parameters are read, changed and written back, because Camera applies a flash mode only
        // through setParameters.
        Camera.Parameters parameters = HeartActivity.camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        HeartActivity.camera.setParameters(parameters);
        activity.stopMeasuring();
    }
}
