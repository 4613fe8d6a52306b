/*
 * Counts distance as a step listener: each tick adds one stride, converted to kilometers or miles
 * by the metric flag. Every change is pushed to the DistanceListener, and report shows the total
 * when settings allow it. refreshSettings reloads the unit and stride; it must run before ticks
 * use them, which the constructor does.
 */
package com.elrito.health.pedometer;

/**
 * Used by main controller to turn step counts into distance
 * based on the stride length.
 */
public class DistanceCounter implements ReportListener,StepListener {

	float distance = 0;

	PedometerDisplay display;
	StepSettings settings;

	boolean metric;
	float strideLength;

	private DistanceListener distanceListener;

	public DistanceCounter(DistanceListener distanceListener,
			StepSettings settings, PedometerDisplay display) {
		this.distanceListener = distanceListener;
		this.display = display;
		this.settings = settings;
		refreshSettings();
	}

	private void pushDistance() {
		distanceListener.onDistanceChanged(distance);
	}

	public void refreshSettings() {
		metric = settings.isMetric();
		strideLength = settings.getStrideLength();
		pushDistance();
	}

	public void setDistance(float newDistance) {
		distance = newDistance;
		pushDistance();
	}

	@Override
	public void tick() {
		if (metric) {
			// The stride is read as centimeters here and as inches below; a 75 cm stride adds
			// 0.00075 km per step.
			distance += (float) (strideLength / 100000.0);
		} else {
			distance += (float) (strideLength / (63360.0));
		}
		pushDistance();
	}

	@Override
	public void report() {
		if (settings.shouldReportDistance() && distance >= 0.001f) {
			// The small addition guards against float rounding below a digit before the text is
			// cut to four characters, so 1.2345 shows as "1.23".
			display.showMessage(("" + (distance + 0.000001f))
					.substring(0, 4) + (metric?" kilometers":" miles"));
		}
	}
}
