// Stand-in for the AMap SDK's LocationProviderProxy: provider names.
package com.amap.api.location;

public final class LocationProviderProxy {
    /** AMap's network (cell and Wi-Fi) positioning, also spelled "lbs". */
    public static final String AMapNetwork = "lbs";

    private LocationProviderProxy() {
    }
}
