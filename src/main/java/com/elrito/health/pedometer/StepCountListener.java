package com.elrito.health.pedometer;

/**
 * The pedometer can push data to other components. These interfaces are implemented
 * by the components which wish to receive the changing data.
 */
public interface StepCountListener {
    /**
     * Receives the new step count after each change.
     */
    public void onStepCountChanged(int stepCount);
}
