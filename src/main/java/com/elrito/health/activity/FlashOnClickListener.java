/*
 * Click handler that starts a heart measurement. It turns on the torch of HeartActivity's static
 * camera, starts the preview with the activity as frame callback, binds the preview surface, and
 * then calls startMeasuring.
 */
package com.elrito.health.activity;

import android.hardware.Camera;
import android.view.View;

import java.io.IOException;

class FlashOnClickListener implements View.OnClickListener {
    final HeartActivity activity;

    FlashOnClickListener(HeartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Camera.Parameters parameters = HeartActivity.camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        HeartActivity.camera.setParameters(parameters);
        HeartActivity.camera.startPreview();
        HeartActivity.camera.setPreviewCallback(activity);

        try {
            // A failure to bind the surface is only printed; startMeasuring still runs.
            HeartActivity.camera.setPreviewDisplay(activity.surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        activity.startMeasuring();
    }
}
