package com.elrito.health.animation;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class FlipAnimationHelper {
    /**
     * Setup a new 3D rotation on the container view.
     *
     * @param start
     *            the start angle at which the rotation must begin
     * @param end
     *            the end angle of the rotation
     */
    public static void flipView(float start, float end, final View container,
                                Handler handler) {

        // Taken at call time, so the container must already be laid out. With width and height
        // still 0, the flip pivots on the corner.
        final float centerX = container.getWidth() / 2.0f;
        final float centerY = container.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Flip3dAnimation rotation = new Flip3dAnimation(start, end,
                centerX, centerY, 200.0f, true);
        rotation.setDuration(250);
        rotation.setInterpolator(new AccelerateInterpolator());

        // The second stage always starts at -90, so it matches a first stage that ends at 90 or
        // -90.
        final Flip3dAnimation rotation2 = new Flip3dAnimation(-90, 0, centerX,
                centerY, 200.0f, false);
        rotation2.setDuration(250);
        rotation2.setInterpolator(new DecelerateInterpolator());

        // Message with what 1 and the container as obj, handed to handler when the second stage
        // ends.
        final Message toFrontMsg = handler.obtainMessage();
        toFrontMsg.obj = container;
        toFrontMsg.what = 1;

        // Chaining through the listener runs the second stage only after the first one finishes.
        rotation.setAnimationListener(new StartNextAnimationListener(container, rotation2));
        rotation2.setAnimationListener(new MessageOnEndListener(handler,
                toFrontMsg));

        container.startAnimation(rotation);
    }
}
