// Stand-in for the AMap services SDK's PoiItemDetail: only named by a listener method the app leaves empty.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
