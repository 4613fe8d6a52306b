/*
 * Receives the running distance whenever a DistanceCounter pushes it.
 */
package com.elrito.health.pedometer;

public interface DistanceListener {

	public void onDistanceChanged(float distance);
}
