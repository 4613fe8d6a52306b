/*
 * Holds a reference to the map activity and nothing else.
 */
package com.elrito.health.activity;

class WebMapHolder {
    final WebGoogleMapActivity activity;

    WebMapHolder(WebGoogleMapActivity webGoogleMapActivity) {
        this.activity = webGoogleMapActivity;
    }
}
