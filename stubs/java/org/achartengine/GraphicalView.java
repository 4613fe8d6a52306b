// Stand-in for the chart library achartengine's GraphicalView: a View that draws the dataset's
// series as lines, scaled to the renderer's axis ranges (or to the data where none is set).
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	/** Redraws the chart, from any thread. */
	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draws only the title, vertical grid and series lines; achartengine also draws axes,
		// labels, legend and points.
		float w = getWidth(), h = getHeight(), m = renderer.getLabelsTextSize() * 2;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(renderer.getMarginsColor());
		canvas.drawRect(0, 0, w, m, paint);
		paint.setColor(0xff808080);
		paint.setTextSize(renderer.getChartTitleTextSize());
		canvas.drawText(renderer.getChartTitle(), m, renderer.getChartTitleTextSize(), paint);
		if (renderer.isShowGrid()) {
			paint.setColor(0xffd0d0d0);
			for (int i = 0; i <= renderer.getXLabels(); i++) {
				float gx = m + (w - 2 * m) * i / Math.max(1, renderer.getXLabels());
				canvas.drawLine(gx, m, gx, h - m, paint);
			}
		}
		synchronized (dataset) {
			for (int s = 0; s < dataset.getSeriesCount(); s++) {
				XYSeries series = dataset.getSeriesAt(s);
				int n = series.getItemCount();
				if (n == 0 || s >= renderer.getSeriesRendererCount()) {
					continue;
				}
				double x0 = series.getX(0), x1 = x0, y0 = series.getY(0), y1 = y0;
				for (int i = 1; i < n; i++) {
					x0 = Math.min(x0, series.getX(i));
					x1 = Math.max(x1, series.getX(i));
					y0 = Math.min(y0, series.getY(i));
					y1 = Math.max(y1, series.getY(i));
				}
				// Each series is scaled to its own data, while achartengine shares one range
				// across series.
				x0 = Double.isNaN(renderer.getXAxisMin()) ? x0 : renderer.getXAxisMin();
				x1 = Double.isNaN(renderer.getXAxisMax()) ? x1 : renderer.getXAxisMax();
				y0 = Double.isNaN(renderer.getYAxisMin()) ? y0 : renderer.getYAxisMin();
				y1 = Double.isNaN(renderer.getYAxisMax()) ? y1 : renderer.getYAxisMax();
				double sx = (w - 2 * m) / (x1 > x0 ? x1 - x0 : 1), sy = (h - 2 * m) / (y1 > y0 ? y1 - y0 : 1);
				Path line = new Path();
				for (int i = 0; i < n; i++) {
					float px = (float) (m + (series.getX(i) - x0) * sx);
					float py = (float) (h - m - (series.getY(i) - y0) * sy);
					if (i == 0) {
						line.moveTo(px, py);
					} else {
						line.lineTo(px, py);
					}
				}
				XYSeriesRenderer r = renderer.getSeriesRendererAt(s);
				if (r.isFillBelowLine()) {
					Path fill = new Path(line);
					fill.lineTo((float) (m + (series.getX(n - 1) - x0) * sx), h - m);
					fill.lineTo((float) (m + (series.getX(0) - x0) * sx), h - m);
					fill.close();
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(r.getFillBelowLineColor());
					canvas.drawPath(fill, paint);
				}
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(r.getLineWidth());
				paint.setColor(r.getColor());
				canvas.drawPath(line, paint);
			}
		}
	}
}
