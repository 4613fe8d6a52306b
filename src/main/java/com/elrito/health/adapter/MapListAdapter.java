package com.elrito.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Binds a list of maps to rows: the value under from[i] goes into the view with id to[i] (text
 * into a TextView, a resource id into an ImageView). A given convertView is bound in place.
 */
public class MapListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private List<? extends Map<String, ?>> data;
	private final int resource;
	private final String[] from;
	private final int[] to;

	public MapListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.resource = resource;
		this.from = from;
		this.to = to;
	}

	/**
	 * Only swaps the list; the caller must notify for the view to update.
	 */
	public void setData(List<? extends Map<String, ?>> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as no rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(resource, parent, false);
		Map<String, ?> item = data.get(position);
		// from and to are read by the same index, so from needs at least as many entries as to.
		for (int i = 0; i < to.length; i++) {
			View target = view.findViewById(to[i]);
			Object value = item.get(from[i]);
			if (target instanceof TextView) {
				((TextView) target).setText(value == null ? "" : value.toString());
			} else if (target instanceof ImageView && value instanceof Integer) {
				((ImageView) target).setImageResource((Integer) value);
			}
		}
		return view;
	}
}
