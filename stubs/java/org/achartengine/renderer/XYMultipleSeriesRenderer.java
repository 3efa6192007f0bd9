// Stand-in for achartengine's XYMultipleSeriesRenderer (the setters whose meaning the app's calls do not show keep their
// obfuscated names).
// Setters whose meaning the chart stand-in does not use only store their value.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XYMultipleSeriesRenderer {
    public final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
    public int[] margins = { 0, 0, 0, 0 };
    public int marginsColor = 0xffffffff;
    public double xMin = Double.NaN;
    public double yMin = Double.NaN;
    public double yMax = Double.NaN;
    public boolean showGrid;
    public int gridColor = 0xffcccccc;
    public int labelsColor = 0xff444444;
    public float labelsTextSize = 10f;
    public final Map<Double, String> xTextLabels = new LinkedHashMap<Double, String>();

    // stored only, named after their setters
    public boolean l, k, m, p, h, i, g, f, a0, a1;
    public int b, u, r;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    /** top, left, bottom, right */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    /** Background and margins colour. */
    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void l(boolean v) {
        l = v;
    }

    public void k(boolean v) {
        k = v;
    }

    public void m(boolean v) {
        m = v;
    }

    public void p(boolean v) {
        p = v;
    }

    public void a(boolean x, boolean y) {
        a0 = x;
        a1 = y;
    }

    public void h(boolean v) {
        h = v;
    }

    public void i(boolean v) {
        i = v;
    }

    public void b(int v) {
        b = v;
    }

    public void g(boolean v) {
        g = v;
    }

    public void f(boolean v) {
        f = v;
    }

    public void setYAxisMin(double v) {
        yMin = v;
    }

    public void setYAxisMax(double v) {
        yMax = v;
    }

    public void setXAxisMin(double v) {
        xMin = v;
    }

    public void u(int v) {
        u = v;
    }

    public void r(int v) {
        r = v;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setShowGrid(boolean v) {
        showGrid = v;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    /** Text label at x. */
    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }
}
