/*
 * Holds the cardiogram chart's points and refills the activity's current series from them. The
 * constructor swaps each input pair: point[0] takes values[i][1] and point[1] takes values[i][0].
 * run pads the list to 25 points and copies the first 25 into the series. finishDraw, run on the
 * UI thread, repaints the chart, rotates the points through the activity's animator and wakes the
 * thread waiting on the dataset.
 */
package com.elrito.health.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class CardiogramDrawThread extends Thread {

	final ActivityCardiogramMoreInfo1 activity;

	private List<Double[]> points;
	List<Double> head;
	List<Double> tail;

	public CardiogramDrawThread(ActivityCardiogramMoreInfo1 a, double[][] values) {
		activity = a;
		if (activity.chartContainer != null) {
			activity.chartContainer.setVisibility(View.VISIBLE);
		}

		points = new ArrayList<Double[]>();
		head = new ArrayList<Double>();
		tail = new ArrayList<Double>();
		for (int i = 0; i < values.length; i++) {
			Double[] params = new Double[2];
			params[0] = values[i][1];
			params[1] = values[i][0];
			points.add(params);
		}
	}

	/**
	 * Rotates the y values left by one and renumbers x from 0. For example, y values [a, b, c]
	 * become [b, c, a] at x 0, 1, 2. A single point stays as it is.
	 */
	public void shiftPoints() {
		head.clear();
		tail.clear();

		for (int i = 0; i < points.size(); i++) {
			Double[] curPos = points.get(i);
			if (i == 0) {
				head.add(curPos[1]);
			} else {
				tail.add(curPos[1]);
			}
		}

		tail.addAll(head);
		points.clear();
		for (int i = 0; i < tail.size(); i++) {
			Double[] pos = new Double[2];
			pos[0] = (double) i;
			pos[1] = tail.get(i);
			points.add(pos);
		}
	}

	/**
	 * notify requires holding the dataset's monitor. The timer task's dataset.wait releases that
	 * monitor, so this block can enter and then wake it.
	 */
	public void finishDraw() {
		synchronized (activity.dataset) {
			activity.chartView.repaint();
			activity.animator.shiftPoints();
			activity.dataset.notify();
		}
	}

	/**
	 * Clears started so that the padding and fill loops stop, then waits for the thread to end.
	 * Thread.interrupt is not called.
	 */
	@Override
	public void interrupt() {
		activity.started = false;
		if (this.isAlive()) {
			try {
				this.join();
				activity.logger.logInfoTagged("DrawThread",
						("the state of DrawThread:" + this.getState()
								.toString()));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void run() {

		if (points.size() == 0) {
			return;
		}
		// Copies points from the start of the list and gives them x values that continue after the
		// current size. For example, 10 points gives step 10 and 20 points, then step 5 and 25
		// points.
		while (points.size() < 25 && activity.started) {
			int left = 25 - points.size();
			int step = left <= points.size() ? left : points.size();
			List<Double[]> sub_points = new ArrayList<Double[]>();
			for (int j = 0; j < step; j++) {
				Double[] pos = points.get(j);
				sub_points.add(new Double[] {
						pos[0], pos[1]
				});
			}
			for (int j = 0; j < sub_points.size(); j++) {
				sub_points.get(j)[0] = (double) (points.size() + j);
			}
			points.addAll(sub_points);
		}

		// The series is removed before it is cleared and refilled, then added back with the new
		// points.
		activity.dataset.removeSeries(activity.currentSeries);
		activity.currentSeries.clear();
		int count = 0;
		// Clearing started ends the loop early and leaves a partial series in the dataset.
		while (activity.started
				&& (count < 25)) {
			double x = points.get(count)[0];
			double y = points.get(count)[1];
			activity.currentSeries.add(x, y);
			count++;
		}
		activity.dataset.addSeries(activity.currentSeries);
	}
}
