// Stand-in for the chart library achartengine's XYMultipleSeriesDataset (obfuscated as
// org.achartengine.b.c): the series a chart shows.
package org.achartengine.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class c implements Serializable {
	private static final long serialVersionUID = 1L;
	private final List<d> series = new ArrayList<d>();

	/** Removes every series (clear). */
	public synchronized void a() {
		series.clear();
	}

	/** Adds a series (addSeries). */
	public synchronized void a(d s) {
		series.add(s);
	}

	/** Removes a series (removeSeries). */
	public synchronized void b(d s) {
		series.remove(s);
	}

	public synchronized int getSeriesCount() {
		return series.size();
	}

	public synchronized d getSeriesAt(int index) {
		return series.get(index);
	}
}
