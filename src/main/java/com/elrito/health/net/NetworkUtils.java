/*
 * Reports whether ConnectivityManager has an active network that is marked available; with no
 * active network it returns false.
 */
package com.elrito.health.net;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {

	/**
	 * 检测网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo().isAvailable() : false;
	}
}
