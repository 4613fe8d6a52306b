package com.elrito.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of rows; subclasses say how a row shows.
 */
public abstract class RowAdapter<T> extends BaseAdapter {

	protected final LayoutInflater inflater;
	protected List<T> rows;

	protected RowAdapter(Context context, List<T> rows) {
		this.inflater = LayoutInflater.from(context);
		this.rows = rows;
	}

	/**
	 * Only swaps the list; the caller must call notifyDataSetChanged for the view to update.
	 */
	public void setData(List<T> rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so a subclass can start without rows.
		return rows == null ? 0 : rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when rows move.
		return position;
	}
}
