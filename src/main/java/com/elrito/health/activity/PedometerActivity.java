package com.elrito.health.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.pedometer.PedometerListener;
import com.elrito.health.pedometer.StepService;
import com.elrito.health.pedometer.StepSettings;
import com.elrito.health.util.ActivityManager2;

/**
 * Phone step counter: binds to the step service and shows its steps, stairs, distance, calories
 * and heart rate; + and - change the step sensitivity, which the service uses at once.
 */
public class PedometerActivity extends BaseActivity {

	int stepCount, stairCount, heartRate;
	float distanceKm, calories;
	TextView stepCountView, stairView, distanceView, caloriesView, heartRateView;
	private TextView stepValueView;
	StepService pedometerService;
	PedometerListener pedometerListener = new PedometerDataListener(this);
	Handler handler = new PedometerHandler(this);
	/** Step sensitivity in m/s², changed by stepIncrement per click. */
	float stepValue;
	/**
	 * Example: a stepValue of 10 becomes 10.5 after one increment.
	 */
	float stepIncrement = 0.5F;
	private StepSettings settings;
	private ServiceConnection connection = new PedometerServiceConnection(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pedometer);
		ActivityManager2.getInstance().add(this);
		stepCountView = (TextView) findViewById(R.id.pedometer_steps);
		stairView = (TextView) findViewById(R.id.pedometer_stairs);
		distanceView = (TextView) findViewById(R.id.pedometer_distance);
		caloriesView = (TextView) findViewById(R.id.pedometer_calories);
		heartRateView = (TextView) findViewById(R.id.pedometer_heart_rate);
		stepValueView = (TextView) findViewById(R.id.pedometer_step_value);
		findViewById(R.id.pedometer_increment).setOnClickListener(new IncrementClickListener(this));
		findViewById(R.id.pedometer_decrement).setOnClickListener(new DecrementClickListener(this));
		settings = new StepSettings(PreferenceManager.getDefaultSharedPreferences(this));
		// The saved sensitivity is shown before the service binds, so the value appears at once.
		stepValue = settings.getSensitivity();
		refreshDisplay();
		// BIND_AUTO_CREATE creates the service if needed; pedometerService may stay null until the
		// connection reports it.
		bindService(new Intent(this, StepService.class), connection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		// Releases the binding made in onCreate; a service held by nothing else may then stop.
		unbindService(connection);
		super.onDestroy();
	}

	void refreshDisplay() {
		stepValueView.setText(String.valueOf(stepValue));
	}

	/**
	 * Keeps the new sensitivity in the settings and hands it to the running service.
	 */
	void sendPedometerSettingRequest(float value) {
		// Saved first, so the value is kept even when the service is not bound and is read again
		// on the next onCreate.
		settings.setSensitivity(value);
		// Before the service connects, only the saved setting changes.
		if (pedometerService != null) {
			pedometerService.setSensitivity(value);
		}
	}
}
