/*
 * Caches child lookups per parent view in a SparseArray stored as the parent's tag. Each id is
 * searched with findViewById once, and later calls read the cache.
 */
package com.elrito.health.activity;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderHelper {
	public static <T extends View> T findCachedView(View parent, int id) {
		// The parent's plain tag must be free for this cache, because any other object there fails
		// the cast.
		SparseArray<View> cachedView = (SparseArray<View>) parent.getTag();
		if (cachedView == null) {
			cachedView = new SparseArray<View>();
			parent.setTag(cachedView);
		}
		View child = cachedView.get(id);
		if (child == null) {
			child = parent.findViewById(id);
			cachedView.put(id, child);
		}
		return (T) child;
	}
}
