/*
 * Holds the electrocardiogram points and refills the activity's current series from them. The
 * constructor swaps each pair: point[0] comes from values[i][1] and point[1] from values[i][0].
 * run pads the list to 1000 points and copies the first 1000 into the series. finishDraw repaints,
 * shifts the points through the activity's refresher and wakes the timer thread waiting on the
 * dataset.
 */
package com.elrito.health.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class ElectrocardiogramDrawThread extends Thread {

	final ActivityElectrocarDiogram activity;

	private List<Double[]> points;
	List<Double> head;
	List<Double> tail;

	public ElectrocardiogramDrawThread(ActivityElectrocarDiogram a,
			double[][] values) {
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
	 * Moves the first 50 y values to the end and renumbers x from 0, so the trace scrolls by 50
	 * points per step. With 50 or fewer points all of them go into head, and the order stays the
	 * same.
	 */
	public void shiftPoints() {
		head.clear();
		tail.clear();

		for (int i = 0; i < points.size(); i++) {
			Double[] curPos = points.get(i);
			if (i < 50) {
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
	 * Must hold the dataset monitor for notify. The timer task's wait has released it.
	 */
	public void finishDraw() {
		synchronized (activity.dataset) {
			activity.chartView.repaint();
			activity.refresher.shiftPoints();
			activity.dataset.notify();
		}
	}

	/**
	 * Clears started so that the fill loops stop, then joins the thread. Thread.interrupt is never
	 * called.
	 */
	@Override
	public void interrupt() {
		activity.started = false;
		if (this.isAlive()) {
			try {
				this.join();
				activity.logger.logInfoTagged("DrawThread", "the state of DrawThread:"
						+ this.getState().toString());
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
		// Repeats points from the start of the list, with x continuing after the current size. For
		// example, 300 points gives step 300 and 600 points, then step 400 and 1000 points.
		while (points.size() < 1000 && activity.started) {

			int left = 1000 - points.size();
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

		activity.currentSeries.clear();
		activity.dataset.removeSeries(activity.currentSeries);
		int count = 0;
		// Clearing started stops the fill early and leaves a partial series.
		while (activity.started && count < 1000) {
			double x = points.get(count)[0];
			double y = points.get(count)[1];
			activity.currentSeries.add(x, y);
			count++;
		}
		activity.dataset.addSeries(activity.currentSeries);
	}
}
