// Stand-in for the AMap SDK's MarkerOptions.
package com.amap.api.maps.model;

import java.util.ArrayList;

public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    final ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
    boolean draggable;
    int period = 1;
    float anchorU = 0.5f, anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        icons.clear();
        icons.add(icon);
        return this;
    }

    /** Frames of an animated marker, shown in turn every {@link #period(int)} frames. */
    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
