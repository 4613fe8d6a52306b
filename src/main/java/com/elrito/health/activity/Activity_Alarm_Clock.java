/*
 * Lists alarm clocks. onCreate binds the add button and the list, attaches an AlarmClockAdapter
 * over an empty list, shows a cancelable progress dialog and starts LoadAlarmClockTask.
 * bindListeners attaches the item-click and add-button listeners. onActivityResult takes an edited
 * entity back and puts it into alarms at the static selectedIndex, then refreshes the adapter.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.entity.SHX520AlarmClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Activity_Alarm_Clock extends BaseActivity
{
  private LayoutInflater inflater;

  ProgressDialog progressDialog;
  private ListView alarmList;
  List<SHX520AlarmClock.SHX520AlarmClockEntity> alarms;

  AlarmClockAdapter adapter;

  private void initViews()
  {
    this.inflater = LayoutInflater.from(this);

    this.addButton = ((Button)findViewById(R.id.btn_addnew));

    this.alarmList = ((ListView)findViewById(R.id.alarm_listview));
  }

  Map<String, Object> params;

  /**
   * Static, so it is shared by every instance. It names the slot in alarms that an edited result
   * replaces.
   */
  public static int selectedIndex = 0;
  SHX520AlarmClock alarmClock;
  final void bindListeners()
  {
    this.alarmList.setOnItemClickListener(new AlarmClockItemClickListener(this));

    this.addButton.setOnClickListener(new AlarmClockSaveClickListener(this));
  }

  private Button addButton;
  @Override
  public void startAnimated(Intent intent)
  {
    super.startAnimated(intent);
  }

  @Override
  public void btn_return(View view)
  {
    super.btn_return(view);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Result code 1 with an entity under "result" is what Activity_Alarm_Clock_Updata.onClick
    // returns. alarms must be non-null, and selectedIndex must be within its bounds, or set
    // throws.
    if ((requestCode == 0) && (resultCode == 1))
    {
      SHX520AlarmClock.SHX520AlarmClockEntity entity = (SHX520AlarmClock.SHX520AlarmClockEntity)data.getExtras().getSerializable("result");

      this.alarms.set(selectedIndex, entity);
      this.adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_active_alarms_clock);
    initViews();
    ArrayList items = new ArrayList();
    // The adapter starts with an empty list, so the list view stays blank until the load task
    // delivers alarms.
    this.adapter = new AlarmClockAdapter(this, items, this);

    this.alarmList.setAdapter(this.adapter);
    this.progressDialog = ProgressDialog.show(this, "正在获取信息", "请稍后...", true);
    // Being cancelable lets the back key dismiss the dialog while loading continues.
    this.progressDialog.setCancelable(true);

    LoadAlarmClockTask task = new LoadAlarmClockTask(this);
    task.execute(new String[0]);
  }
}
