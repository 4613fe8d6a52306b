package com.elrito.health.util;

import android.content.Context;

public class DensityUtil {

	/** dip to px at the screen's density, rounded. */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 rounds half up for positive values. For example, 10 dp at density 1.5 gives
		// 15.5, which becomes 15.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
