package com.elrito.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Phone history rows, each shown as its fields, one "name: value" per line.
 */
public class HistoryListAdapter extends RowAdapter<Map<String, Object>> {

	public HistoryListAdapter(Context context, List<Map<String, Object>> rows) {
		super(context, rows);
	}

	/**
	 * Replaces the list without notifying; the caller calls notifyDataSetChanged.
	 */
	public void setItems(List<Map<String, Object>> rows) {
		setData(rows);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> field : rows.get(position).entrySet()) {
			// The first field gets no leading newline. Example: fields a=1 and b=2 give "a: 1\nb:
			// 2", in the map's own order.
			text.append(text.length() == 0 ? "" : "\n").append(field.getKey()).append(": ").append(field.getValue());
		}
		((TextView) view.findViewById(android.R.id.text1)).setText(text);
		return view;
	}
}
