package com.elrito.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows are SlideViews: a touch goes to the row it started on, and a sideways swipe
 * slides that row instead of scrolling or clicking the list.
 */
public class SlideDeleteListView extends ListView {

	private SlideView touchedView;

	public SlideDeleteListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// pointToPosition gives an adapter position, while getChildAt wants an index among the
			// visible children, hence the subtraction.
			int position = pointToPosition((int) event.getX(), (int) event.getY());
			View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			// Picked only on ACTION_DOWN and kept for the rest of the gesture, so a slide stays
			// with the row it started on.
			touchedView = child instanceof SlideView ? (SlideView) child : null;
		}
		if (touchedView != null && touchedView.onRequireTouchEvent(event)) {
			// MOVE is swallowed so the list does not scroll while the row slides.
			if (event.getAction() != MotionEvent.ACTION_MOVE) {
				// Ends the list's own handling of this gesture, so no item click fires.
				event.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(event);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
