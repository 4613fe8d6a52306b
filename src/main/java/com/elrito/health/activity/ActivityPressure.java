/*
 * Shows pressure readings taken from a list of history records. onCreate binds the views and shows
 * today's date. It renders the description with the value 0 and, when a device location is known,
 * runs HeartRateLoadTask with the serial number and "false". doBefore and doGetNext move
 * currentIndex through AppConfig.historyItems, show the chosen record's date and run
 * PressureDataLoadTask on its file name. doClick only highlights the pressed period button.
 * Several fields are public, and the load tasks receive this activity in their constructors.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.TimeUtil;
import com.elrito.health.entity.SHX009DataItemHistory;
import com.elrito.health.entity.SHX009DataItemHistorySet;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.util.FileCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityPressure extends BaseActivity
{

  public int pulseValue;
  public int levelValue;
  TextView summaryView;
  public int minValue;
  public int maxValue;

  TextView resultView;
  private ImageView backIcon;
  private ImageView backIconAlt;
  public ProgressDialog progressDialog;

  private TextView titleText;
  private TextView dateText;

  /**
   * doBefore and doGetNext keep currentIndex between 0 and recordCount - 1 whenever recordCount is
   * above zero. Each index must also exist in AppConfig.historyItems.
   */
  public int recordCount = 0;
  public int currentIndex = 0;
  private ImageView nextIcon;
  public SHX009DataItemHistorySet historySet;
  FileCache dataHelper;
  List<Double> values = new ArrayList();

  private void initDate()
  {
    this.currentDate = TimeUtil.now();
    this.dateText.setText(TimeUtil.nowText());
  }

  /**
   * All three buttons go back to normal before the clicked one is marked pushed, so at most one is
   * highlighted.
   */
  private void highlightPeriod(View view)
  {
    this.dayButton.setBackgroundResource(R.drawable.btn_day_normal);
    this.dayButton.setTextColor(getResources().getColor(R.color.btnColorNormal));
    this.weekButton.setBackgroundResource(R.drawable.btn_week_normal);
    this.weekButton.setTextColor(getResources().getColor(R.color.btnColorNormal));
    this.monthButton.setBackgroundResource(R.drawable.btn_month_normal);
    this.monthButton.setTextColor(getResources().getColor(R.color.btnColorNormal));

    switch (view.getId())
    {
    case R.id.btnDay:
      this.dayButton.setBackgroundResource(R.drawable.btn_period_push);
      this.dayButton.setTextColor(getResources().getColor(R.color.btnColorPush));
      break;
    case R.id.btnWeek:
      this.weekButton.setBackgroundResource(R.drawable.btn_period_push);
      this.weekButton.setTextColor(getResources().getColor(R.color.btnColorPush));
      break;
    case R.id.btnMonth:
      this.monthButton.setBackgroundResource(R.drawable.btn_period_push);
      this.monthButton.setTextColor(getResources().getColor(R.color.btnColorPush));

      break;
    }
  }

  void showResult(String value)
  {
    // String.split takes a regular expression, so #?# matches a single # or ##. Piece 0 goes
    // before the value, and piece 2 minus its first character goes after it. A string with fewer
    // than three pieces throws ArrayIndexOutOfBoundsException.
    String str1 = getResources().getString(R.string.pressure).split("#?#")[0];
    String str2 = getResources().getString(R.string.pressure).split("#?#")[2].substring(1);
    String str3 = "<font>" + str1 + "<font size='30' color='red'>" + value + "</font>," + str2 + "</font>";

    this.descriptionText.setText(Html.fromHtml(str3));
  }

  private void bindTitleViews()
  {
    this.backIconAlt = ((ImageView)findViewById(R.id.left_back));
    this.titleText = ((TextView)findViewById(R.id.title_text));
    this.nextIcon = ((ImageView)findViewById(R.id.right_refresh));
    this.backIconAlt.setImageResource(R.drawable.btn_setting);
    this.nextIcon.setImageResource(R.drawable.btn_refresh);
    this.nextIcon.setOnClickListener(new PressureDeviceListClickListener(this));
    this.titleText.setText(R.string.title_pressure_name);
  }

  private void setupEmpty()
  {
  }

  private void findViews()
  {
    this.summaryView = ((TextView)findViewById(R.id.summary));
    this.dateText = ((TextView)findViewById(R.id.btn_date));
    this.resultView = ((TextView)findViewById(R.id.ekg_result));
    this.backIcon = ((ImageView)findViewById(R.id.back));
    this.descriptionText = ((TextView)findViewById(R.id.description));

    this.dayButton = ((Button)findViewById(R.id.btnDay));
    this.weekButton = ((Button)findViewById(R.id.btnWeek));
    this.monthButton = ((Button)findViewById(R.id.btnMonth));
  }

  private Button dayButton;

  private Button weekButton;

  private Button monthButton;

  private TextView descriptionText;

  private Date currentDate;

  public void doBefore(View view) {
    // At the first record the index stays put, and the toast is shown. The record at index 0 is
    // still loaded again below.
    if (this.currentIndex == 0)
      ToastUtil.show(this, R.string.list_header);
    else
      this.currentIndex -= 1;
    // With no records there is nothing to read, so the method stops after the toast or decrement.
    if (this.recordCount == 0)
      return;
    SHX009DataItemHistory history = AppConfig.historyItems.get(this.currentIndex);
    if (history != null) {
      this.dateText.setText(TimeUtil.formatDateOf(history.getDatetime()));

      PressureDataLoadTask task = new PressureDataLoadTask(this);

      task.execute(new String[] { history.getFileName() });
    } else {
      ToastUtil.show(this, R.string.wq_not_avaiable);
    }
  }

  /**
   * Only the button highlight changes. The switch does nothing, so no period is stored and no
   * reload happens.
   */
  public void doClick(View view)
  {
    highlightPeriod(view);
    switch (view.getId()) {
    case R.id.btnDay:
    }
  }

  public void doGetNext(View view)
  {
    // With recordCount 3, index 2 toasts and reloads record 2. With recordCount 0, 0 >= -1 also
    // toasts, and the check below then returns.
    if (this.currentIndex >= this.recordCount - 1)
      ToastUtil.show(this, R.string.current_action);
    else {
      this.currentIndex += 1;
    }
    if (this.recordCount == 0)
      return;
    SHX009DataItemHistory history = AppConfig.historyItems.get(this.currentIndex);
    if (history != null) {
      this.dateText.setText(TimeUtil.formatDateOf(history.getDatetime()));

      PressureDataLoadTask task = new PressureDataLoadTask(this);

      task.execute(new String[] { history.getFileName() });
    } else {
      ToastUtil.show(this, R.string.wq_not_avaiable);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_pressure);
    // The FileCache is created before findViews and before any task starts.
    this.dataHelper = new FileCache(this.context);
    // Views must be bound before initDate and showResult, which write to dateText and
    // descriptionText.
    findViews();
    bindTitleViews();
    setupEmpty();
    initDate();
    showResult(String.valueOf(0));
    if (AppConfig.mobileDeviceLocation != null)
    {
      HeartRateLoadTask task = new HeartRateLoadTask(this);
      task.execute(new String[] { AppConfig.mobileDeviceLocation.getSerialnumber(), "false" });
    }

    ActivityManager2.getInstance().add(this);
  }
}
