// Stand-in for the chart library achartengine's XYSeries (obfuscated as org.achartengine.b.d):
// a titled list of (x, y) points.
package org.achartengine.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class d implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String title;
	private final List<double[]> points = new ArrayList<double[]>();

	public d(String title) {
		this.title = title;
	}

	/** Adds a point (add). */
	public synchronized void a(double x, double y) {
		points.add(new double[] { x, y });
	}

	/** Removes every point (clear). */
	public synchronized void d() {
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
