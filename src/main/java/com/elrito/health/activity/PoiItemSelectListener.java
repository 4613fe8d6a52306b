package com.elrito.health.activity;

import com.amap.api.search.poisearch.PoiItem;
import com.elrito.health.amap.OnPoiSelectedListener;
import com.elrito.health.amap.PoiSelectDialog;

/// 列表项点击监听器
class PoiItemSelectListener implements OnPoiSelectedListener {

	final NavSearchHandler2 pop;

	PoiItemSelectListener(NavSearchHandler2 pop) {
		this.pop = pop;
	}

	// 在列表项点击时调用
	@Override
	public void onItemSelected(PoiSelectDialog dialog, PoiItem selectedItem) {
		// Point and title are stored before searchEnd so the search sees the new selection.
		pop.activity.startSelected = selectedItem.getPoint(); // 选中的地理位置
		pop.activity.startText = selectedItem.getTitle(); // 选中的位置名
		// Shows the chosen title in the search box.
		pop.activity.startInput.setText(pop.activity.startText);
		pop.activity.searchEnd();
	}

}
