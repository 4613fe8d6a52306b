/*
 * Draws heart-rate values as a single-series line chart with AChartEngine. onCreate binds the
 * header and text views and, when AppConfig.mobileDeviceLocation is set, starts
 * CardiogramMoreInfoTask with the device serial number and "false". onResume calls refreshChart,
 * which builds the chart view on first use from whatever dataset and renderer
 * onRestoreInstanceState put back. drawChart later fills a series from a two-column array and
 * calls refreshChart to repaint. The dataset, renderers and date format go through the
 * instance-state bundle under fixed keys.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ActivityCardiogramMoreInfo extends BaseActivity {

	private GraphicalView chartView;
	TextView heartRateView,respiratoryRateView;
	private LinearLayout chartContainer;
	TextView rrIntervalView;
	/**
	 * Source for toDataArray: each element's position becomes an x value and the element itself
	 * the y value.
	 */
	List<Double> heartRates = new ArrayList<Double>();
	private XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
	private XYSeries currentSeries;
	private XYSeriesRenderer currentRenderer;
	private String dateFormat;
	public int rrInterval, respiratoryRate, averageHeartRate;

	private ImageView iconView;
	private TextView headerTitleView;
	private TextView legendView;
    public	ProgressDialog progressDialog;

	private void initHeader() {
		iconView = (ImageView) findViewById(R.id.header_icon);
		headerTitleView = (TextView) findViewById(R.id.header);
		iconView.setImageResource(R.drawable.header_cardiogram);
		headerTitleView.setText(R.string._heart_rate_title);
	}

	/**
	 * Each call adds one more series and renderer to the shared dataset and renderer. Y is fixed
	 * to 0..120 and x runs up to 24 with 24 labels, and only horizontal panning is allowed.
	 * refreshChart runs last so the new points reach the screen.
	 */
	void drawChart(Double[][] data) {
		double x = 0;
		double y = 0;
		String seriesTitle = "心率";
		XYSeries series = new XYSeries(seriesTitle);
		dataset.addSeries(series);
		currentSeries = series;
		XYSeriesRenderer r = new XYSeriesRenderer();
		r.setColor(Color.BLUE);
		r.setFillPoints(true);
		r.setFillBelowLineColor(0xFFFF0000);
		r.setFillBelowLine(true);
		r.setPointStyle(PointStyle.POINT);
		r.setLineWidth(3.0F);
		renderer.setMarginsColor(Color.argb(0, 243, 243, 243));
		renderer.addSeriesRenderer(r);
		renderer.setYAxisMin(0.0);
		renderer.setYAxisMax(120.0);
		renderer.setXAxisMax(24.0);
		renderer.setShowGrid(true);
		renderer.setXLabels(24);
		renderer.setChartTitle("心率图");
		renderer.setPanEnabled(true, false);
		currentRenderer = r;
		for (int k = 0; k < data.length; k++) {
			// Column 1 is x and column 0 is y, so the row {72.0, 3.0} plots the point (3, 72).
			x = data[k][1];
			y = data[k][0];
			currentSeries.add(x, y);
		}
		refreshChart();

	}

	/**
	 * The first call looks up the container and adds a line chart view that fills it; later calls
	 * only repaint. The view keeps the dataset and renderer objects it was built with, so
	 * replacing those fields afterwards does not change what it draws.
	 */
	private void refreshChart() {
		if (chartView == null) {
			chartContainer = (LinearLayout) findViewById(R.id.chart);
			chartView = ChartFactory.getLineChartView(this, dataset, renderer);
			chartView.setBackgroundColor(Color.WHITE);
			// add the chart to the layout
			chartContainer.addView(chartView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			chartView.setBackgroundColor(Color.WHITE);
			// repaint the chart
			chartView.repaint();
		}
	}

	/**
	 * Builds rows of {rate, index}, the layout drawChart reads: [72.0, 80.0] gives {{72.0, 0.0},
	 * {80.0, 1.0}}. An empty list gives a zero-length array and an empty series.
	 */
	final Double[][] toDataArray() {
		int size = heartRates.size();
		Double[][] result = new Double[size][2];
		if (heartRates != null) {
			for (int i = 0; i < size; i++) {
				result[i][1] = new Double(i);
				result[i][0] = heartRates.get(i);
			}
			return result;
		}
		return result;
	}

	private void initEmpty() {
	}

	/**
	 * Find all child views.
	 */
	private void findViews() {
		heartRateView = (TextView) findViewById(R.id.max);
		respiratoryRateView = (TextView) findViewById(R.id.min);
		chartContainer = (LinearLayout) findViewById(R.id.chart);
		rrIntervalView = (TextView) findViewById(R.id.maxString);

		// If the layout has no legend_text view, findViewById returns null and the exception from
		// setText is swallowed, so the legend keeps its layout text.
		try {
			legendView = (TextView) findViewById(R.id.legend_text);
			legendView
					.setText(Html
							.fromHtml("<span><span color='#3f3f3f'>心率图</span><span color='#8b8b8b'>(最高心率，最低心率)</span></span>"));
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardiogram_chart_more);
		initHeader();
		findViews();
		initEmpty();
		// With no known device location nothing is requested and the chart stays empty.
		if (AppConfig.mobileDeviceLocation != null) {
			new CardiogramMoreInfoTask(this).execute(
					AppConfig.mobileDeviceLocation.getSerialnumber(), "false");
		}
		ActivityManager2.getInstance().add(ActivityCardiogramMoreInfo.this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		// This runs after onCreate and before onResume, so the restored objects are the ones
		// refreshChart hands to the new chart view.
		dataset = (XYMultipleSeriesDataset) savedState
				.getSerializable("dataset");
		renderer = (XYMultipleSeriesRenderer) savedState
				.getSerializable("renderer");
		currentSeries = (XYSeries) savedState
				.getSerializable("current_series");
		currentRenderer = (XYSeriesRenderer) savedState
				.getSerializable("current_renderer");
		dateFormat = savedState.getString("date_format");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Creates the chart view on the first resume, before any data is drawn.
		refreshChart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("dataset", dataset);
		outState.putSerializable("renderer", renderer);
		outState.putSerializable("current_series", currentSeries);
		outState.putSerializable("current_renderer", currentRenderer);
		outState.putString("date_format", dateFormat);
	}

	// consume all touch events
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
