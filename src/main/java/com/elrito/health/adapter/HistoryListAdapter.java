package com.elrito.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Phone history rows, each shown as its fields, one "name: value" per line.
 */
public class HistoryListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private List<Map<String, Object>> rows;

	public HistoryListAdapter(Context context, List<Map<String, Object>> rows) {
		this.inflater = LayoutInflater.from(context);
		this.rows = rows;
	}

	public void setItems(List<Map<String, Object>> rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows == null ? 0 : rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> field : rows.get(position).entrySet()) {
			text.append(text.length() == 0 ? "" : "\n").append(field.getKey()).append(": ").append(field.getValue());
		}
		((TextView) view.findViewById(android.R.id.text1)).setText(text);
		return view;
	}
}
