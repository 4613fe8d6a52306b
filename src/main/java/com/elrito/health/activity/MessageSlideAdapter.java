/*
 * Builds swipe rows for the message center. Each row is a SlideView wrapping message_list_item,
 * with the activity as slide listener and as click listener on the delete area. Each row also
 * shows an unread badge, and MapListAdapter then binds the row map's fields.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.adapter.MapListAdapter;
import com.elrito.health.view.SlideView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MessageSlideAdapter extends MapListAdapter {
	final MessageCenterActivity activity;
	private LayoutInflater inflater;
	/**
	 * Holds the created SlideViews; getItem returns from this list rather than from the data maps.
	 */
	private List<SlideView> slideViews = new ArrayList<SlideView>();

	MessageSlideAdapter(MessageCenterActivity activity, Context context,
			List data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.activity = activity;
	}

	@Override
	public Object getItem(int position) {
		return slideViews.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map item = activity.messageItems.get(position);
		SlideView slideView = (SlideView) convertView;
		// A new SlideView is built only when no convertView is offered. It is appended, so its
		// index in slideViews follows creation order.
		if (slideView == null) {
			slideView = new SlideView(activity.context);
			RelativeLayout content = (RelativeLayout) slideView
					.findViewById(R.id.messages_listview_ugly_stick);
			inflater = LayoutInflater.from(activity.context);
			// 动态获取xml布局文件
			View contentView = inflater.inflate(R.layout.message_list_item,
					null);
			slideView.setContentView(contentView);
			slideView.setOnSlideListener(activity);
			content.setOnClickListener(activity.clickListener);
			SlideViewHolder slideViewHolder = new SlideViewHolder();
			slideView.setTag(slideViewHolder);
			slideViews.add(slideView);
		} else {
			// A recycled view overwrites the slot for this position only when that slot exists;
			// positions past the end are not added.
			if (position >= 0 && position < slideViews.size())
				slideViews.set(position, slideView);
		}
		SlideViewHolder holder = (SlideViewHolder) slideView.getTag();
		holder.slideView = slideView;
		// Reset on every bind, for both new and recycled rows, before the row is filled.
		holder.slideView.reset();
		// The delete area carries the map of the row it now shows.
		slideView.findViewById(R.id.messages_listview_ugly_stick).setTag(item);
		TextView textView = (TextView) slideView
				.findViewById(R.id.messages_listview_item_warn);
		// warn must be an Integer in the map. 0 hides the badge and counts above 99 show "99+", so
		// 150 shows "99+" and 7 shows "7".
		int warn = (Integer) item.get("warn");
		if (warn == 0) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setText(warn > 99 ? "99+" : String.valueOf(warn));
			textView.setVisibility(View.VISIBLE);
		}
		// The superclass fills the mapped from/to fields into the prepared SlideView.
		return super.getView(position, slideView, parent);
	}
}
