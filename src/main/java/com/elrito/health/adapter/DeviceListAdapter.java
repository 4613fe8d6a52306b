package com.elrito.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrito.health.entity.MobileDevicAndLocation;

/**
 * Device rows: the device name over its last address.
 */
public class DeviceListAdapter extends RowAdapter<MobileDevicAndLocation> {

	public DeviceListAdapter(Context context) {
		// Starts with no rows; getCount returns 0 until setData gives a list.
		super(context, null);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is rebound in place rather than inflated again.
		View view = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		MobileDevicAndLocation device = rows.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(device.getDeviecName());
		((TextView) view.findViewById(android.R.id.text2)).setText(device.getAddress());
		return view;
	}
}
