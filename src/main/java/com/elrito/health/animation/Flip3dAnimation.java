/*
 * Animation that turns a view about its vertical axis from fromDegrees to toDegrees while shifting
 * it along the camera's z axis, pivoting on a given centre point. initialize creates the Camera
 * that every applyTransformation frame uses, so frames depend on the framework calling initialize
 * first.
 */
package com.elrito.health.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Flip3dAnimation extends Animation {
    /** 开始值 */
    private final float fromDegrees;
    /** 结束值 */
    private final float toDegrees;

    private final float centerX;
    private final float centerY;
    private final float depth;
    /** true 时深度随时间增加，false 时深度随时间减少 */
    private final boolean reverse;
    /**
     * Created in initialize rather than in the constructor, so it is null until then.
     */
    private Camera camera;

    /**
     * 创建一个旋转的动画
     */
    public Flip3dAnimation(float fromDegrees, float toDegrees, float centerX,
                           float centerY, float depth, boolean reverse) {

        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;

        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;

    }

    /*
     * (non-Javadoc)
     * @see android.view.animation.Animation#initialize(int, int, int, int)
     */
    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {

        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();

    }

    /*
     * (non-Javadoc)
     * @see
     * android.view.animation.Animation#applyTransformation(float,
     * android.view.animation.Transformation)
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float fromDegrees = this.fromDegrees;

        // Linear in interpolatedTime: going from 0 to 90 degrees at time 0.5 gives 45.
        float degrees = fromDegrees
                + ((toDegrees - fromDegrees) * interpolatedTime);

        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore bracket the changes made for one frame, so each frame starts from an
        // untransformed camera.
        camera.save();
        if (reverse) {

            camera.translate(0, 0, depth * interpolatedTime);

        } else {

            // The offset runs from depth at the start down to 0 at the end.
            camera.translate(0, 0, depth * (1f - interpolatedTime));

        }

        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the centre to the origin before the rotation and back afterwards, so the turn
        // happens about (centerX, centerY) instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

    }

}
