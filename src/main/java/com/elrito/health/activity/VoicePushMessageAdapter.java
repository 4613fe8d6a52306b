/*
 * List adapter for the voice chat. Each message becomes a left or right bubble depending on
 * whether the user sent it; the bubble holds a custom text view, which receives the voice item's
 * settings, and a relative time stamp. Rows are cached per position in viewCache, and child views
 * through ViewHolderUtil. Each bubble's text view is registered in the activity's textViews so the
 * activity can reach all of them. addMessage appends and marks the activity as having real-time
 * messages, and every row drawn after that passes this on as needToUpdateData.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.DateUtil;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.view.ConstomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class VoicePushMessageAdapter extends BaseAdapter {
    final VoicePushActivity activity;
    Map<Integer, String> positionLabels;
    private Context context;
    private LayoutInflater inflater;
    private List<MG_UserMsgM> messages;
    private int selectedIndex;
    /**
     * Row views keyed by position; kept for the adapter's lifetime and not cleared by setMessages.
     */
    private SparseArray<View> viewCache;

    public VoicePushMessageAdapter(VoicePushActivity voicePushActivity, Context context, List list) {
        this.activity = voicePushActivity;
        this.positionLabels = new HashMap();
        this.selectedIndex = -1;
        this.viewCache = new SparseArray();
        this.context = context;
        this.messages = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The index argument is unused, and the message always goes to the end. hasRealTimeMessage is
     * set before the redraw, so the rows built by notifyDataSetChanged carry needToUpdateData as
     * true.
     */
    public void addMessage(MG_UserMsgM message, int i) {
        this.activity.hasRealTimeMessage = true;
        this.messages.add(message);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without telling the view; call notifyDataSetChanged afterwards to redraw.
     */
    public void setMessages(List<MG_UserMsgM> list) {
        this.messages = list;
    }

    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return this.messages == null ? 0 : this.messages.size();
    }

    public Object getItem(int i) {
        return this.messages.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public int getItemViewType(int i) {
        // Sent messages are type 1 (right bubble) and received ones type 0 (left bubble), which
        // matches the 2 returned by getViewTypeCount.
        return this.messages.get(i).getIIsSender() ? 1 : 0;
    }

    /**
     * Builds or reuses the row for position i, then fills its bubble, custom text view and time
     * stamp from the message at i.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        MG_UserMsgM message = this.messages.get(i);
        int itemViewType = getItemViewType(i);
        this.activity.logger.logDebug("getView()", "position=" + i + " convertView=" + view);
        // convertView is ignored; the per-position cache is used instead, and a cached view of the
        // other side is replaced.
        View itemView = this.viewCache.get(i);
        if (itemView == null || !Boolean.valueOf(itemViewType == 1).equals(itemView.getTag(R.layout.chat_item_tag))) {
            switch (itemViewType) {
                case 0:
                    itemView = this.inflater.inflate(R.layout.voice_pop_item_left, viewGroup, false);
                    // The chat_item_tag value records the side, so the check above can tell a
                    // cached left view from a right one.
                    itemView.setTag(R.layout.chat_item_tag, Boolean.valueOf(false));
                    break;
                case 1:
                    itemView = this.inflater.inflate(R.layout.voice_pop_item_right, viewGroup, false);
                    itemView.setTag(R.layout.chat_item_tag, Boolean.valueOf(true));
                    break;
            }
            viewCache.put(i, itemView);
        }

        // Both item layouts must contain all three ids, because the views found here are used
        // without a null check.
        TextView textView = ViewHolderUtil.findView(itemView, R.id.fall_led_icon);
        ConstomTextView constomTextView = ViewHolderUtil.findView(itemView, R.id.gps_location_icon);
        View bubbleView = ViewHolderUtil.findView(itemView, R.id.heartrate_value_text);
        switch (itemViewType) {
            case 0:
                bubbleView.setBackgroundResource(R.drawable.chat_left_bg_normal);
                break;
            case 1:
                bubbleView.setBackgroundResource(R.drawable.chat_right_bg_normal);
                break;
        }
        // Each text view is registered once, so redrawing a cached row adds no duplicate.
        if (!this.activity.textViews.contains(constomTextView)) {
            this.activity.textViews.add(constomTextView);
        }

        // The custom text view takes its content as a list holding one map of settings, filled in
        // below.
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("message", message);
        hashMap.put("popmessage_listview_item_warn", null);
        // True once any real-time message has come in through addMessage.
        hashMap.put("needToUpdateData", Boolean.valueOf(this.activity.hasRealTimeMessage));
        hashMap.put("fromSerialnumber", this.activity.peerId);
        hashMap.put("type", "voice");
        hashMap.put("align", itemViewType == 1 ? "right" : "left");
        String url = message.getUrl();
        String value = message.getUrl();
        // Relative paths get the download base prefixed, e.g. "a.amr" becomes the base followed by
        // "a.amr"; http, https and absolute paths are kept as they are.
        if (value.startsWith("http://") || value.startsWith("https://")) {
            // Inside this branch the URL is kept as it is.
            if (value.contains("=")) {
                value = value.replace("=", "=");
            }
        } else if (value.startsWith("/")) {
            value = url;
        } else {
            // For example, "a.amr" becomes AppConfig.firmwareDownloadUrl followed by "a.amr".
            value = AppConfig.firmwareDownloadUrl + value;
        }
        hashMap.put("value", value);
        hashMap.put("deviceType", Integer.valueOf(36));
        this.activity.logger.logDebug("voice message:", value);
        hashMap.put("position", String.valueOf(i));
        arrayList.add(hashMap);
        constomTextView.setTag(null);
        constomTextView.setText(arrayList);
        textView.setText(DateUtil.getRelativeTime(message.getCreateTime()));
        textView.setVisibility(View.VISIBLE);
        // The stamp is hidden when the previous message has the same sender and is at most 60000
        // ms older. For example, two messages from one sender 45 s apart show one stamp, and 61 s
        // apart show two. Position 0 always shows its stamp.
        if (i >= 1) {
            MG_UserMsgM previous = this.messages.get(i - 1);
            if (previous.getFrom().equals(message.getFrom()) && message.getCreateTime().getTime() - previous.getCreateTime().getTime() <= 60000) {
                textView.setVisibility(View.GONE);
            }
        }
        return itemView;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
