/*
 * Value type for one coordinate of the device trace drawn on WebGoogleMapActivity.
 */
package com.elrito.health.activity;

/**
 * Latitude and longitude pair; points with the same coordinates are equal.
 */
class MapPoint {
    /**
     * The activity reference plays no part in equality or hashing.
     */
    final WebGoogleMapActivity activity;
    double latitude;
    double longitude;

    public MapPoint(WebGoogleMapActivity webGoogleMapActivity, double latitude, double longitude) {
        this.activity = webGoogleMapActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        // Exact double comparison, so a point that differs in any digit counts as new and is added
        // to the trace.
        return o instanceof MapPoint && ((MapPoint) o).latitude == latitude && ((MapPoint) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal points get equal hashes.
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }
}
