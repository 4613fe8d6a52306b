/*
 * Gives a touched view a rubber-band drag: vertical moves shift it, or each of its children, by
 * half the finger's travel, and release or cancel animates everything back over 200 ms. The first
 * touch fixes the mode for good. A ViewGroup with children has their tops and bottoms recorded,
 * while any other view moves itself. originalBounds doubles as the moved flag: it is filled at the
 * first move and emptied when a return animation ends, and enabled blocks touches while that
 * animation runs.
 */
package com.elrito.health.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ElasticTouchListener implements View.OnTouchListener {
	Rect originalBounds = new Rect();
	boolean enabled = true;
	View targetView;
	View[] childViews;
	int[] childTops;
	int[] childBottoms;
	private float lastY;

	/**
	 * The animation only moves what is drawn, so each end callback lays the view out again at its
	 * recorded place. Children that are not visible at release are not animated and stay where the
	 * drag left them.
	 */
	public void springBack() {
		if (childViews == null) {
			TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, originalBounds.top - targetView.getTop());
			translateAnimation.setDuration(200);
			translateAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					enabled = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					targetView.clearAnimation();
					targetView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
					originalBounds.setEmpty();
					enabled = true;
				}
			});
			targetView.startAnimation(translateAnimation);
		} else {
			for (int i = 0; i < childViews.length; i++) {
				final View childView = childViews[i];
				final int index = i;
				if (childView.getVisibility() == View.VISIBLE) {
					TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, childTops[i] - childView.getTop());
					translateAnimation.setDuration(200);
					translateAnimation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
							enabled = false;
						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							childView.clearAnimation();
							childView.layout(childView.getLeft(), childTops[index], childView.getRight(), childBottoms[index]);
							originalBounds.setEmpty();
							enabled = true;
						}
					});
					childView.startAnimation(translateAnimation);
				}
			}
		}
	}

	public boolean hasMoved() {
		return !originalBounds.isEmpty();
	}

	public boolean isDraggable() {
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Runs once, on the first touch; later touches reuse the recorded views and positions.
		if (targetView == null && childViews == null) {
			if (v instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) v;
				int childCount = group.getChildCount();
				if (childCount > 0) {
					childViews = new View[childCount];
					childTops = new int[childCount];
					childBottoms = new int[childCount];
					for (int i = 0; i < childCount; i++) {
						childViews[i] = group.getChildAt(i);
						childTops[i] = childViews[i].getTop();
						childBottoms[i] = childViews[i].getBottom();
					}
				}
			}
			targetView = v;
		}

		if (!enabled || (targetView == null && childViews == null)) {
			return false;
		}
		// Handle motion event

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				lastY = event.getY();
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				float currentY = event.getY();
				// Zero marks "no previous Y" after ACTION_UP or ACTION_CANCEL, so the first move
				// produces no jump.
				if (lastY == 0) {
					lastY = currentY;
				}
				// A positive dy means the finger moved up. Integer halving gives the elastic feel,
				// so an 11 px move shifts the view by 5 px.
				int dy = (int) (lastY - currentY);
				lastY = currentY;

				// Handle a draggable event
				if (isDraggable()) {
					// Captured once per gesture; in children mode only its non-emptiness matters,
					// as the moved flag.
					if (originalBounds.isEmpty()) {
						originalBounds.set(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());
					}
					if (childViews != null) {
						for (int i = 0; i < childViews.length; i++) {
							final View childView = childViews[i];
							childView.layout(childView.getLeft(), childView.getTop() - dy / 2, childView.getRight(),
									childView.getBottom() - dy / 2);
						}
					} else {
						targetView.layout(targetView.getLeft(), targetView.getTop() - dy / 2, targetView.getRight(), targetView.getBottom() - dy / 2);
					}
				}
				targetView.invalidate();
				break;
			}
			// A parent that takes over the drag ends the gesture with a cancel, which springs back too.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				lastY = 0;
				if (hasMoved()) {
					springBack();
				}
				targetView.invalidate();
				break;
			}
		}
		// Consuming every event keeps the whole gesture coming to this listener.
		return true;
	}
}
