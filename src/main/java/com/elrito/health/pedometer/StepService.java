package com.elrito.health.pedometer;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts steps from the accelerometer and passes steps, distance, calories and (where the phone
 * has the sensors) floors climbed and heart rate to the registered {@link PedometerListener}. A
 * step is a rise of the acceleration above gravity by more than the sensitivity setting; the next
 * step needs the acceleration to fall back below gravity first. A floor is 3 m of height gained
 * (barometer) above the start.
 */
public class StepService extends Service implements SensorEventListener,
		DistanceListener, CalorieListener, PedometerDisplay {

	/**
	 * For example, a rise of 7.5 m gives (int) (7.5 / 3) = 2 floors.
	 */
	private static final float FLOOR_HEIGHT = 3f;
	private final IBinder binder = new PedometerBinder(this);
	private final List<StepListener> stepListeners = new ArrayList<StepListener>();
	private final StringBuilder report = new StringBuilder();
	private SensorManager sensorManager;
	private PedometerListener callback;
	private float sensitivity;
	private boolean armed;
	private int steps, stairs;
	private float startAltitude;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * Must be set before start(), because start() and every sensor event call it unconditionally.
	 */
	public void registerCallback(PedometerListener listener) {
		callback = listener;
	}

	/**
	 * Starts counting from zero with the current settings.
	 */
	public void start() {
		StepSettings settings = new StepSettings(PreferenceManager.getDefaultSharedPreferences(this));
		sensitivity = settings.getSensitivity();
		steps = 0;
		stairs = 0;
		// NaN marks that there is no baseline yet, so the first pressure reading becomes it.
		startAltitude = Float.NaN;
		ReportScheduler scheduler = new ReportScheduler(settings, this);
		DistanceCounter distance = new DistanceCounter(this, settings, this);
		CalorieCounter calories = new CalorieCounter(this, settings, this);
		scheduler.addListener(distance);
		scheduler.addListener(calories);
		// Clears the lists from any earlier start, so that one step is not ticked twice.
		stepListeners.clear();
		stepListeners.add(distance);
		stepListeners.add(calories);
		stepListeners.add(scheduler);
		callback.onStepsChanged(steps);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Removing this service first means a second start() does not register it twice and
		// double-count readings.
		sensorManager.unregisterListener(this);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		// Either sensor may be absent, and then that figure is simply never reported.
		for (int type : new int[] { Sensor.TYPE_HEART_RATE, Sensor.TYPE_PRESSURE }) {
			Sensor sensor = sensorManager.getDefaultSensor(type);
			if (sensor != null) {
				sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
			}
		}
	}

	public void setSensitivity(float value) {
		// Takes effect from the next reading and is not stored in the settings.
		sensitivity = value;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		if (event.sensor.getType() == Sensor.TYPE_HEART_RATE) {
			callback.onHeartRateChanged(v[0]);
			return;
		}
		if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
			float altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, v[0]);
			if (Float.isNaN(startAltitude)) {
				startAltitude = altitude;
			}
			// Only gains count, so going back down never lowers the floor count.
			int floors = (int) ((altitude - startAltitude) / FLOOR_HEIGHT);
			if (floors > stairs) {
				stairs = floors;
				callback.onStairsChanged(stairs);
			}
			return;
		}
		// For example, a magnitude of 12 m/s² gives about 2.19 above gravity, which counts as a
		// step at the default sensitivity of 2.
		double excess = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]) - SensorManager.GRAVITY_EARTH;
		// armed starts false, so the first step needs a dip below gravity first.
		if (excess > sensitivity && armed) {
			armed = false;
			// The listener sees the new total before the distance, calorie and report listeners
			// tick.
			callback.onStepsChanged(++steps);
			for (StepListener listener : stepListeners) {
				listener.tick();
			}
		} else if (excess < 0) {
			armed = true;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDistanceChanged(float distance) {
		callback.onDistanceChanged(distance);
	}

	@Override
	public void onCaloriesChanged(float calories) {
		callback.onCaloriesChanged(calories);
	}

	@Override
	public void prepareReport() {
		report.setLength(0);
	}

	@Override
	public void showMessage(String message) {
		// Each message is appended with ", ", and the whole report so far is shown again.
		report.append(report.length() > 0 ? ", " : "").append(message);
		Toast.makeText(this, report.toString(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onDestroy() {
		// It is null if start() was never called.
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		super.onDestroy();
	}
}
