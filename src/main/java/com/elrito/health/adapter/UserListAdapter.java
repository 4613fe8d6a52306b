package com.elrito.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrito.health.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * User rows: the user name over the login name.
 */
public class UserListAdapter extends RowAdapter<User> {

	public UserListAdapter(Context context) {
		// Starts with an empty list, so getCount is 0 before setItems.
		super(context, new ArrayList<User>());
	}

	/**
	 * The given list replaces the current one without a notify.
	 */
	public void setItems(List<User> users) {
		setData(users);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is rebound in place rather than inflated again.
		View view = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		User user = rows.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(user.getUsername());
		((TextView) view.findViewById(android.R.id.text2)).setText(user.getLoginName());
		return view;
	}
}
