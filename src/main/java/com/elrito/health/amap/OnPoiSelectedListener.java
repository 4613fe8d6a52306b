package com.elrito.health.amap;

import com.amap.api.search.poisearch.PoiItem;

/**
 * PoiSelectDialog 中选中一个POI时回调。
 */
public interface OnPoiSelectedListener {

	/**
	 * dialog is the one showing the list; item is the entry picked.
	 */
	void onItemSelected(PoiSelectDialog dialog, PoiItem item);
}
