package com.elrito.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrito.health.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * User rows: the user name over the login name.
 */
public class UserListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private List<User> users = new ArrayList<User>();

	public UserListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<User> users) {
		this.users = users;
	}

	public void setItems(List<User> users) {
		setData(users);
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		User user = users.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(user.getUsername());
		((TextView) view.findViewById(android.R.id.text2)).setText(user.getLoginName());
		return view;
	}
}
