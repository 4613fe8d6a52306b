/*
 * Holds the points of a 25-sample ECG trace for ActivityCardiogram1 and copies them into the
 * activity's shared series. run fills the series from the first 25 points. refreshChart then
 * repaints under the dataset lock, rotates the playback task's points by one and notifies the
 * thread waiting on dataset. The activity's started flag ends both loops in run early.
 */
package com.elrito.health.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步绘制任务
 */
class DrawThread extends Thread {
	
	/**
	 * 所属的Activity对象
	 */
	final ActivityCardiogram1 owner;

	/**
	 * 构造函数，显示图形展示控件并用心电数据构建绘制列表
	 * @param activityCardiogram1 所属的Activity对象
	 * @param result 心电数据
	 */
	public DrawThread(ActivityCardiogram1 activityCardiogram1, double[][] result) {
		this.owner = activityCardiogram1;
		// A missing chart container is skipped, and the points are still built.
		if(null != this.owner.chartContainer) {
			this.owner.chartContainer.setVisibility(View.VISIBLE);
		}
		this.points = new ArrayList<Double[]>();
		this.firstValues = new ArrayList<Double>();
		this.values = new ArrayList<Double>();
		for (int x = 0; x < result.length; x++) {
			// Swaps the columns. result[x][1] becomes the x value and result[x][0] the y value,
			// matching how run reads p[0] and p[1].
			Double[] val = new Double[] { result[x][1], result[x][0] };
			this.points.add(val);
		}
	}	
	
	/**
	 * 将第一个值移到末尾，并重新编号绘制列表
	 */
	public void reorderPoints() {
		this.firstValues.clear();
		this.values.clear();
		for(int i = 0; i < points.size(); i++) {
			Double[] p = points.get(i);
			if(i== 0) {
				firstValues.add(p[1]);
			} else {
				values.add(p[1]);	
			}
			
		}
		// Rotates the y values left by one: [a, b, c] becomes [b, c, a], and the loop below
		// renumbers x as 0, 1, 2.
		values.addAll(firstValues);
		points.clear();
		for(int i = 0; i < values.size(); i++) {
			Double[] p = new Double[] { (double) i, values.get(i)};
			points.add(p);
		}
	}

	public void refreshChart() {
		// Holds the same lock that RefreshTask waits on, so notify wakes that thread only after
		// the repaint and the reorder.
		synchronized(this.owner.dataset) {
			this.owner.chartView.repaint();
			this.owner.playbackTask.reorderPoints();
			this.owner.dataset.notify();                   
		}
	}

	@Override
	public void interrupt() {
		// Clears started so run's loops stop, then joins to wait for run to end. The thread's own
		// interrupt status is never set here.
		this.owner.started = false;
		if(this.isAlive()) {
			try {
				this.join();
				this.owner.logger.logInfoTagged("DrawThread", "the state of DrawThread:" + this.getState().toString());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void run() {
		if(this.points.size() == 0) {
			// 数据列表为空则直接退出
			return;
		}
		int len = 25;
		// 构建要绘制的数据列表长度
		while(this.points.size() < len && this.owner.started) {
			// Pads by copying points from the front, at most as many as already exist, and gives
			// the copies x values that continue the sequence. For example, 10 points become 20,
			// then 25.
			int rest = len - this.points.size();
			List<Double[]> extra = new ArrayList<Double[]>();
			int pos = rest <= this.points.size() ? rest : this.points.size();
			for(int i = 0; i < pos; i++) {
				Double[] pv = this.points.get(i);
				Double[] cv = new Double[] {pv[0], pv[1]};
				extra.add(cv);
			}
			for(int i = 0; i < extra.size(); i++) {
				extra.get(i)[0] = (double)(this.points.size() + i);
			}			
			this.points.addAll(extra);
		}
		// The series is taken out of the dataset while it is cleared and refilled, then added
		// back.
		this.owner.dataset.removeSeries(this.owner.series);
		this.owner.series.clear();
		for (int x = 0; x < len && this.owner.started; x++) {
			double xParam = this.points.get(x)[0];
			double yParam = this.points.get(x)[1];
			this.owner.series.add(xParam, yParam);
		}
		this.owner.dataset.addSeries(this.owner.series);
	}
	
	/**
	 * 绘制的数据列表
	 */
	private List<Double[]> points;

	List<Double> firstValues;
	
	List<Double> values;
	
}
