/*
 * Shows pedometer totals for a day, week or month ending at a chosen date. loadReport zeroes the
 * four value fields. When AppConfig.mobileDeviceLocation is set, it fills a reused search box with
 * the device serial number and the hour range, then runs PedometerReportLoadTask. showReport
 * writes a report into the views. doClick picks the period and highlights its button. doBefore and
 * doGetNext move currentDate by that period, pass it on as the search end time and reload.
 * onCreate binds the views, shows today and loads once.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.TimeUtil;
import com.elrito.health.entity.SHX009PedometerReport;
import com.elrito.health.entity.SearchBox_SHX009PedometerReport;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class ActivityPassometerTwo extends BaseActivity
{
  public ProgressDialog progressDialog;
  public List<SHX009PedometerReport> reports;
  private ImageView backIcon;
  private ImageView refreshIcon;
  private TextView titleText;

  private Button dayButton;

  private Button weekButton;

  private Button monthButton;

  private TextView dateView;

  private TextView valueText;

  private TextView kcalText;

  private TextView lengthText;

  private TextView miText;

  private Date currentDate;

  public double stepFactor = 0.05D;
  private SearchBox_SHX009PedometerReport searchBox;

  private void bindViews()
  {
    this.backIcon = ((ImageView)findViewById(R.id.left_back));
    this.titleText = ((TextView)findViewById(R.id.title_text));
    this.refreshIcon = ((ImageView)findViewById(R.id.right_refresh));
    this.backIcon.setImageResource(R.drawable.btn_setting);
    this.refreshIcon.setImageResource(R.drawable.btn_refresh);
    this.refreshIcon.setOnClickListener(new PassometerTwoDeviceListClickListener(this));
    this.titleText.setText(R.string.title_009_name);
  }

  private void findViews()
  {
    this.dateView = ((TextView)findViewById(R.id.btn_date));
    this.valueText = ((TextView)findViewById(R.id.slep));
    this.kcalText = ((TextView)findViewById(R.id.kcal));
    this.lengthText = ((TextView)findViewById(R.id.length));
    this.miText = ((TextView)findViewById(R.id.mi));

    this.dayButton = ((Button)findViewById(R.id.btnDay));
    this.weekButton = ((Button)findViewById(R.id.btnWeek));
    this.monthButton = ((Button)findViewById(R.id.btnMonth));
  }

  /**
   * Every button is first reset to its normal look, so only the clicked one ends up pushed. Any
   * other view id leaves all three normal.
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
    default:
      break;
    }
  }

  /**
   * A null report leaves the views untouched, and they keep the zeros from resetValues. getMi is
   * formatted by formatSteps and getK by formatKm, while the length string is shown as it comes.
   */
  void showReport(SHX009PedometerReport report)
  {
    if (report != null)
    {
      this.valueText.setText(String.valueOf(report.getValue()));

      this.miText.setText(formatSteps(report.getMi()));

      this.kcalText.setText(formatKm(report.getK()));

      this.lengthText.setText(report.getStrLength());
    }
  }

  /**
   * Hours covered by one query. It starts at 24, and doClick sets it to 24, 168 or 720.
   */
  private int hourRange = 24;
  private void loadReport() {
    // Zeroing first means old figures never stay on screen while a load runs or when no device
    // location is known.
    resetValues();

    if (AppConfig.mobileDeviceLocation != null)
    {
      PedometerReportLoadTask task = new PedometerReportLoadTask(this);
      // The search box is created once and then reused, so an end time set by doBefore or
      // doGetNext carries into every later load.
      if (this.searchBox == null)
      {
        this.searchBox = new SearchBox_SHX009PedometerReport();
      }

      this.searchBox.setSerialnumber(AppConfig.mobileDeviceLocation.getSerialnumber());
      this.searchBox.setHourCount(this.hourRange);
      task.execute(new SearchBox_SHX009PedometerReport[] { this.searchBox });
    }
  }
  private int selectedPeriod = 0;

  private void initDate()
  {
    this.currentDate = TimeUtil.now();
    this.dateView.setText(TimeUtil.nowText());
  }

  private void setupEmpty()
  {
  }

  int counter = 0;

  /**
   * At 1000 and above the value is divided by 1000 and shown with one decimal, for example 1500
   * becomes "1.5". Between 0 and 1000 it is divided by 1000 and shown with three decimals, for
   * example 500 becomes "0.500"; 0 shows "0". Throws NumberFormatException on non-numeric input.
   */
  public String formatKm(String value)
  {
    DecimalFormat threeDecimals = new DecimalFormat("###.000");
    DecimalFormat oneDecimal = new DecimalFormat("###.0");
    double d = Double.parseDouble(value);
    String str;
    if (d >= 1000.0D)
    {
      str = oneDecimal.format(d / 1000.0D);
    }
    else
    {
      if ((d > 0.0D) && (d < 1000.0D)) {
        // The pattern has no required integer digit, so 0.5 formats as ".500"; the "0" prefix
        // makes it "0.500". Negative input falls through to "0".
        str = "0" + threeDecimals.format(d / 1000.0D);
      }
      else
      {
        str = "0";
      }
    }
    return str;
  }

  public void resetValues()
  {
    this.valueText.setText("0");
    this.kcalText.setText("0");
    this.miText.setText("0");
    this.lengthText.setText("0");
  }

  /**
   * Unlike formatKm, nothing is divided here. For example, 1234.56 gives "1234.6", 12.5 gives
   * "12.500", 0.25 gives "0" + ".250" = "0.250", and zero or a negative value gives "0".
   * Non-numeric text throws NumberFormatException.
   */
  public String formatSteps(String value)
  {
    DecimalFormat threeDecimals = new DecimalFormat("###.000");
    DecimalFormat oneDecimal = new DecimalFormat("###.0");
    double d = Double.parseDouble(value);
    String str;
    if (d >= 1000.0D)
    {
      str = oneDecimal.format(d);
    }
    else if ((d >= 1.0D) && (d < 1000.0D))
    {
      str = threeDecimals.format(d);
    }
    else if ((d > 0.0D) && (d < 1.0D))
    {
      str = "0" + threeDecimals.format(d);
    }
    else
    {
      str = "0";
    }
    return str;
  }

  public void doBefore(View view)
  {
    // Move to the last millisecond of the current day (UTC+8), then step back by the selected period
    this.currentDate = TimeUtil.fromMillis((this.currentDate.getTime() + 28800000L)
            / 86400000L * 1000L * 60L * 60L * 24L + 57600000L - 1L);
    // Worked case: currentDate at 0 ms (08:00 UTC+8) gives day 0, so the end is 57599999 ms, which
    // is 23:59:59.999 that local day. Day, week and month then step back 1, 7 and 30 days. Any
    // other stored id keeps the end of the current day.
    switch (this.selectedButtonId)
    {
      default:
        break;
      case R.id.btnDay:
        this.currentDate = TimeUtil.minusDays(this.currentDate, 1);
        break;
      case R.id.btnWeek:
        this.currentDate = TimeUtil.minusDays(this.currentDate, 7);
        break;
      case R.id.btnMonth:
        this.currentDate=TimeUtil.minusDays(this.currentDate,30);
    }

    // searchBox is only created by loadReport with a device location present; without one there is
    // nothing to load.
    if (this.searchBox != null)
      this.searchBox.setEndTime(this.currentDate);
    // The back step shows the date with formatDateOf, while doGetNext uses formatDateTime.
    this.dateView.setText(TimeUtil.formatDateOf(this.currentDate));
    loadReport();
  }

  /**
   * The id is stored before the switch, so an unknown id is also kept. In that case doBefore and
   * doGetNext stop stepping, and this method returns without reloading.
   */
  public void doClick(View view)
  {
    highlightPeriod(view);

    this.selectedButtonId = view.getId();

    switch (view.getId())
    {
      default:
        return;
      case R.id.btnDay:
        this.hourRange = 24;
        loadReport();
        break;
      case R.id.btnWeek:
        this.hourRange = 7 * 24;
        loadReport();
        break;
      case R.id.btnMonth:
        this.hourRange = (30 * 24);
        loadReport();
        break;
    }
  }

  /**
   * Starts as the day button, which matches the default hourRange of 24.
   */
  private int selectedButtonId = R.id.btnDay;

  public void doGetNext(View view)
  {
    switch (this.selectedButtonId)
    {
      case R.id.btnDay:
        this.currentDate = TimeUtil.plusDays(this.currentDate, 1);
        break;
      case R.id.btnWeek:
        this.currentDate = TimeUtil.plusDays(this.currentDate, 7);
        break;
      case R.id.btnMonth:
        this.currentDate = TimeUtil.plusDays(this.currentDate, 30);
      default:
    }
    // A date later than now is clamped to now with a toast. Unlike doBefore, the forward step does
    // not snap to the end of the day.
    Date now = TimeUtil.now();
    if (this.currentDate.after(now))
    {
      this.currentDate = now;
      showToast(this.context.getResources().getString(R.string.current_action));
    }
    if (this.searchBox != null)
      this.searchBox.setEndTime(this.currentDate);
    this.dateView.setText(TimeUtil.formatDateTime(this.currentDate));
    loadReport();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_passometer_two);
    // findViews has to run before initDate and loadReport, because those write to dateView and the
    // value fields it binds.
    findViews();
    setupEmpty();
    bindViews();
    initDate();
    loadReport();
  }
}
