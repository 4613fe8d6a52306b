/*
 * Deletes one category of the current user's messages. The clicked view's tag map supplies a
 * "type", which picks a where clause and an argument list for the activity's deleteMessages. A
 * toast and a list refresh follow.
 */
package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;
import com.elrito.health.common.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 删除所有信息 */
class ClearMessagesClickListener implements View.OnClickListener {

	final MessageCenterActivity activity;

	ClearMessagesClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a Map. A String type filters by Desc and an Integer type filters by
		// MsgType. Any other value, null included, leaves only the user clause, so all of that
		// user's rows are deleted.
		Map tag = (Map) v.getTag();
		Object type = tag.get("type");
		// Arguments are added in the same order as the ? placeholders appended below.
		List<String> args = new ArrayList<String>();
		args.add(AppConfig.getSerialOrLoginName());
		StringBuilder builder = new StringBuilder("S520WATCH_");
		builder.append("UserId=?");
		if (type instanceof String) {
			builder.append(" and S520WATCH_");
			builder.append("Desc=?");
			args.add(type.toString());
		} else if (type instanceof Integer) {
			// -1 means everything that is neither MsgType 1 or 2 nor one of the listed Desc
			// values, rows without Desc included.
			if (type.equals(-1)) {
				builder.append(" and S520WATCH_");
				builder.append("MsgType not in (1,2) and ");
				builder.append("ifnull(S520WATCH_");
				builder.append("Desc,'') not in ");
				builder.append("('[SHX520_004_Location]','[SHX520_0081_StepData]','[SHX520_0083_Temperature]','[SHX520_0084_Cow]','[SHX520_434B_Voice]','[SHX520_434C_TextPush]')");
			} else {
				// Example: type 3 gives "S520WATCH_UserId=? and S520WATCH_MsgType=?" with args
				// [user, "3"].
				builder.append(" and S520WATCH_");
				builder.append("MsgType=?");
				args.add(type.toString());
			}
		}
		// The -1 branch adds no argument, because its values are written into the clause.
		boolean result = activity.deleteMessages(builder.toString(),
				args.toArray(new String[] {}));
		if (result)
			ToastUtil.show(activity.context, R.string.message_center_clear_ok);
		else
			ToastUtil.show(activity.context, R.string.message_center_clear_fail);
		activity.refreshList();
	}

}
