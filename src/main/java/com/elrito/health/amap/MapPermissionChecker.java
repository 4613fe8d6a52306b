package com.elrito.health.amap;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.amap.api.maps.AMap;

/**
 * 显示“我的位置”前的检查：地图已就绪，且应用拥有定位权限。
 */
public class MapPermissionChecker {

	public static boolean check(Activity activity, AMap map) {
		// A null map fails before permission is looked at; only fine location counts.
		return map != null
				&& activity.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
						activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}
}
