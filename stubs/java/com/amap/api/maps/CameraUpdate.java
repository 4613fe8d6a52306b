// Stand-in for the AMap SDK's CameraUpdate: a camera move, to a point and zoom or to fit a box.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition current) {
        if (bounds == null) return new CameraPosition(target, zoom);
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
        // each zoom level halves the span shown; level 1 shows the whole 360 degrees
        float z = span == 0 ? current.zoom : (float) Math.max(3, Math.min(19, Math.floor(Math.log(360 / span) / Math.log(2))));
        return new CameraPosition(new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2), z);
    }
}
