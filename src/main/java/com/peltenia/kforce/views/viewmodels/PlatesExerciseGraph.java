/*
 * Collects left, right and total force samples for a chart and appends each sample to three chart
 * line data sets. A caller must set all three line data sets before calling addEntries. Each call
 * adds one point to each of the three lists and each of the three data sets, at the same time
 * value. yMax is only stored here for the caller.
 */
package com.peltenia.kforce.views.viewmodels;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class PlatesExerciseGraph
{
    /**
     * Each list mirrors the points added to the matching line data set. The getters return these
     * lists themselves, not copies.
     */
    private List<Entry> dataLeft;
    private List<Entry> dataRight;
    private List<Entry> dataTotal;
    private String name;
    /**
     * Null until the setters run; addEntries dereferences all three.
     */
    private LineDataSet lineDataSetLeft;
    private LineDataSet lineDataSetRight;
    private LineDataSet lineDataSetTotal;
    /**
     * Not computed from the entries; it holds whatever the caller sets.
     */
    private float yMax;

    public PlatesExerciseGraph(String name)
    {
        this.name = name;
        dataLeft = new ArrayList<>();
        dataRight = new ArrayList<>();
        dataTotal = new ArrayList<>();
    }

    public void addEntries(float entryLeft, float entryRight, long time)
    {
        // Converts milliseconds to seconds for the x axis, so 1500 becomes 1.5.
        float timeSeconds = (float)(0.001 * time);
        Entry entryL = new Entry(timeSeconds, entryLeft);
        dataLeft.add(entryL);
        lineDataSetLeft.addEntry(entryL);

        Entry entryR = new Entry(timeSeconds, entryRight);
        dataRight.add(entryR);
        lineDataSetRight.addEntry(entryR);

        // The total point is the plain sum; for example 12.5 and 7.5 give 20.
        Entry entryT = new Entry(timeSeconds, entryLeft+entryRight);
        dataTotal.add(entryT);
        lineDataSetTotal.addEntry(entryT);
    }

    /**
     * Clears only the three lists. Points already added to the line data sets stay there.
     */
    public void reset()
    {
        dataLeft.clear();
        dataRight.clear();
        dataTotal.clear();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<Entry> getDataLeft()
    {
        return dataLeft;
    }

    public List<Entry> getDataRight()
    {
        return dataRight;
    }

    public List<Entry> getDataTotal()
    {
        return dataTotal;
    }

    public void setLineDataSetLeft(LineDataSet lineDataSetLeft)
    {
        this.lineDataSetLeft = lineDataSetLeft;
    }

    public void setLineDataSetRight(LineDataSet lineDataSetRight)
    {
        this.lineDataSetRight = lineDataSetRight;
    }


    public LineDataSet getLineDataSetLeft()
    {
        return lineDataSetLeft;
    }

    public LineDataSet getLineDataSetRight()
    {
        return lineDataSetRight;
    }

    public float getyMax()
    {
        return yMax;
    }

    public void setyMax(float yMax)
    {
        this.yMax = yMax;
    }

    public LineDataSet getLineDataSetTotal()
    {
        return lineDataSetTotal;
    }

    public void setLineDataSetTotal(LineDataSet lineDataSetTotal)
    {
        this.lineDataSetTotal = lineDataSetTotal;
    }


}
