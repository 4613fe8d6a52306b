// Stand-in for the chart library achartengine's XYSeries: a titled list of (x, y) points.
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XYSeries implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String title;
	private final List<double[]> points = new ArrayList<double[]>();

	public XYSeries(String title) {
		this.title = title;
	}

	/** Adds a point. */
	public synchronized void add(double x, double y) {
		// Kept in the order added; achartengine sorts points by x.
		points.add(new double[] { x, y });
	}

	/** Removes every point. */
	public synchronized void clear() {
		points.clear();
	}

	public String getTitle() {
		return title;
	}

	public synchronized int getItemCount() {
		return points.size();
	}

	public synchronized double getX(int index) {
		return points.get(index)[0];
	}

	public synchronized double getY(int index) {
		return points.get(index)[1];
	}
}
