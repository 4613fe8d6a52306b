package com.elrito.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrito.health.entity.MobileDevicAndLocation;

import java.util.List;

/**
 * Device rows: the device name over its last address.
 */
public class DeviceListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private List<MobileDevicAndLocation> devices;

	public DeviceListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<MobileDevicAndLocation> devices) {
		this.devices = devices;
	}

	@Override
	public int getCount() {
		return devices == null ? 0 : devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		MobileDevicAndLocation device = devices.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(device.getDeviecName());
		((TextView) view.findViewById(android.R.id.text2)).setText(device.getAddress());
		return view;
	}
}
