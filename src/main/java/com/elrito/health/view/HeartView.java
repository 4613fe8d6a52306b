package com.elrito.health.view;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A placeholder surface view whose callbacks and drawing do nothing.
 */
public class HeartView extends SurfaceView implements SurfaceHolder.Callback {
	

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
	
	}

	/**
	 * It can only be built through a subclass, and it passes a null context to SurfaceView.
	 */
	protected HeartView() {
		super(null);
	}

}
