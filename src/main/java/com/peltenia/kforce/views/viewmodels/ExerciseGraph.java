/*
 * Keeps left and right series of chart entries and mirrors each into a LineDataSet supplied from
 * outside. addEntry writes at a per-side cursor and overwrites existing points, so later
 * repetitions reuse the slots of earlier ones after resetIndex. The line dataset for a side must
 * be set before addEntry is called for that side, since it is dereferenced there.
 */
package com.peltenia.kforce.views.viewmodels;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ExerciseGraph {

    private static final float INACTIVE_VALUE = -1f;

    private String name;
    private List<Entry> dataLeft;
    private List<Entry> dataRight;
    private LineDataSet lineDataSetLeft;
    private LineDataSet lineDataSetRight;

    /**
     * Only stored and returned here; nothing in this class computes it.
     */
    private float yMax;
    private long repStartTime;
    private int currentIndex;
    /**
     * The right-side cursor relies on Java's default of 0, since the constructor sets only the
     * left one.
     */
    private int currentIndexRight;

    public ExerciseGraph(String name) {
        this.name = name;
        dataLeft = new ArrayList<>();
        dataRight = new ArrayList<>();
        repStartTime = System.currentTimeMillis();
        this.currentIndex = 0;
    }

    public void addEntry(float value, boolean left) {
        long ms = System.currentTimeMillis();
        List<Entry> dataToAddTo = left ? this.dataLeft : this.dataRight;
        LineDataSet dataSetToAddTO = left ? this.lineDataSetLeft : this.lineDataSetRight;
        // ** Entry with the right index already exists ?
        // we just change that one, otherwise we create a new one (no previous rep accessible)
        float x = (float) ((ms - repStartTime) * 0.001);
        // x is the number of seconds since the repetition started; 1500 ms gives 1.5.
        int index = left ? currentIndex : currentIndexRight;
        // When the cursor is past the stored points, the same new Entry object is appended to both
        // the list and the dataset.
        if (dataToAddTo.size() <= index) {
            Entry entry = new Entry(x, value);
            dataToAddTo.add(entry);
            dataSetToAddTO.addEntry(entry);
        } else {
            // Otherwise, the point at the cursor is updated in place in both the list and the
            // dataset.
            Entry entry = dataToAddTo.get(index);
            entry.setX(x);
            entry.setY(value);
            entry = dataSetToAddTO.getEntryForIndex(index);
            entry.setX(x);
            entry.setY(value);
        }

        // Each side keeps its own counter.
        if (left) {
            currentIndex++;
        } else {
            currentIndexRight++;
        }
    }

    /**
     * Stored points are not cleared. If the next repetition is shorter, its later points stay from
     * the previous one.
     */
    public void resetIndex() {
        currentIndex = 0;
        currentIndexRight = 0;
        repStartTime = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Entry> getDataLeft() {
        return dataLeft;
    }

    public List<Entry> getDataRight() {
        return dataRight;
    }

    public void setLineDataSetLeft(LineDataSet lineDataSetLeft) {
        this.lineDataSetLeft = lineDataSetLeft;
    }

    public void setLineDataSetRight(LineDataSet lineDataSetRight) {
        this.lineDataSetRight = lineDataSetRight;
    }

    public LineDataSet getLineDataSetLeft() {
        return lineDataSetLeft;
    }

    public LineDataSet getLineDataSetRight() {
        return lineDataSetRight;
    }

    public float getyMax() {
        return yMax;
    }

    public void setyMax(float yMax) {
        this.yMax = yMax;
    }
}
