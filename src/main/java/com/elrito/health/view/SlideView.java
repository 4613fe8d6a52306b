package com.elrito.health.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.util.DensityUtil;

/**
 * List row that slides left to reveal a delete area (id messages_listview_ugly_stick) behind its
 * content. States passed to the listener: 0 closed, 1 sliding, 2 fully open.
 */
public class SlideView extends LinearLayout {

	public interface OnSlideListener {
		void onSlide(View view, int state);
	}

	private final LinearLayout contentHolder;
	private final int holderWidth;
	private final Scroller scroller;
	private OnSlideListener listener;
	private float lastX, lastY;

	public SlideView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		scroller = new Scroller(context);
		holderWidth = DensityUtil.dip2px(context, 80);
		contentHolder = new LinearLayout(context);
		// Content fills the whole width, so the delete area added after it sits past the right
		// edge; scroll x from 0 to holderWidth brings it into view.
		addView(contentHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		RelativeLayout holder = new RelativeLayout(context);
		holder.setId(R.id.messages_listview_ugly_stick);
		holder.setBackgroundColor(Color.RED);
		TextView deleteText = new TextView(context);
		deleteText.setText(R.string.text_delete);
		deleteText.setTextColor(Color.WHITE);
		deleteText.setGravity(Gravity.CENTER);
		holder.addView(deleteText, new RelativeLayout.LayoutParams(holderWidth, LayoutParams.MATCH_PARENT));
		addView(holder, new LayoutParams(holderWidth, LayoutParams.MATCH_PARENT));
	}

	public void setContentView(View view) {
		contentHolder.removeAllViews();
		contentHolder.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnSlideListener(OnSlideListener l) {
		listener = l;
	}

	/** Closes at once, without animation. */
	public void reset() {
		scroller.abortAnimation();
		scrollTo(0, 0);
	}

	/** Slides closed. */
	public void shrink() {
		smoothScrollTo(0);
	}

	private void smoothScrollTo(int x) {
		// Takes 200 ms from wherever the row is now; invalidate leads to computeScroll, which
		// steps the animation.
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Runs each frame: moves to the scroller's current x and asks for another frame until the
		// animation ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	/**
	 * Fed by SlideDeleteListView with the touches on this row; returns true while the row is being
	 * slid sideways.
	 */
	public boolean onRequireTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		boolean sliding = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The finger takes over from a running slide; sliding stays false so the list still
			// gets the down.
			scroller.abortAnimation();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = x - lastX;
			// Slides when the move is more sideways than vertical, or once the row is already off
			// 0 so it keeps following the finger.
			if (Math.abs(dx) > Math.abs(y - lastY) || getScrollX() != 0) {
				// A finger moving left (negative dx) opens the row; clamped to 0..holderWidth,
				// e.g. width 160, scroll 100 and dx -80 give 160.
				scrollTo(Math.max(0, Math.min(holderWidth, (int) (getScrollX() - dx))), 0);
				sliding = true;
				if (listener != null) {
					listener.onSlide(this, 1);
				}
			}
			break;
		default:
			// Returning true makes the list cancel, so a slid row never also counts as a click.
			sliding = getScrollX() != 0;
			// Snaps to the nearer end: with width 160, 81 opens and 80 closes. The listener hears
			// 0 even after a plain tap.
			boolean open = getScrollX() > holderWidth / 2;
			smoothScrollTo(open ? holderWidth : 0);
			if (listener != null) {
				listener.onSlide(this, open ? 2 : 0);
			}
			break;
		}
		// Kept on every event, so the first move is measured from the down point.
		lastX = x;
		lastY = y;
		return sliding;
	}
}
