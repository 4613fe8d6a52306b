package com.elrito.health.amap;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amap.api.search.poisearch.PoiItem;

/**
 * 列出POI搜索结果供用户选择；点中一项后回调监听器并关闭。
 */
public class PoiSelectDialog extends Dialog implements AdapterView.OnItemClickListener {

	private final List<PoiItem> poiItems;
	private OnPoiSelectedListener listener;

	/**
	 * The list order is kept, so a list position indexes poiItems.
	 */
	public PoiSelectDialog(Context context, List<PoiItem> poiItems) {
		super(context);
		this.poiItems = poiItems;
		List<String> names = new ArrayList<String>();
		for (PoiItem item : poiItems) {
			names.add(item.getTitle() + "\n" + item.getSnippet());
		}
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	public void setOnPoiSelectedListener(OnPoiSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog closes before the listener runs, and with no listener a click only closes it.
		dismiss();
		if (listener != null) {
			listener.onItemSelected(this, poiItems.get(position));
		}
	}
}
