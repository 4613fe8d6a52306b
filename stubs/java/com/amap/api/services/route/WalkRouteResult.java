// Stand-in for the AMap services SDK's WalkRouteResult: only named by a listener method the app leaves empty.
package com.amap.api.services.route;

public class WalkRouteResult {
}
