package com.elrito.health.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.util.YuvDecoder;
import com.elrito.health.view.HeartView;

import java.util.Timer;

/**
 * Camera pulse meter: with the torch on and a fingertip on the lens, the brightness of a preview
 * frame's red pixels (YuvDecoder) rises and falls with the pulse. A beat is a fall below the
 * running average; the pulse is the mean beat rate since measuring started, and the graph shows
 * the brightness. While measuring, a timer asks for one frame every 50 ms.
 */
public class HeartActivity extends BaseActivity implements Camera.PreviewCallback {

	/**
	 * Static, so it stays set across instances; it is null between onPause and the next onResume.
	 */
	static Camera camera;
	SurfaceHolder surfaceHolder;
	Handler handler = new PreviewHandler(this);
	HeartView graphView;
	private TextView pulseView;
	private Timer timer;
	private double average;
	private boolean belowAverage;
	private int beats;
	private long firstBeat, lastBeat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_heart);
		ActivityManager2.getInstance().add(this);
		pulseView = (TextView) findViewById(R.id.heart_pulse);
		graphView = (HeartView) findViewById(R.id.heart_graph);
		surfaceHolder = ((SurfaceView) findViewById(R.id.heart_preview)).getHolder();
		findViewById(R.id.heart_flash_on).setOnClickListener(new FlashOnClickListener(this));
		findViewById(R.id.heart_flash_off).setOnClickListener(new FlashOffClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
	}

	@Override
	protected void onPause() {
		stopMeasuring();
		// stopMeasuring runs first because it still uses the camera before release.
		camera.release();
		camera = null;
		super.onPause();
	}

	void startMeasuring() {
		// Cancels any earlier timer so only one asks for frames.
		stopTimer();
		// A zero average makes the next frame seed it.
		average = 0;
		beats = 0;
		pulseView.setText("");
		graphView.clear();
		timer = new Timer();
		// No initial delay, then a 50 ms period, so at most about 20 frames a second.
		timer.schedule(new HeartTimerTask(this), 0, 50L);
	}

	void stopMeasuring() {
		stopTimer();
		camera.setPreviewCallback(null);
		camera.stopPreview();
	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Drops frame requests the cancelled timer already queued.
		handler.removeMessages(1);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		Camera.Size size = cam.getParameters().getPreviewSize();
		int value = YuvDecoder.meanRedLuma(data, size.width, size.height);
		graphView.add(value);
		if (value < average && !belowAverage) {
			long now = SystemClock.elapsedRealtime();
			// The first beat only marks the start; rates need at least two.
			if (beats++ == 0) {
				firstBeat = now;
			} else {
				lastBeat = now;
				// Guards against dividing by zero when two beats share a timestamp.
				if (lastBeat > firstBeat) {
					pulseView.setText(getString(R.string.heart_pulse,
							(int) (60000L * (beats - 1) / (lastBeat - firstBeat))));
				}
			}
		}
		belowAverage = value < average;
		// Example: average 100 and value 110 give 101.
		average = average == 0 ? value : average * 0.9 + value * 0.1;
	}
}
