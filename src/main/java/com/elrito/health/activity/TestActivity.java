/*
 * Test screen: it shows an HTML-styled label, then on create runs PedometerReportTask once with a
 * fixed query for one serial number, starting now and covering 24 hours.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.entity.SearchBox_SHX009PedometerReport;

import java.util.Date;

public class TestActivity extends BaseActivity  {
	private TextView chartText;
	ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_testtxt);
		try {
			chartText = (TextView) findViewById(R.id.tv_start_stop);
			// Any failure finding or styling the label is swallowed, so the report query below
			// still runs.
			chartText.setText(Html.fromHtml("<span><span color='#a4a4a4'>心率图</span><span color='#b9b9b9'>心率图</span></span>"));
		} catch (Exception e) {
		}
		// A new task per screen creation; it receives this activity and runs with the single query
		// built below.
		final PedometerReportTask task = new PedometerReportTask(this);
		SearchBox_SHX009PedometerReport query=new SearchBox_SHX009PedometerReport();
		query.setSerialnumber("35080000000006");//sn
		query.setStartTime(new Date());
		query.setHourCount(24);
		task.execute(query);
	}
}
