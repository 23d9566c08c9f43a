package com.peltenia.kforce.presenters;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.peltenia.kforce.R;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.views.viewmodels.PlatesExerciseGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a line chart with left, right and total series. setChart must be called before initChart,
 * and initChart before any append or refresh.
 */
public class PlatesGraphPresenter {

    private LineChart chart;
    private String leftSetTitle;
    private String rightSetTitle;
    private String totalSetTitle;
    private int leftSetColor;
    private int rightSetColor;
    private int totalSetColor;
    private PlatesExerciseGraph platesExerciseGraph;
    /**
     * The Y axis top is 1.3 times the largest left+right sum seen, never lower than initialYmax,
     * and it never shrinks. Example: left 30 plus right 20 gives 65. If the previous max was 80,
     * it stays 80.
     */
    private float yLimitMultiplier = 1.3f;
    private float initialYmax = 50;

    /**
     * Initializes a plates chart (needs a chart previously set with #{@link #setChart(LineChart)})
     * with style and default values.
     *
     * @param context Needed to retrieve string and color resources.
     */
    public void initChart(Context context) {
        chart.setDrawGridBackground(false);
        chart.setDescription(null);
        chart.setDrawBorders(false);
        chart.setNoDataText(null);

        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setDrawAxisLine(true);
        chart.getAxisRight().setDrawGridLines(true);

        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawLabels(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setAxisMinValue(0);
        chart.getXAxis().setAxisLineWidth(0.5f);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGranularity(0.5f);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setDrawLimitLinesBehindData(true);

        leftSetTitle = context.getString(BodyPartSide.LEFT.title);
        rightSetTitle = context.getString(BodyPartSide.RIGHT.title);
        totalSetTitle = context.getString(R.string.graphs_lineSet_title_total);
        leftSetColor = ContextCompat.getColor(context, R.color.colorLeft);
        rightSetColor = ContextCompat.getColor(context, R.color.colorRight);
        totalSetColor = ContextCompat.getColor(context, R.color.gray54);

        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setAxisMinValue(0);
        chart.getAxisLeft().setAxisLineWidth(0.5f);
        chart.getAxisLeft().setDrawLimitLinesBehindData(true);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);

        chart.setData(createChartData());
    }

    private LineData createChartData() {
        // A new graph is made on each initChart, so entries added earlier are dropped.
        platesExerciseGraph = new PlatesExerciseGraph("Graph");

        LineDataSet leftLineDataSet = new LineDataSet(new ArrayList<>(), leftSetTitle);
        leftLineDataSet.setColor(leftSetColor);
        leftLineDataSet.setDrawValues(false);
        leftLineDataSet.setDrawCircles(false);
        leftLineDataSet.setLineWidth(2);

        LineDataSet rightLineDataSet = new LineDataSet(new ArrayList<>(), rightSetTitle);
        rightLineDataSet.setColor(rightSetColor);
        rightLineDataSet.setDrawValues(false);
        rightLineDataSet.setDrawCircles(false);
        rightLineDataSet.setLineWidth(2);

        LineDataSet totalLineDataSet = new LineDataSet(new ArrayList<>(), totalSetTitle);
        totalLineDataSet.setColor(totalSetColor);
        totalLineDataSet.setDrawValues(false);
        totalLineDataSet.setDrawCircles(false);
        totalLineDataSet.setLineWidth(2);

        platesExerciseGraph.setLineDataSetLeft(leftLineDataSet);
        platesExerciseGraph.setLineDataSetRight(rightLineDataSet);
        platesExerciseGraph.setLineDataSetTotal(totalLineDataSet);

        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(platesExerciseGraph.getLineDataSetLeft());
        sets.add(platesExerciseGraph.getLineDataSetRight());
        sets.add(platesExerciseGraph.getLineDataSetTotal());

        return new LineData(sets);
    }

    /**
     * Appends one data entry to each set in the chart.
     *
     * @param leftSetEntry  Value to be added to the left set.
     * @param rightSetEntry Value to be added to the right set.
     * @param timeAxisValue Value to set to the x axis.
     */
    public void appendData(float leftSetEntry, float rightSetEntry, long timeAxisValue) {
        platesExerciseGraph.addEntries(leftSetEntry, rightSetEntry, timeAxisValue);
        // The Y limit follows the sum of both sides, the same value the total series shows.
        updateYMax(leftSetEntry + rightSetEntry);
        refreshChart();
    }

    /**
     * Adds a set of entries to the chart.
     *
     * @param leftSetEntries  List of values to be added to the left set.
     * @param rightSetEntries List of values to be added to the right set.
     * @param timeAxisValues  List of values to set to the x axis, must be the same size as
     *                        {@param leftSetEntries} and {@param rightSetEntries}.
     */
    public void appendData(List<Float> leftSetEntries, List<Float> rightSetEntries, List<Long> timeAxisValues) {
        // Iterates only up to the shorter of the left and right lists. timeAxisValues must hold at
        // least that many items, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < Math.min(leftSetEntries.size(), rightSetEntries.size()); i++) {
            platesExerciseGraph.addEntries(leftSetEntries.get(i), rightSetEntries.get(i),
                    timeAxisValues.get(i));
            updateYMax(leftSetEntries.get(i) + rightSetEntries.get(i));
        }
        refreshChart();
    }

    /**
     * Does not redraw the chart; call refreshChart afterwards to show the cleared state.
     */
    public void reset() {
        platesExerciseGraph.reset();
    }

    /**
     * Refreshes data.
     * Should be called in main thread.
     */
    public void refreshChart() {
        ((LineData) chart.getData()).notifyDataChanged();
        // The data must be notified before the chart, so the chart recomputes its ranges from the
        // new entries.
        chart.notifyDataSetChanged();
        // Shows at most 30 X units at once and scrolls toward the latest entries, so a live feed
        // stays in view.
        chart.setVisibleXRangeMaximum(30);
        chart.moveViewToX(((LineData) chart.getData()).getEntryCount());
    }

    private void updateYMax(float value) {
        float yMax = yLimitMultiplier * value;
        // Only ever raises the stored max, so a spike keeps the axis at that height.
        yMax = Math.max(Math.max(platesExerciseGraph.getyMax(), yMax), initialYmax);

        platesExerciseGraph.setyMax(yMax);
        chart.getAxisLeft().setAxisMaxValue(yMax);
    }

    public void setChart(LineChart chart) {
        this.chart = chart;
    }

    public void setInitialYmax(float initialYmax) {
        this.initialYmax = initialYmax;
    }
}
