// Stand-in for the AMap services SDK's RegeocodeAddress.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /** Null when no known place lies within the query's radius. */
    public String getFormatAddress() {
        return formatAddress;
    }
}
