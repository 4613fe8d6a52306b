/*
 * Shows current pedometer figures and polls for them on a timer while the screen is in the
 * foreground. onResume starts a new Timer that runs PassometerPollTask at once and then every 20
 * seconds; onPause and onStop cancel it. The header add button, the toggle and the step icon get
 * listener objects created with this activity. doReClick opens the second pedometer screen.
 * doReset runs PedometerResetRunnable on a new thread when a device location is known.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX009PedometerCur;
import com.elrito.health.util.ActivityManager2;

import java.util.Locale;
import java.util.Timer;

public class ActivityPassometer extends BaseActivity {
	private TextView titleView;
	private ImageView backView, moreView, iconView;
	private ToggleButton toggleButton;
	TextView stepsView, distanceView, caloriesView, timeView;
	private Timer refreshTimer;
	private double stepLength = 0.05;
	Handler stepHandler = new PassometerUiHandler(this);
	Handler updateHandler = new PassometerMessageHandler(this);
	SHX009PedometerCur pedometerData;

	/**
	 * A fresh Timer is needed on each resume because stopTimer cancels the old one, and a
	 * cancelled Timer cannot take new tasks.
	 */
	private void startTimer() {
		refreshTimer = new Timer();
		PassometerPollTask pollTask = new PassometerPollTask(this);
		// run every 20 seconds
		refreshTimer.schedule(pollTask, 0, 20000);
	}

	private void initHeader() {
		backView = (ImageView) findViewById(R.id.header_icon);
		titleView = (TextView) findViewById(R.id.header);
		moreView = (ImageView) findViewById(R.id.header_add);
		backView.setImageResource(R.drawable.header_cardiogram);
		moreView.setImageResource(R.drawable.img_add_device);
		moreView.setOnClickListener(new PassometerDeviceListClickListener(this));
		titleView.setText(R.string._pedometer);
	}

	private void initListeners() {
		toggleButton.setOnCheckedChangeListener(new PassometerSwitchListener(
				this));
		iconView.setOnClickListener(new PassometerNoopClickListener(this));
	}

	private void findViews() {
		stepsView = (TextView) findViewById(R.id.steps);
		iconView = (ImageView) findViewById(R.id.step_bg);
		distanceView = (TextView) findViewById(R.id.distance);
		caloriesView = (TextView) findViewById(R.id.caly);
		timeView = (TextView) findViewById(R.id.ime);
		toggleButton = (ToggleButton) findViewById(R.id.toggle_btn);
		// Only Chinese locales change the toggle background. zh-CN gets one drawable and other zh
		// countries, such as zh-TW, get the _en variant. Every other language keeps the layout's
		// background.
		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		String country = locale.getCountry();
		if ("zh".equals(language)) {
			if ("CN".equals(country)) {
				toggleButton
						.setBackgroundResource(R.drawable.sh_toggle_btn_background);
			} else {
				toggleButton
						.setBackgroundResource(R.drawable.sh_toggle_btn_background_en);
			}
		}
	}

	/**
	 * onPause and onStop both call this; the null check makes the second call do nothing.
	 */
	void stopTimer() {
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = null;
			}
		} catch (Exception ex) {
		}
	}

	public void doReClick(View v) {
		startActivity(new Intent(getApplicationContext(),
				ActivityPassometerTwo.class));
	}

	public void doReset(View v) {
		if (AppConfig.mobileDeviceLocation != null) {
			// Each tap starts a separate thread, keeping the reset off the UI thread.
			new Thread(new PedometerResetRunnable(this)).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passometer);
		// findViews must run before initListeners, which attaches to toggleButton and iconView,
		// the views findViews binds.
		findViews();
		initListeners();
		initHeader();
		ActivityManager2.getInstance().add(this);
	}

	@Override
	protected void onPause() {
		stopTimer();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startTimer();
	}

	@Override
	protected void onStop() {
		stopTimer();
		super.onStop();
	}
}
