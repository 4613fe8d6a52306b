/*
 * Animates a container's children between their laid-out positions and points on an arc. The
 * constructor captures one nineoldandroids ViewPropertyAnimator per child present at that moment.
 * expand works out each child's arc point from angle, radius, mode and the two sign factors, makes
 * the child visible and animates it out. collapse animates each child back to its layout position
 * and, through HideOnEndListener, hides it when its animator ends; that listener reads the shared
 * expanded flag. createRotateAnimation is a standalone helper that builds a rotation about a
 * view's own centre.
 */
package com.elrito.health.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形布局，显示子布局的位置视图等，带有动画效果
 *
 */
public class CircleMenuLayout {

    // 角度
    private double angle;
    // 半径
    public int radius;

    // 缩放因子 横向
    private byte scaleX;
    // 缩放因子 纵向
    private byte scaleY;

    /** 动画记录管理器 */
    private List<com.nineoldandroids.view.ViewPropertyAnimator> animators;

    /** 圆盘容器 */
    private ViewGroup container;

    /**
     * Compared with the MODE_ constants in expand to choose the trig formula; any value other than
     * 2, 4 or 8 takes the default branch.
     */
    private int mode;

    /**
     * Fixed at construction and used for the arc step, while the loops use the live child count,
     * so the container must not gain children afterwards or animators.get(i) runs past the list.
     */
    private int childCount;

    public static byte MODE_1 = 1;
    public static byte MODE_2 = 2;
    public static byte MODE_3 = 3;
    public static byte MODE_4 = 4;
    public static byte MODE_5 = 5;
    public static byte MODE_6 = 6;
    public static byte MODE_7 = 7;
    public static byte MODE_8 = 8;

    /**
     * Shared with HideOnEndListener: if a collapse finishes after expand has run again, the item
     * is left visible.
     */
    boolean expanded;

    /**
     * Spreads the container's children over an arc of the given angle and radius; scaleX and scaleY
     * (1 or -1) say in which direction each axis grows. Each child gets its own animator.
     */
    public CircleMenuLayout(ViewGroup container, int mode, double angle, int radius, byte scaleX, byte scaleY) {
        this.container = container;
        this.mode = mode;
        this.angle = angle;
        this.radius = radius;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.childCount = container.getChildCount();
        this.animators = new ArrayList<com.nineoldandroids.view.ViewPropertyAnimator>();
        for (int i = 0; i < childCount; i++) {
            animators.add(com.nineoldandroids.view.ViewPropertyAnimator.animate(container.getChildAt(i)));
        }
    }

    public static Animation createRotateAnimation(float fromDegrees, float toDegrees,
                                                  int duration) {

        // The pivot is at half the view's width and height, so the view spins about its centre;
        // fillAfter keeps the final angle once the animation is over.
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        return rotate;
    }

    /** 展开 */
    public void expand(int durationMillis) {
        expanded = true;

        for (int i = 0; i < container.getChildCount(); i++) {

            // Every child must be a LinearLayout or this cast throws.
            LinearLayout v = (LinearLayout) container.getChildAt(i);

            double x;
            double y;

            // Degrees between neighbouring children: an angle of 90 with 3 children gives 45, so
            // the children sit at 0, 45 and 90 degrees.
            double step = angle / (childCount - 1);

            // With radius 100 in the default branch, 0 degrees gives x=0, y=100 and 90 degrees
            // gives x=100, y=0. MODE_4 and MODE_8 swap sin and cos, and MODE_2 shifts every angle
            // by 40 degrees.
            if (mode == CircleMenuLayout.MODE_4 || mode == CircleMenuLayout.MODE_8) {
                x = radius * Math.cos(step * i * Math.PI / 180);
                y = radius * Math.sin(step * i * Math.PI / 180);
            } else if (mode == CircleMenuLayout.MODE_2) {
                x = radius * Math.sin(((step * i) + 40) * Math.PI / 180);
                y = radius * Math.cos(((step * i) + 40) * Math.PI / 180);
            } else {
                x = radius * Math.sin(step * i * Math.PI / 180);
                y = radius * Math.cos(step * i * Math.PI / 180);
            }


            final com.nineoldandroids.view.ViewPropertyAnimator animator = animators.get(i);
            // remove other listeners
            animator.setListener(null);

            v.setVisibility(View.VISIBLE);
            // The axes cross over: y times scaleX is the horizontal offset and x times scaleY the
            // vertical one, both measured from the child's layout position. In the default branch
            // the first child therefore moves 100*scaleX sideways and the last one 100*scaleY
            // vertically.
            animator.x((float) (v.getLeft() + y * scaleX)).y(
                    (float) (v.getTop() + x * scaleY));
        }
    }

    /** 伸缩 */
    public void collapse(int durationMillis) {
        expanded = false;

        for (int i = 0; i < container.getChildCount(); i++) {
            LinearLayout v = (LinearLayout) container.getChildAt(i);

            final com.nineoldandroids.view.ViewPropertyAnimator animator = animators.get(i);
            animator.setListener(null);
            // The targets are the layout left and top, which removes the offset expand added.
            animator.x(v.getLeft()).y(v.getTop());
            // hide each item once its animation has ended
            animator.setListener(new HideOnEndListener(this, v));
        }
    }
}
