/*
 * Sit-up counter driven by orientation sensor events: onSensorChanged reads the Y-axis pitch, and
 * the canCount flag lets each sit-up be counted once. A reading beyond 55 degrees, or an event
 * from another sensor type, sets the flag. A later pitch between 30 and 55 degrees then adds one
 * to the count and 0.54 to the calories, and clears the flag. The count is shown in a TextSwitcher
 * whose views come from makeView, with a slide animation and a font size chosen by digit count.
 * Events are ignored while paused is true, and onDestroy unregisters the listener when a
 * sensorManager has been set.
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

/**
 * 活动界面：仰卧起坐，显示起坐次数和消耗的卡路里
 * 
 */
public class SitUpActivity extends BaseActivity implements SensorEventListener,
		ViewSwitcher.ViewFactory {

	/**
	 * Starts false, so the first count needs a reading past 55 degrees before any reading in the
	 * counting window.
	 */
	private boolean canCount;
	private TextSwitcher countSwitcher;
	protected Drawable backgroundDrawable;
	private TextView caloriesText;
	protected SensorManager sensorManager;
	/**
	 * Holds the last Y-axis value, read from event.values[1] for each event that is not paused.
	 */
	private float pitch = 0F;
	private int sitUpCount;
	Button actionButton;
	private View.OnClickListener clickListener = new SitUpToggleClickListener(this);
	protected boolean paused;
	Handler handler = new SitUpHandler(this);
	/**
	 * Running total, 0.54 per counted sit-up; 3 sit-ups make about 1.62.
	 */
	private Double totalCalories = 0.0;

	/**
	 * 绑定事件监听器
	 */
	private void setupListeners() {
		actionButton.setOnClickListener(clickListener);
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		actionButton = (Button) findViewById(R.id.btn_action_situp);
		countSwitcher = (TextSwitcher) findViewById(R.id.textSwitcher1);
		// The factory must be set before setText, since setFactory builds the switcher's two
		// TextViews through makeView.
		countSwitcher.setFactory(this);
		caloriesText = (TextView) findViewById(R.id.tv_situp_caloriescount_content);
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/arial.ttf");
		caloriesText.setTypeface(tf);
		countSwitcher.setText("0");
	}

	protected void reset() {
	}

	/**
	 * 创建TextSwitcher需要实现的方法
	 * 
	 * @return
	 */
	public View makeView() {
		// Called by setFactory for each of the switcher's two views; both start at size 80, which
		// onSensorChanged may later change per count.
		TextView t = createNumberView();
		t.setTextSize(80);
		return t;
	}

	private TextView createNumberView() {
		TextView t = new TextView(this);
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		t.setTextColor(getResources().getColor(R.color.situp_timer_color));
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/arial.ttf");
		t.setTypeface(tf);
		return t;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_situp);
		// 添加Activity方便关闭
		ActivityManager2.getInstance().add(this);
		bindViews();
		setupListeners();
	}

	// Training left running keeps the sensor until the screen goes.
	@Override
	protected void onDestroy() {
		// Guarded because sensorManager is only a field here and may still be null when the screen
		// closes.
		if (sensorManager != null)
			sensorManager.unregisterListener(this);
		super.onDestroy();
	}

	public void onSensorChanged(SensorEvent event) {
		// While paused the event is skipped entirely, so canCount keeps its state across the
		// pause.
		if (!paused) {
			// The pitch is stored before the sensor type is checked, so events from other sensors
			// also overwrite it.
			pitch = event.values[1];// 角度值:Y轴
			// 方向传感器的角度在55度以内，且大于30度并允许计数时才计数一次
			if (event.sensor.getType() == Sensor.TYPE_ORIENTATION
					&& Math.abs(pitch) <= 55) {
				// Example pitches 60, 40, 45, 60, 35: 60 arms the flag, 40 counts 1 (0.54), 45
				// does nothing, 60 re-arms, and 35 counts 2 (1.08).
				if (Math.abs(pitch) > 30 && canCount == true) {
					sitUpCount = sitUpCount + 1;
					// 一次起坐0.54卡路里
					totalCalories = 0.54 + totalCalories;
					// Clearing the flag here stops more readings in the 30 to 55 window from
					// counting until the pitch leaves it again.
					canCount = false;
					// 数字加载动画效果
					Animation in = AnimationUtils.loadAnimation(this,
							R.anim.slide_in_right);
					Animation out = AnimationUtils.loadAnimation(this,
							R.anim.slide_in_left);
					String sitUpCountStr = String.valueOf(sitUpCount);
					countSwitcher.setInAnimation(in);
					countSwitcher.setOutAnimation(out);

					// The size goes on the incoming view before setText: 1 or 2 digits give 80, 3
					// give 70, 4 give 65, and 5 or more go back to 80.
					switch (sitUpCountStr.length()) {
					case 1:
						((TextView) countSwitcher.getNextView()).setTextSize(80);
						break;
					case 2:
						((TextView) countSwitcher.getNextView()).setTextSize(80);
						break;
					case 3:
						((TextView) countSwitcher.getNextView()).setTextSize(70);
						break;
					case 4:
						((TextView) countSwitcher.getNextView()).setTextSize(65);
						break;
					default:
						((TextView) countSwitcher.getNextView()).setTextSize(80);
						break;
					}

					countSwitcher.setText(sitUpCountStr);
					// "#.##" shows at most two decimals and drops trailing zeros, so 1.08 stays
					// 1.08 and 2.7 shows as 2.7.
					caloriesText.setText(new DecimalFormat("#.##")
							.format(totalCalories));
				}
			} else // 角度超过55度（或非方向传感器）时，允许下一次计数
				canCount = true;
		}
	}
}
