// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart 3.0.x, not served): the
// data sets of a LineChart and their value ranges, recomputed by notifyDataChanged.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;
    private float xMin;
    private float xMax;
    private float leftYMin;
    private float leftYMax;
    private float rightYMin;
    private float rightYMax;

    /**
     * A null list throws here, while the library's range pass returns early on null data sets.
     */
    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * Scans every entry directly, where the library reads each set's cached min and max, which the
     * set must refresh first.
     */
    public void notifyDataChanged() {
        xMin = leftYMin = rightYMin = Float.MAX_VALUE;
        xMax = leftYMax = rightYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            boolean left = set.getAxisDependency() == YAxis.AxisDependency.LEFT;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                if (left) {
                    leftYMin = Math.min(leftYMin, e.getY());
                    leftYMax = Math.max(leftYMax, e.getY());
                } else {
                    rightYMin = Math.min(rightYMin, e.getY());
                    rightYMax = Math.max(rightYMax, e.getY());
                }
            }
        }
        // An axis without data takes the range of the other one.
        if (leftYMin == Float.MAX_VALUE) {
            leftYMin = rightYMin;
            leftYMax = rightYMax;
        } else if (rightYMin == Float.MAX_VALUE) {
            rightYMin = leftYMin;
            rightYMax = leftYMax;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftYMin : rightYMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftYMax : rightYMax;
    }
}
