package com.elrito.health.pedometer;

import android.content.SharedPreferences;

/**
 * Reads the pedometer settings that {@link Settings} edits (see xml/settings).
 */
public class StepSettings {

	private final SharedPreferences prefs;

	public StepSettings(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public boolean isMetric() {
		return prefs.getBoolean("metric", true);
	}

	/**
	 * Running rather than walking.
	 */
	public boolean isFast() {
		return prefs.getBoolean("fast", false);
	}

	/**
	 * Stride length in centimeters, or inches when the metric setting is off.
	 */
	public float getStrideLength() {
		// For example, the unset default is read as "75.0" and gives 75.
		return getFloat("stride_length", 75f);
	}

	/**
	 * Body weight in kilograms, or pounds when the metric setting is off: the calorie formula's
	 * weight factor.
	 */
	public float getBodyWeight() {
		return getFloat("body_weight", 60f);
	}

	public boolean isReportEnabled() {
		return prefs.getBoolean("report", false);
	}

	/**
	 * Minutes between reports.
	 */
	public float getReportInterval() {
		return getFloat("report_interval", 1f);
	}

	public boolean shouldReportDistance() {
		return prefs.getBoolean("report_distance", true);
	}

	public boolean shouldReportCalories() {
		return prefs.getBoolean("report_calories", true);
	}

	/**
	 * How far (m/s²) the acceleration must rise above gravity to count a step.
	 */
	public float getSensitivity() {
		return getFloat("sensitivity", 2f);
	}

	public void setSensitivity(float value) {
		// Stored as text, because getFloat reads it with getString, and getString throws on a
		// float entry.
		prefs.edit().putString("sensitivity", String.valueOf(value)).commit();
	}

	/** The preference screen keeps numbers as text. */
	private float getFloat(String key, float defaultValue) {
		try {
			// Text that cannot be parsed, such as "", falls back to the default.
			return Float.parseFloat(prefs.getString(key, String.valueOf(defaultValue)));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
