/*
 * Lists one row per message category for the current serial or login name. Each row shows the
 * latest message, its relative time and an unread count. refreshList loads unread MG_UserMsgM rows
 * and groups them by desc tag, by message type 1 or 2, or under -1 for the rest. addMessageItem
 * then turns each of nine fixed keys into a row, using queryLatestMessage when a key has no unread
 * messages. The list is rebuilt on create and on every resume, and onSlide keeps at most one row
 * slid open.
 */
package com.elrito.health.activity;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.elrito.health.R;
import com.elrito.health.adapter.MapListAdapter;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.DateUtil;
import com.elrito.health.database.DatabaseHelper;
import com.elrito.health.database.EntityDao;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.view.SlideDeleteListView;
import com.elrito.health.view.SlideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterActivity extends BaseActivity
  implements SlideView.OnSlideListener
{
  private SlideDeleteListView listView;
  private ImageButton backButton;
  private Button clearAllButton;
  private MapListAdapter adapter;
  /**
   * itemKeys and itemIds pair by index: the "name" value fills message_item_name, and so on down
   * both arrays. Both arrays must therefore keep the same order and length.
   */
  private String[] itemKeys = { "name", "lastMessage", "time", "warn" };
  private int[] itemIds = { R.id.message_item_name, R.id.message_item_text, 
    R.id.message_item_time, R.id.message_item_warn };

  List<Map<String, Object>> messageItems = null;

  /**
   * The row currently slid open; it is tracked so that sliding another row shrinks this one.
   */
  private SlideView openSlideView = null;

  private Map<Object, List<MG_UserMsgM>> messagesByType = new HashMap();
  /**
   * Set by addMessageItem when it builds a voice or text-push row, and never reset. Voice comes
   * after text push in the key order, so when both rows exist it ends as the voice tag.
   */
  private String lastPushType = "none";

  View.OnClickListener clickListener = new ClearMessagesClickListener(this);

  /**
   * Returns the newest matching message, using CreateTime descending with the "0,1" limit. A
   * String key matches Desc, and -1 matches any type other than 1 and 2 whose desc, with null read
   * as empty, is none of the six tags. Any other Integer matches MsgType. Read status is not
   * filtered. The result is null when nothing matches, or when the key is neither a String nor an
   * Integer.
   */
  private MG_UserMsgM queryLatestMessage(String to, String from, String mobileDeviceID, Object type)
  {
    MG_UserMsgM msgLocal = null;
    EntityDao dao = new EntityDao(this.context, DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);
    List datas = new ArrayList();
    if ((type instanceof String)) {
      datas = dao.query(MG_UserMsgM.class, true, null, "S520WATCH_From=? and S520WATCH_To=? and S520WATCH_Desc=? and S520WATCH_UserId=?", new String[] { from, to, type.toString(), mobileDeviceID }, null, null, "S520WATCH_CreateTime desc", "0,1");
    }
    else if ((type instanceof Integer)) {
      if (type.equals(Integer.valueOf(-1)))
      {
        datas = dao.query(MG_UserMsgM.class, true, null, "S520WATCH_From=? and S520WATCH_To=? and S520WATCH_UserId=? and S520WATCH_MsgType not in (1,2) and ifnull(S520WATCH_Desc,'') not in " + "('[SHX520_004_Location]','[SHX520_0081_StepData]','[SHX520_0083_Temperature]','[SHX520_0084_Cow]','[SHX520_434B_Voice]','[SHX520_434C_TextPush]')", new String[] { from, to, mobileDeviceID }, null, null, "S520WATCH_CreateTime desc", "0,1");
      }
      else
      {
        datas = dao.query(MG_UserMsgM.class, true, null, "S520WATCH_From=? and S520WATCH_To=? and S520WATCH_MsgType=? and S520WATCH_UserId=?", new String[] { from, to, type.toString(), mobileDeviceID }, null, null, "S520WATCH_CreateTime desc", "0,1");
      }
    }

    if ((datas != null) && (!datas.isEmpty())) {
      msgLocal = (MG_UserMsgM)datas.get(0);
    }

    return msgLocal;
  }

  /**
   * Builds the adapter on the first call only and reuses it afterwards. The query takes unread
   * rows (IsRead "0") where the user is sender or receiver, newest first. Each group's list
   * therefore keeps that order, and its first entry is the latest.
   */
  final void refreshList()
  {
    Map params = new HashMap();
    String serialNo = AppConfig.getSerialOrLoginName();
    params.put("to", serialNo);
    params.put("UserId", serialNo);
    Map messagesByType = new HashMap();
    if (this.adapter == null) {
      this.adapter = new MessageSlideAdapter(this, this.context, this.messageItems, R.layout.message_center_item, this.itemKeys, this.itemIds);

      this.listView.setAdapter(this.adapter);
    }
    EntityDao entityDao = new EntityDao(this.context, DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);

    List datas = entityDao.query(MG_UserMsgM.class, true, null, "(S520WATCH_From=? or S520WATCH_To=? )and S520WATCH_IsRead=? and S520WATCH_UserId=?", new String[] { (String)params.get("to"), (String)params.get("to"), "0", (String)params.get("UserId") }, null, null, "S520WATCH_CreateTime desc", null);

    // Unread messages are grouped by their desc tag, by message type 1 or 2, or under -1 for all others
    if (datas != null) {
      for (int i = 0; i < datas.size(); i++) {
        MG_UserMsgM msgTemp = (MG_UserMsgM)datas.get(i);
        String desc = msgTemp.getDesc();
        int type = msgTemp.getMsgType();
        List temp;
        if (("[SHX520_004_Location]".equals(desc)) || ("[SHX520_0081_StepData]".equals(desc)) || ("[SHX520_0083_Temperature]".equals(desc)) || ("[SHX520_0084_Cow]".equals(desc)) || ("[SHX520_434B_Voice]".equals(desc)) || ("[SHX520_434C_TextPush]".equals(desc)))
        {
          if (messagesByType.containsKey(desc))
          {
            temp = (List)messagesByType.get(desc);
          }
          else
          {
            temp = new ArrayList();
          }
          temp.add(msgTemp);
          messagesByType.put(desc, temp);
        }
        else if ((type == 1) || (type == 2))
        {
          if (messagesByType.containsKey(Integer.valueOf(type)))
          {
            temp = (List)messagesByType.get(Integer.valueOf(type));
          }
          else
          {
            temp = new ArrayList();
          }
          temp.add(msgTemp);
          messagesByType.put(Integer.valueOf(type), temp);
        }
        else
        {
          if (messagesByType.containsKey(Integer.valueOf(-1)))
          {
            temp = (List)messagesByType.get(Integer.valueOf(-1));
          }
          else
          {
            temp = new ArrayList();
          }
          temp.add(msgTemp);
          messagesByType.put(Integer.valueOf(-1), temp);
        }
      }
    }

    // This order fixes the row order on screen: other, type 1, type 2, then the tags. A key with
    // neither unread nor stored messages yields no row.
    Object[] keys = { Integer.valueOf(-1), Integer.valueOf(1), Integer.valueOf(2), "[SHX520_004_Location]", "[SHX520_434C_TextPush]", "[SHX520_0081_StepData]", "[SHX520_0083_Temperature]", "[SHX520_0084_Cow]", "[SHX520_434B_Voice]" };

    // Cleared and refilled in place, so the list the adapter was built with stays the same object.
    this.messageItems.clear();
    for (Object key : keys) {
      addMessageItem(key, messagesByType, serialNo, serialNo, AppConfig.getSerialOrLoginName());
    }

    this.adapter.setData(this.messageItems);
    this.adapter.notifyDataSetChanged();
  }

  /**
   * For a grouped key, counts entries with IsRead 0 and takes the first entry, which is the newest
   * given the query order. For example, three unread alarm rows give warn 3, with the newest as
   * lastMessage. Other keys get queryLatestMessage and a count of 0. The name comes from a string
   * resource per key, while step-data and -1 rows keep the message's own title.
   */
  private void addMessageItem(Object key, Map<Object, List<MG_UserMsgM>> messagesByType, String serialNo, String mobileDeviceID, String loginName)
  {
    MG_UserMsgM msgLocal = null;
    int msgCount = 0;
    if (messagesByType.containsKey(key)) {
      List<MG_UserMsgM> messagesTemp = messagesByType.get(key);
      for (MG_UserMsgM msgTemp : messagesTemp) {
        if (msgTemp.getIsRead() == 0) {
          msgCount++;
        }
      }
      msgLocal = messagesTemp.get(0);
    } else {
      msgLocal = queryLatestMessage(serialNo, mobileDeviceID, loginName, key);
    }

    if (msgLocal != null) {
      Map mapItem = new HashMap();
      String strName = msgLocal.getTitle();
      if ("[SHX520_004_Location]".equals(key))
        strName = this.context.getResources().getString(R.string.device_baby_location_messge);
      else if ("[SHX520_0081_StepData]".equals(key))
        strName = strName;
      else if ("[SHX520_0083_Temperature]".equals(key))
        strName = this.context.getResources().getString(R.string.device_temperature_detection_messge);
      else if ("[SHX520_434B_Voice]".equals(key)) {
        strName = this.context.getResources().getString(R.string.device_record_messge);
        this.lastPushType = "[SHX520_434B_Voice]";
      } else if ("[SHX520_434C_TextPush]".equals(key)) {
        strName = this.context.getResources().getString(R.string.device_text_push);
        this.lastPushType = "[SHX520_434C_TextPush]";
      } else if (key.equals(Integer.valueOf(1)))
        strName = this.context.getResources().getString(R.string.device_alarm_messge);
      else if (key.equals(Integer.valueOf(2)))
        strName = this.context.getResources().getString(R.string.device_reply_messge);
      mapItem.put("name", strName);
      mapItem.put("time", DateUtil.getRelativeTime(msgLocal.getCreateTime()));
      mapItem.put("lastMessage", msgLocal.getContext());
      mapItem.put("warn", Integer.valueOf(msgCount));
      // "message" and "type" have no view in itemIds; they travel with the row map for code that
      // reads it later.
      mapItem.put("message", msgLocal);
      mapItem.put("type", key);
      this.messageItems.add(mapItem);
    }
  }

  /**
   * Deletes from the MG_UserMsgM table using the caller's where clause and arguments. Returns true
   * when at least one row was removed and false when none matched.
   */
  boolean deleteMessages(String where, String[] args) {
    boolean isOk = false;
    EntityDao entityDao = new EntityDao(this.context, DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);
    SQLiteDatabase db = entityDao.getDatabase();
    if (db.delete("MG_UserMsgM", where, args) != 0) {
      isOk = true;
    }
    return isOk;
  }

  @Override
  public void onSlide(View v, int state)
  {
    // Shrinks the previously open row when a different row slides; only state 2 records v as the
    // new open row.
    if ((this.openSlideView != null) && (this.openSlideView != v)) {
      this.openSlideView.shrink();
    }
    if (state == 2)
      this.openSlideView = ((SlideView)v);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_center);

    // Must exist before refreshList, which clears this list and hands it to the adapter.
    this.messageItems = new ArrayList();

    this.backButton = ((ImageButton)findViewById(R.id.message_center_back));
    this.backButton.setOnClickListener(new CloseClickListener(this));

    this.clearAllButton = ((Button)findViewById(R.id.message_center_clear_all));
    this.clearAllButton.setOnClickListener(new ClearConfirmClickListener(this));

    this.listView = ((SlideDeleteListView)findViewById(R.id.message_center_list));
    this.listView.setOnItemClickListener(new MessageItemClickListener(this));

    refreshList();
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads from the database each time. On first start both onCreate and onResume run, so the
    // list is built twice.
    refreshList();
  }
}
