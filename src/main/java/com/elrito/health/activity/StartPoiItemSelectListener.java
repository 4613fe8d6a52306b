package com.elrito.health.activity;

import com.amap.api.search.poisearch.PoiItem;
import com.elrito.health.amap.OnPoiSelectedListener;
import com.elrito.health.amap.PoiSelectDialog;

/// 列表项点击监听器
class StartPoiItemSelectListener implements OnPoiSelectedListener {

	final NavSearchHandler2 handler;

	StartPoiItemSelectListener(NavSearchHandler2 handler) {
		this.handler = handler;
	}

	// 在列表项点击时调用
	@Override
	public void onItemSelected(PoiSelectDialog dialog, PoiItem selectedItem) {
		// Point and title are stored before searchEnd so the search sees the new selection.
		handler.activity.startSelected = selectedItem.getPoint(); // 选中的地理位置
		// startText keeps the title so the input and the stored start agree.
		handler.activity.startText = selectedItem.getTitle(); // 选中的位置名
		// Shows the chosen title in the search box.
		handler.activity.startInput.setText(handler.activity.startText);
		// The destination search follows only once a start point is chosen.
		handler.activity.searchEnd();
	}

}
