package com.elrito.health.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.GraphicalView;

@SuppressLint("SimpleDateFormat")
public class ActivityCardiogram extends BaseActivity {

	public ProgressDialog progressDialog;
	TextView maxView, minView, avgView;
	private LinearLayout chartContainer;
	private GraphicalView chartView;

	// Chart
	private org.achartengine.b.d series;
	private org.achartengine.c.f seriesRenderer;

	private org.achartengine.b.c dataset = new org.achartengine.b.c();
	private org.achartengine.c.d renderer = new org.achartengine.c.d();

	private String dateFormat;

	private void refreshChart() {
		// The first call builds the chart view and adds it to the container; later calls only
		// repaint the existing view.
		if (chartView == null) {
			chartContainer = (LinearLayout) findViewById(R.id.chart_container);
			chartView = org.achartengine.ChartFactory.a(this, dataset, renderer);
			chartView.setBackgroundColor(Color.WHITE);
			chartContainer.addView(chartView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			chartView.setBackgroundColor(Color.WHITE);
			chartView.d();
		}
	}

	/**
	 * Each call adds a new series to the shared dataset instead of replacing the old one, so
	 * repeated calls draw several lines.
	 */
	void plotData(Double[][] points) {
		org.achartengine.b.d seriesnew = new org.achartengine.b.d("心率");
		dataset.a(seriesnew);
		series = seriesnew;

		org.achartengine.c.f seriesRenderernew = new org.achartengine.c.f();

		seriesRenderernew.a(Color.BLUE);
		seriesRenderernew.a(true);
		seriesRenderernew.b(Color.RED);
		seriesRenderernew.b(true);

		seriesRenderernew.a(org.achartengine.a.d.POINT);
		seriesRenderernew.a((float) 3);

		renderer.o(Color.argb(0, 0xf3, 0xf3, 0xf3));

		renderer.a(seriesRenderernew);
		// Chart bounds are 0 to 120 on the y axis, with 24 units shown along x.
		renderer.c((double) 0);
		renderer.d((double) 120);
		renderer.b((double) 24);
		renderer.c(true);
		renderer.m(24);
		renderer.a("心率图");
		renderer.a(true, false);
		seriesRenderer = seriesRenderernew;
		int k = points.length;
		for (int i = 0; i < k; i++) {
			// Column 1 is x (the sample index) and column 0 is y (the rate). For example, rates
			// [72, 75] plot as (0,72) and (1,75).
			double x = points[i][1];
			double y = points[i][0];
			series.a(x, y);
		}
		refreshChart();
	}

	final Double[][] buildPoints() {
		int size = heartRates.size();
		Double points[][] = new Double[size][2];

		if (heartRates != null) {
			for (int i = 0; i < size; i++) {
				points[i][1] = (double) i;
				points[i][0] = heartRates.get(i);
			}
		}
		return points;
	}

	List<Double> heartRates = new ArrayList<Double>();

	private void initData() {
	}

	private void findViews() {
		maxView = (TextView) findViewById(R.id.heart_rate);
		minView = (TextView) findViewById(R.id.max);
		avgView = (TextView) findViewById(R.id.min);
		chartContainer = (LinearLayout) findViewById(R.id.chart_container);
	}

	public int count, total, index;

	public void do_more_info_click(View view) {
		startActivity(new Intent(getApplicationContext(),
				ActivityCardiogramMoreInfo.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cardiogram);
		findViews();
		initData();
		// Data is fetched only when a device location exists, keyed by its serial number with the
		// flag "false".
		if (AppConfig.mobileDeviceLocation != null) {
			CardiogramTask task = new CardiogramTask(this);
			task.execute(AppConfig.mobileDeviceLocation.getSerialnumber(),
					"false");
		}
		ActivityManager2.getInstance().add(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		// Restore replaces the chart objects wholesale; these keys must match onSaveInstanceState.
		dataset = (org.achartengine.b.c) savedState
				.getSerializable("dataset");
		renderer = (org.achartengine.c.d) savedState
				.getSerializable("renderer");
		series = (org.achartengine.b.d) savedState
				.getSerializable("current_series");
		seriesRenderer = (org.achartengine.c.f) savedState
				.getSerializable("current_renderer");
		dateFormat = savedState.getString("date_format");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume builds the chart, since chartView is still null at that point.
		refreshChart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("dataset", dataset);
		outState.putSerializable("renderer", renderer);
		outState.putSerializable("current_series", series);
		outState.putSerializable("current_renderer", seriesRenderer);
		outState.putString("date_format", dateFormat);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
