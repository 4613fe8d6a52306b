// Stand-in for the AMap SDK's AMapLocation: an Android Location that also carries the city code
// (also in its extras under "citycode").
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {
    private final String cityCode;

    public AMapLocation(String provider, double latitude, double longitude, String cityCode) {
        super(provider);
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.cityCode = cityCode;
        Bundle extras = new Bundle();
        extras.putString("citycode", cityCode);
        setExtras(extras);
    }

    public String getCityCode() {
        return cityCode;
    }
}
