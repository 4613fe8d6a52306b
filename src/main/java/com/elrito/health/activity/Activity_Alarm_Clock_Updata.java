/*
 * Edits one alarm received in the intent extra "entity". initViews shows its time as two-digit
 * HH:MM, built from getH and getS, and turns the switch on when mode is 1. onClick copies the
 * switch state and the parsed time back into the entity, returns it under "result" with result
 * code 1 and finishes. onItemSelected stores the selected position as the type. bindTimeClick
 * attaches TimePickerClickListener to the time text.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.entity.SHX520AlarmClock;
import com.elrito.health.view.SwitchView;

public class Activity_Alarm_Clock_Updata extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
  private SwitchView switchView = null;
  TextView timeText = null;
  private Button saveButton = null;

  public int hour;

  public int minute;

  /**
   * Overwritten by the entity's type in initViews, and later by onItemSelected.
   */
  private int type = 0;

  private int mode;

  private boolean switchOn;

  SHX520AlarmClock.SHX520AlarmClockEntity alarmEntity;

  public void initViews()
  {
    this.switchView = ((SwitchView)findViewById(R.id.alarm_switch));
    this.timeText = ((TextView)findViewById(R.id.alarm_time));
    this.saveButton = ((Button)findViewById(R.id.btn_alarm_clock_save));

    // The intent must carry extras with an "entity" entry, or the calls below throw
    // NullPointerException.
    this.alarmEntity = ((SHX520AlarmClock.SHX520AlarmClockEntity)getIntent().getExtras().getSerializable("entity"));

    int second = this.alarmEntity.getS();
    int hour=this.alarmEntity.getH();
    String secondStr;
    String hourStr;
   // Values 0 to 9 get a leading zero, so H 8 and S 5 show as "08:05". Other values, including
   // negatives, are shown as they are.
   if(second>=0&&second<=9)
   {
  	 secondStr="0"+second;
   }else
   {
  	 secondStr=second+"";
   }
    if(hour>=0&&hour<=9)
    {
   	 hourStr="0"+hour;
    }else
    {
   	 hourStr=hour+"";
    }
    this.timeText.setText(hourStr+":"+secondStr);
    // Mode 1 turns the switch on, and any other mode leaves it off.
    boolean st = this.alarmEntity.getMode() == 1;
    this.switchView.setSwitchStatus(st);
    this.type = this.alarmEntity.getType();
  }

  public void bindSave()
  {
    this.saveButton.setOnClickListener(this);
  }

  @Override
  public void btn_return(View view)
  {
    super.btn_return(view);
  }

  /**
   * Reads the time back from the text view, which has to hold "H:M". Text with no colon throws
   * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException. Leading
   * zeros parse fine, so "08" becomes 8.
   */
  public void saveEntity()
  {
    this.switchOn = this.switchView.getSwitchStatus();
    if (this.switchOn)
      this.mode = 1;
    else {
      this.mode = 0;
    }
    String timeString = this.timeText.getText().toString();

    String[] timePieces = timeString.split(":");

    int hour = Integer.parseInt(timePieces[0]);
    int minute = Integer.parseInt(timePieces[1]);

    this.alarmEntity.setH(hour);
    // The minutes go back into S, the same field initViews read them from.
    this.alarmEntity.setS(minute);
    this.alarmEntity.setMode(this.mode);
    // type keeps the entity's own Type unless onItemSelected has stored a position.
    this.alarmEntity.setType(this.type);
  }

  public void bindTimeClick()
  {
    this.timeText.setOnClickListener(new TimePickerClickListener(this));
  }

  @Override
  public void onClick(View view)
  {
    // bindSave registers this listener only on the save button, so every call here saves and
    // closes.
    saveEntity();

    Intent intent = new Intent();

    Bundle bundle = new Bundle();

    bundle.putSerializable("result", this.alarmEntity);

    intent.putExtras(bundle);

    // Result code 1 is the value Activity_Alarm_Clock.onActivityResult checks for.
    setResult(1, intent);

    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alarm_clock);
    // initViews has to run first, because bindSave and bindTimeClick use the views it binds.
    initViews();
    bindSave();
    bindTimeClick();
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.type = position;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
