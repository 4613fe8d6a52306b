package com.elrito.health.pedometer;

/**
 * Implemented by the parts of the pedometer that act on every detected step.
 */
public interface StepListener {

	/**
	 * Called once per detected step.
	 */
	public void tick();
}
