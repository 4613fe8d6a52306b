package com.elrito.health.pedometer;

/**
 * The pedometer can push data to other components. These interfaces are implemented
 * by the components which wish to receive the changing data.
 */
public interface CalorieListener {
    /**
     * Receives the running calorie total after every change.
     */
    public void onCaloriesChanged(float calories);
}
