package com.elrito.health.amap;

import com.amap.api.maps.model.LatLng;

/**
 * 高德地图共享状态：手机的当前位置和所在城市编码，由各地图界面的定位回调写入。
 */
public class AmapConfig {

	/** 手机当前位置（最近一次定位）。 */
	public static LatLng currentLocation;

	/** 手机所在城市编码，POI搜索和输入提示按它限定城市。 */
	public static String cityCode;
}
