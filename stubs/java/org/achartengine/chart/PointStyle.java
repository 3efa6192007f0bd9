// Stand-in for achartengine's point style enum (the chart library is not on the class path).
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
