/*
 * Counts steps from accelerometer events and shows the count in a TextSwitcher with the walked
 * distance below it, adding 0.54 per step. onSensorChanged updates the shared stepCount, distance
 * and stepArmed fields and ignores every event while stopped is true. The toggle click listener
 * and the handler are both created with this activity, and onDestroy unregisters the listener only
 * when sensorManager was set.
 */
package com.elrito.health.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

import java.text.DecimalFormat;

public class PullUpActivity extends BaseActivity implements
		SensorEventListener, ViewSwitcher.ViewFactory {
	private int stepCount;
	Button actionButton;

	// 加速度感应器
	protected SensorManager sensorManager;


	// 计步部分开始
	private TextSwitcher numberSwitcher;
	private TextView distanceText;

	// 确定一个步子
	private boolean stepArmed;

	// 停止计步控制变量
	protected boolean stopped;

	// 按钮监听器
	private View.OnClickListener clickListener = new PullUpToggleClickListener(this);
	Handler handler = new PullUpHandler(this);
	private Double distance = 0.0;

	protected Drawable drawable;

	private void bindListeners() {
		actionButton.setOnClickListener(clickListener);
	}

	// 界面初始化
	private void initViews() {
		// 计步
		actionButton = (Button) findViewById(R.id.actionButton);
		numberSwitcher = (TextSwitcher) findViewById(R.id.numberSwitcher);
		// The factory must be set before the first setText, since TextSwitcher builds its two
		// child views through makeView; each starts at text size 80.
		numberSwitcher.setFactory(this);
		distanceText = (TextView) findViewById(R.id.distanceText);
		distanceText.setTypeface(Typeface.createFromAsset(getAssets(),
				"font/arial.ttf"));
		numberSwitcher.setText(String.valueOf(0));

	}

	// 创建文本
	private TextView createTextView() {
		TextView textView = new TextView(this);
		textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		textView.setTextColor(getResources().getColor(R.color.main_height));
		textView.setTypeface(Typeface.createFromAsset(getAssets(),
				"font/arial.ttf"));
		return textView;
	}

	protected void onReset() {
	}

	@Override
	public View makeView() {
		TextView textView = createTextView();
		textView.setTextSize(80);
		return textView;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_pull_up);
		ActivityManager2.getInstance().add(this);
		initViews();
		bindListeners();
	}

	// Training left running keeps the sensor until the screen goes.
	@Override
	protected void onDestroy() {
		if (sensorManager != null)
			sensorManager.unregisterListener(this);
		super.onDestroy();
	}

	// 传感器改变时执行
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (this.stopped)
			return;
		// 计步
		double d = Math.sqrt(event.values[0] * event.values[0] + event.values[1]
				* event.values[1]);
		// Gives the magnitude of the three-axis acceleration; subtracting 9.7 leaves how far it
		// exceeds that value, e.g. readings (0, 13, 0) give 13 and then 3.3.
		d = Math.sqrt(d * d + event.values[2] * event.values[2]);

		d = d - 9.7;
		// A step needs a dip then a peak: an event with d below zero, or from another sensor, arms
		// stepArmed, and a peak above 3 with the y reading above -5 counts one step and disarms
		// it, so a peak spanning several events counts once. stepArmed starts false, so a peak
		// before any dip is not counted.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && d >= 0) {
			if (d > 3 && this.stepArmed && event.values[1] > -5) {
				this.stepCount++;
				this.distance = this.distance + 0.54;
				this.stepArmed = false;
				Animation inAnim = AnimationUtils.loadAnimation(this,
						R.anim.slide_up_in);
				Animation outAnim = AnimationUtils.loadAnimation(this,
						R.anim.slide_up_out);
				String number = String.valueOf(this.stepCount);
				numberSwitcher.setInAnimation(inAnim);
				numberSwitcher.setOutAnimation(outAnim);
				// Text size is set on the view about to be shown: one or two digits 80, three 70,
				// four 65, five or more back to 80.
				switch (number.length()) {
				case 1:
					((TextView) numberSwitcher.getNextView()).setTextSize(80);
					break;
				case 2:
					((TextView) numberSwitcher.getNextView()).setTextSize(80);
					break;
				case 3:
					((TextView) numberSwitcher.getNextView()).setTextSize(70);
					break;
				case 4:
					((TextView) numberSwitcher.getNextView()).setTextSize(65);
					break;
				default:
					((TextView) numberSwitcher.getNextView()).setTextSize(80);
					break;
				}
				numberSwitcher.setText(number);
				// Rounds to at most two decimals, so three steps show 1.62 even if the repeated
				// sums carry a tiny floating-point error.
				DecimalFormat decimalFormat = new DecimalFormat("#.##");
				distanceText.setText(decimalFormat.format((double)this.distance));
			}
		} else {
			this.stepArmed = true;
		}
	}
}
