// Stand-in for the AMap services SDK's DriveRouteResult: only named by a listener method the app leaves empty.
package com.amap.api.services.route;

public class DriveRouteResult {
}
