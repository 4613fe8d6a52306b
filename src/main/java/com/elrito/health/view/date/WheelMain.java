package com.elrito.health.view.date;

import java.util.Calendar;
import java.util.Locale;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * 日期时间选择视图：日期（初始为今天），hasTime 时再加时分（24小时制）；getTime 按 "yyyy-MM-dd HH:mm:ss" 返回所选时间。
 */
public class WheelMain {

	private final LinearLayout view;
	private final DatePicker datePicker;
	private final TimePicker timePicker;

	public WheelMain(Activity activity, boolean hasTime) {
		view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		datePicker = new DatePicker(activity);
		Calendar now = Calendar.getInstance();
		// DatePicker months count from 0, as Calendar's do, so the value passes straight through;
		// no change listener is set.
		datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), null);
		view.addView(datePicker);
		timePicker = hasTime ? new TimePicker(activity) : null;
		if (timePicker != null) {
			timePicker.setIs24HourView(true);
			view.addView(timePicker);
		}
	}

	public View getView() {
		return view;
	}

	public String getTime() {
		// Without a time picker the time is 00:00; seconds are always 00.
		int hour = timePicker == null ? 0 : timePicker.getCurrentHour();
		int minute = timePicker == null ? 0 : timePicker.getCurrentMinute();
		// Month +1 turns the 0-based month into 1..12, e.g. March gives 2 and prints "03". A fixed
		// locale keeps ASCII digits whatever the device locale.
		return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", datePicker.getYear(),
				datePicker.getMonth() + 1, datePicker.getDayOfMonth(), hour, minute);
	}
}
