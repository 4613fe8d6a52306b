package com.elrito.health.activity;

/**
 * Latitude and longitude pair; equals is not overridden, so points compare by identity.
 */
class MapPoint {
    final WebGoogleMapActivity activity;
    double latitude;
    double longitude;

    public MapPoint(WebGoogleMapActivity webGoogleMapActivity, double d, double d2) {
        this.activity = webGoogleMapActivity;
        this.latitude = d;
        this.longitude = d2;
    }
}
