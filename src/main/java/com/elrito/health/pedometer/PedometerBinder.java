package com.elrito.health.pedometer;

import android.os.Binder;

/**
 * Handed to a bound client so that it can reach the step service directly.
 */
public class PedometerBinder extends Binder {

	/**
	 * The service instance that created this binder.
	 */
	private final StepService service;

	public PedometerBinder(StepService service) {
		this.service = service;
	}

	public StepService getService() {
		return service;
	}
}
