/*
 * Feeds chat bubbles for PopMessageActivity to a list. Each MG_UserMsgM gets a right or left
 * layout depending on whether the user sent it, and views are cached per position. getView packs
 * the message into a one-item data list for the custom content view, registers that view with the
 * activity, and decides whether the timestamp is shown.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.DateUtil;
import com.elrito.health.common.StringUtil;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.view.ConstomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// --------------------------适配器---------------------------
public class MessageAdapter extends BaseAdapter {
	final PopMessageActivity activity;

	Map<Integer, String> textByPosition = new HashMap<Integer, String>();
	private Context context;

	/**
	 * May be null, in which case getCount reports zero rows.
	 */
	private List<MG_UserMsgM> messages;

	private int selectedPosition = -1;

	// 按位置缓存的条目视图
	private SparseArray<View> viewCache = new SparseArray<View>();

	private LayoutInflater inflater;

	public MessageAdapter(PopMessageActivity activity, Context con,
			List<MG_UserMsgM> list) {
		this.activity = activity;
		context = con;
		messages = list;
		// 用于将xml布局转换为View对象
		inflater = LayoutInflater.from(context);
	}

	private boolean isSenderMessage(int position) {
		MG_UserMsgM entity = messages.get(position);
		return entity.getIIsSender();
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return Long.valueOf(position);
	}

	/**
	 * Sender rows are type 1 and other rows type 0, matching the two types declared in
	 * getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		return isSenderMessage(position) ? 0x01 : 0x00;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MG_UserMsgM entity = messages.get(position);

		boolean isSender = isSenderMessage(position);

		getItemViewType(position);

		activity.logger.logDebug("getView()", "position=" + position + " convertView="
				+ convertView);

		// Views are looked up by position in viewCache instead of reusing convertView, so each
		// position keeps its own inflated view.
		View view = viewCache.get(position);
		if (view == null) {

			if (isSender) {
				view = inflater.inflate(R.layout.chat_list_right, parent, false);
			} else {
				view = inflater.inflate(R.layout.chat_list_left, parent, false);
			}

			// 记录布局类型，供复用时比较
			view.setTag(R.layout.chat_item_tag, isSender);

			viewCache.put(position, view);
			// ViewHolderHelper keeps its child-view cache in the view's plain tag. That is why the
			// sender flag above uses a keyed tag, so the two don't clash.
			ImageView imageView = (ImageView) ViewHolderHelper
					.findCachedView(view, R.id.chat_item_avatar);
			imageView.setTag(false);

		} else {

			Object viewTag = view.getTag(R.layout.chat_item_tag);

			// If the sender flag for this position no longer matches the cached view, a layout for
			// the other side is inflated and replaces the cached entry.
			if (isSender != (Boolean) viewTag) {
				// 布局类型
				if (isSender) {
					view = inflater.inflate(R.layout.chat_list_right, parent,
							false);
				} else {
					view = inflater.inflate(R.layout.chat_list_left, parent,
							false);
				}

				view.setTag(R.layout.chat_item_tag, isSender);
				viewCache.put(position, view);
			}

		}

		TextView timeView = (TextView) ViewHolderHelper.findCachedView(view,
				R.id.chat_item_time);

		ConstomTextView contentView = (ConstomTextView) ViewHolderHelper
				.findCachedView(view, R.id.chat_item_content);

		ImageView warnView = (ImageView) ViewHolderHelper.findCachedView(view,
				R.id.chat_item_state);

		// Each distinct content view is added to the activity's list only once.
		if (!activity.textViews.contains(contentView)) {
			activity.textViews.add(contentView);
		}

		// The content view takes a list of maps. Here the list holds exactly one item describing
		// this message.
		ArrayList<HashMap<String, Object>> datas = new ArrayList<HashMap<String, Object>>();

		HashMap<String, Object> item = new HashMap<String, Object>();

		item.put("message", entity);

		item.put("popmessage_listview_item_warn", warnView);

		// The activity's loading flag is passed to the content view as needToUpdateData.
		item.put("needToUpdateData", activity.loading);

		item.put("fromSerialnumber", activity.userId);

		// Cases are checked in order. MsgType 4 becomes an image with its URL, then the activity's
		// voice category becomes a sender-aligned voice entry, and anything else becomes
		// half-width text.
		if (entity.getMsgType() == 4) {
			String imageUrlValue = entity.getUrl();
			item.put("type", "image");
			item.put("value", imageUrlValue);
		} else if ("[SHX520_434B_Voice]".equals(activity.messageType)) {
			item.put("type", "voice");
			if (isSender)
				item.put("align", "right");
			else
				item.put("align", "left");
			String message = entity.getUrl();
			// http and https links are used as given; relative paths other than those starting with
			// "/" get the download base prefixed.
			if (message.startsWith("http://") || message.startsWith("https://")) {
				if (message.contains("=")) {
					message = message.replace("=", "=");
				}
			} else if (!message.startsWith("/")) {
				// Example: "a/b.amr" becomes firmwareDownloadUrl followed by "a/b.amr".
				message = AppConfig.firmwareDownloadUrl + message;
			}
			item.put("value", message);
		} else {
			item.put("type", "text");
			item.put("value",
					StringUtil.toHalfWidth(entity.getContext()));
		}
		item.put("position", String.valueOf(position));
		datas.add(item);
		contentView.setText(datas);

		String text = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss",
				entity.getCreateTime());
		timeView.setText(text);

		// The time is hidden when the same sender wrote again within 60 seconds, e.g. 30 s apart
		// hides it; a reused view shows it again first.
		timeView.setVisibility(View.VISIBLE);
		if (position >= 1) {
			MG_UserMsgM old = messages.get(position - 1);
			if (old.getFrom().equals(entity.getFrom())) {
				// Messages exactly 60 s apart still hide the time, because the test is strictly
				// greater than 60000 ms.
				boolean showView = entity.getCreateTime().getTime()
						- old.getCreateTime().getTime() > 60 * 1000;
				if (!showView)
					timeView.setVisibility(View.INVISIBLE);
			}
		}

		return view;
	}

	@Override
	public int getViewTypeCount() {
		// Two layouts, left and right, cover the 0 and 1 values returned by getItemViewType.
		return 2;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
