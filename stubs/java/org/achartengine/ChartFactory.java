// Stand-in for achartengine's ChartFactory: the line chart view.
// Draws each series as a coloured polyline with circle points, with optional grid and x text labels.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public class ChartFactory {

    public static View getLineChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        return new LineChartView(context, dataset, renderer);
    }

    static class LineChartView extends View {
        final XYMultipleSeriesDataset dataset;
        final XYMultipleSeriesRenderer renderer;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
            super(context);
            this.dataset = dataset;
            this.renderer = renderer;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Only the background, grid, x text labels and series lines are drawn here, while the
            // library's chart also draws axes, y labels, a legend of the series titles and a chart
            // title by default.
            canvas.drawColor(renderer.marginsColor);
            // Ranges: the renderer's values, else the data's.
            double xMin = Double.MAX_VALUE, xMax = -Double.MAX_VALUE, yMin = Double.MAX_VALUE, yMax = -Double.MAX_VALUE;
            for (XYSeries s : dataset.series) {
                for (double[] pt : s.points) {
                    xMin = Math.min(xMin, pt[0]);
                    xMax = Math.max(xMax, pt[0]);
                    yMin = Math.min(yMin, pt[1]);
                    yMax = Math.max(yMax, pt[1]);
                }
            }
            if (!Double.isNaN(renderer.xMin)) xMin = renderer.xMin;
            if (!Double.isNaN(renderer.yMin)) yMin = renderer.yMin;
            if (!Double.isNaN(renderer.yMax)) yMax = renderer.yMax;
            if (!(xMax > xMin)) xMax = xMin + 1;
            if (!(yMax > yMin)) yMax = yMin + 1;

            float density = getResources().getDisplayMetrics().density;
            int[] mg = renderer.margins;
            float textSize = renderer.labelsTextSize;
            float radius = 3 * density;
            float left = mg[1] + radius;
            float top = mg[0] + radius;
            float right = getWidth() - mg[3] - radius;
            float bottom = getHeight() - mg[2] - textSize * 1.5f;
            if (right <= left || bottom <= top) {
                return;
            }
            float w = right - left, h = bottom - top;

            if (renderer.showGrid) {
                paint.setColor(renderer.gridColor);
                paint.setStrokeWidth(1);
                for (int i = 0; i <= 4; i++) {
                    float y = top + h * i / 4;
                    canvas.drawLine(left, y, right, y, paint);
                }
            }
            paint.setColor(renderer.labelsColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            for (Map.Entry<Double, String> label : renderer.xTextLabels.entrySet()) {
                if (label.getValue() == null) {
                    continue;
                }
                float x = (float) (left + w * (label.getKey() - xMin) / (xMax - xMin));
                if (renderer.showGrid) {
                    paint.setColor(renderer.gridColor);
                    canvas.drawLine(x, top, x, bottom, paint);
                    paint.setColor(renderer.labelsColor);
                }
                canvas.drawText(label.getValue(), x, getHeight() - mg[2] - textSize * 0.3f, paint);
            }

            paint.setStrokeWidth(2 * density);
            for (int n = 0; n < dataset.series.size(); n++) {
                XYSeriesRenderer sr = n < renderer.renderers.size() ? renderer.renderers.get(n) : null;
                // A series with no renderer of its own is drawn in blue here, whereas the
                // library's factory throws when the dataset and renderer counts differ.
                paint.setColor(sr == null ? 0xff0000ff : sr.color);
                float px = 0, py = 0;
                int i = 0;
                for (double[] pt : dataset.series.get(n).points) {
                    double yv = Math.max(yMin, Math.min(yMax, pt[1]));
                    float x = (float) (left + w * (pt[0] - xMin) / (xMax - xMin));
                    float y = (float) (bottom - h * (yv - yMin) / (yMax - yMin));
                    if (i++ > 0) {
                        canvas.drawLine(px, py, x, y, paint);
                    }
                    if (sr != null && sr.pointStyle == PointStyle.CIRCLE) {
                        canvas.drawCircle(x, y, radius, paint);
                    }
                    px = x;
                    py = y;
                }
            }
        }
    }
}
