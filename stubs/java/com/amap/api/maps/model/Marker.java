// Stand-in for the AMap SDK's Marker: a point on the map; its info window comes from the map's
// InfoWindowAdapter when shown.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private String title;
    private final String snippet;
    private View infoWindow;
    private boolean infoWindowShown;

    /**
     * Icons, anchor, draggable and period are not kept, unlike in the SDK's marker.
     */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** Asks the map's InfoWindowAdapter for the window (null from both means the default window of title and snippet). */
    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        infoWindow = adapter == null ? null : adapter.getInfoWindow(this);
        if (infoWindow == null && adapter != null) infoWindow = adapter.getInfoContents(this);
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** The adapter's view of the shown info window, or null for the default one. */
    public View getInfoWindow() {
        return infoWindow;
    }
}
