/*
 * Keeps the latest 100 integer readings in a synchronized list and draws them as a red line across
 * the view, scaled so the lowest reading sits at the bottom edge and the highest at the top.
 */
package com.elrito.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pulse meter's graph: the latest frame brightness values as a line, scaled to their range.
 */
public class HeartView extends SurfaceView implements SurfaceHolder.Callback {

	private static final int MAX_VALUES = 100;
	private final List<Integer> values = new ArrayList<Integer>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Drops the oldest reading once there are more than 100, keeping a sliding window.
	 */
	public synchronized void add(int value) {
		values.add(value);
		if (values.size() > MAX_VALUES) {
			values.remove(0);
		}
	}

	public synchronized void clear() {
		values.clear();
	}

	/**
	 * Returns a copy so that onDraw can iterate while other threads keep adding.
	 */
	public synchronized List<Integer> getValues() {
		return new ArrayList<Integer>(values);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		List<Integer> v = getValues();
		if (v.size() < 2) {
			return;
		}
		int min = v.get(0), max = min;
		for (int value : v) {
			min = Math.min(min, value);
			max = Math.max(max, value);
		}
		// The x step always assumes 100 slots, so fewer readings fill only the left part. The
		// divisor is at least 1, so equal readings draw a flat line at the bottom. For example,
		// height 300 with values 40 to 70 gives 10 px per unit.
		float dx = (float) getWidth() / (MAX_VALUES - 1), dy = (float) getHeight() / Math.max(1, max - min);
		for (int i = 1; i < v.size(); i++) {
			canvas.drawLine((i - 1) * dx, getHeight() - (v.get(i - 1) - min) * dy,
					i * dx, getHeight() - (v.get(i) - min) * dy, paint);
		}
	}

	/**
	 * Drawn on the window above the surface, so the surface itself stays empty.
	 */
	public HeartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		// SurfaceView skips onDraw unless this flag is cleared.
		setWillNotDraw(false);
		paint.setColor(Color.RED);
		paint.setStrokeWidth(3);
	}

}
