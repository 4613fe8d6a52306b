// Stand-in for the AMap services SDK's GeocodeResult: only named by a listener method the app leaves empty.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
