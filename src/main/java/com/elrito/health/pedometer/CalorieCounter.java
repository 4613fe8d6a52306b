package com.elrito.health.pedometer;

/**
 * Used by main controller to turn step counts into calories burned
 * based on the distance represented by that number of steps.
 */
public class CalorieCounter implements ReportListener,StepListener {
	private static double METRIC_FAST_FACTOR = 1.02784823;
	private static double IMPERIAL_FAST_FACTOR = 0.75031498;
	private static double METRIC_SLOW_FACTOR = 0.708;
	private static double IMPERIAL_SLOW_FACTOR = 0.517;

	private double calories = 0;

	PedometerDisplay display;
	StepSettings settings;

	boolean metric;
	boolean fast;
	float strideLength;
	float bodyWeight;

	private CalorieListener calorieListener;

	/**
	 * refreshSettings runs here and pushes the current total, so calorieListener must be non-null
	 * at construction.
	 */
	public CalorieCounter(CalorieListener calorieListener,
			StepSettings settings,
			PedometerDisplay display) {
		this.calorieListener = calorieListener;
		this.display = display;
		this.settings = settings;
		refreshSettings();
	}

	private void pushCalories(){
		calorieListener.onCaloriesChanged((float)calories);
	}

	public void refreshSettings() {
		metric = settings.isMetric();
		fast = settings.isFast();
		strideLength = settings.getStrideLength();
		bodyWeight = settings.getBodyWeight();
		pushCalories();
	}

	public void setCalories(float newCalories) {
		calories = newCalories;
		pushCalories();
	}

	@Override
	public void tick() {
		if (metric) {
			// Each step adds factor * body weight * stride. 100000 is centimeters per kilometer
			// and 63360 is inches per mile; e.g. fast metric, weight 70, stride 75 gives 0.05396.
			calories += (fast?METRIC_FAST_FACTOR:METRIC_SLOW_FACTOR ) * bodyWeight * strideLength / 100000;
		} else {
			calories += (fast?IMPERIAL_FAST_FACTOR:IMPERIAL_SLOW_FACTOR) * bodyWeight * strideLength / (63360.0);
		}
		pushCalories();
	}

	@Override
	public void report() {
		if (settings.shouldReportCalories() && calories > 0.0 ) {
			// The value is truncated to a whole number and is shown only once it is above zero.
			display.showMessage(((int)(calories)+" calories burned"));
		}
	}
}
