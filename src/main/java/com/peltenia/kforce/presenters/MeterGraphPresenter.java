/*
 * Draws live readings as a left line and a right line for each repetition on a line chart, with
 * one ExerciseGraph per repetition kept in exerciseGraphs. setChart has to run first, because
 * initChart and every other method use the stored chart. initChart styles the axes, looks up the
 * side titles and colours, draws dashed red target lines and raises initialYmax. appendData
 * switches the chart to a repetition, adds the reading, rebuilds the chart data and lifts the
 * y-axis ceiling. A single tap on the chart is emitted through the subject that
 * getChartClickSubject returns.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.peltenia.kforce.R;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.views.viewmodels.ExerciseGraph;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class MeterGraphPresenter {

    private List<ExerciseGraph> exerciseGraphs = new ArrayList<>();

    private LineChart chart;
    private int duration;
    /**
     * -1 matches no repetition, so the first appendData always sets the chart data before adding a
     * value.
     */
    private int currentGraphIndex = -1;
    private String leftSetTitle;
    private String rightSetTitle;
    private int leftSetColor;
    private int rightSetColor;
    private final PublishSubject<Void> chartClickubject = PublishSubject.create();
    private float initialYmax;
    /**
     * Headroom factor for the y axis: a peak of 50 gives an axis maximum of 65.
     */
    private static final float yLimitMultiplier = 1.3f;

    public void initChart(int maxDuration,
                          List<Pair<Float, Integer>> targetLines, Context context) {
        chart.setDrawGridBackground(false);
        chart.getDescription().setText("");
        chart.setDrawBorders(false);
        chart.setNoDataText(null);

        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setDrawAxisLine(true);
        chart.getAxisRight().setDrawGridLines(true);

        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setDrawGridLines(true);
        chart.getXAxis().setAxisMinValue(0f);
        chart.getXAxis().setAxisMaxValue(maxDuration);
        chart.getXAxis().setAxisLineWidth(0.5f);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGranularity(.5f);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setDrawLimitLinesBehindData(true);

        this.leftSetTitle = context.getString(BodyPartSide.LEFT.title);
        this.rightSetTitle = context.getString(BodyPartSide.RIGHT.title);

        this.leftSetColor = ContextCompat.getColor(context, R.color.colorLeft);
        this.rightSetColor = ContextCompat.getColor(context, R.color.colorRight);

        // Targets with the same value are merged into one limit line whose label joins their
        // resource strings with the separator, so two targets at 40 draw one line at 40 that names
        // both.
        Stream.of(targetLines).groupBy(p -> p.first)
                .forEach(lineGroup -> {
                    List<String> labels = Stream.of(lineGroup.getValue())
                            .map(pair -> context.getString(pair.second)).toList();

                    String targetListText = TextUtils.join(
                            context.getString(R.string.exercise_meter_graph_targetSeparator),
                            labels);
                    LimitLine ll = new LimitLine(lineGroup.getKey(), targetListText);
                    ll.setLineColor(Color.RED);
                    ll.enableDashedLine(10f, 10f, 0f);
                    ll.setLineWidth(2f);
                    ll.setTextSize(9f);
                    chart.getAxisLeft().addLimitLine(ll);
                    // The highest target across all groups sets this value.
                    initialYmax = Math.max(initialYmax, lineGroup.getKey() * yLimitMultiplier);
                });

        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setAxisMinValue(0f);
        chart.getAxisLeft().setAxisLineWidth(0.5f);
        chart.getAxisLeft().setDrawLimitLinesBehindData(true);

        // enable touch gestures
        chart.setPinchZoom(true);
    }

    public void refreshChart(int indexNumber) {
        // An index that has no graph yet is ignored, so nothing is redrawn for it.
        if (indexNumber >= exerciseGraphs.size()) return;
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    public void appendData(int indexNumber, float newEntry, boolean isLeft) {
        // On a new index, getChartData is called first because it creates the missing graph that
        // the get call below needs; currentGraphIndex is then also the graph that updateYMax
        // adjusts.
        if (currentGraphIndex != indexNumber) {
            chart.setData(getChartData(indexNumber));
            currentGraphIndex = indexNumber;
        }
        exerciseGraphs.get(indexNumber).addEntry(newEntry, isLeft);
        // The data is rebuilt after the value is added because getChartData leaves out empty
        // sides, and a side's first reading would otherwise not be drawn.
        chart.setData(getChartData(indexNumber));

        updateYMax(newEntry);
        refreshChart(indexNumber);
    }

    /**
     * True clears the left entries and left data set of every graph, and false clears the right
     * ones. The refresh through index 0 redraws only when at least one graph exists.
     */
    public void clear(boolean clearObjects) {
        Stream.of(exerciseGraphs)
                .forEach(exerciseGraph -> {
                    if (clearObjects) {
                        exerciseGraph.getDataLeft().clear();
                        exerciseGraph.getLineDataSetLeft().clear();
                    } else {
                        exerciseGraph.getDataRight().clear();
                        exerciseGraph.getLineDataSetRight().clear();
                    }
                });
        refreshChart(0);
    }

    /**
     * Only the side's data list is cleared here; its line data set stays as it is and the chart is
     * not redrawn.
     */
    public void clear(int indexNumber, boolean isLeft) {
        if (indexNumber >= exerciseGraphs.size()) return;
        ExerciseGraph exerciseGraph = exerciseGraphs.get(indexNumber);
        if (isLeft) {
            exerciseGraph.getDataLeft().clear();
        } else {
            exerciseGraph.getDataRight().clear();
        }
    }


    public void resetStateOfCurrentGraph(int indexNumber) {
        if (indexNumber >= exerciseGraphs.size()) return;
        exerciseGraphs.get(indexNumber).resetIndex();
    }

    /**
     * Uses currentGraphIndex, so it needs appendData to have set it. Example: the graph's yMax is
     * 60 and the new value is 50, giving max(60, 65) = 65; with initialYmax at 78 the result is
     * 78. The ceiling only ever grows.
     */
    private void updateYMax(float newValue) {
        ExerciseGraph currentGraph = exerciseGraphs.get(currentGraphIndex);
        float newYmax = Math.max(currentGraph.getyMax(), yLimitMultiplier * newValue);
        float yMax = Math.max(newYmax, initialYmax);
        currentGraph.setyMax(yMax);
        chart.getAxisLeft().setAxisMaxValue(yMax);
    }

    /**
     * Returns the stored graph for the index, or, when the index is at or past the end of the
     * list, builds a graph titled from the 1-based index (index 0 gives "Repetition 1") with two
     * empty styled sets and appends it to the list.
     */
    public LineData getChartData(int indexNumber) {
        ExerciseGraph exerciseGraph;
        if (indexNumber < exerciseGraphs.size()) {
            exerciseGraph = exerciseGraphs.get(indexNumber);
        } else {
            exerciseGraph = new ExerciseGraph("Repetition " + (indexNumber + 1));

            LineDataSet setLeft = new LineDataSet(new ArrayList<>(), leftSetTitle);
            setLeft.setColor(leftSetColor);
            setLeft.setDrawValues(false);
            setLeft.setDrawCircles(false);
            setLeft.setLineWidth(2f);

            LineDataSet setRight = new LineDataSet(new ArrayList<>(), rightSetTitle);
            setRight.setColor(rightSetColor);
            setRight.setDrawValues(false);
            setRight.setDrawCircles(false);
            setRight.setLineWidth(2f);

            exerciseGraph.setLineDataSetLeft(setLeft);
            exerciseGraph.setLineDataSetRight(setRight);
            exerciseGraphs.add(exerciseGraph);
        }

        // Empty sides are left out, so a repetition that has readings on one side only shows that
        // one line.
        List<ILineDataSet> dataSets = new ArrayList<>();
        if (!exerciseGraph.getLineDataSetLeft().getValues().isEmpty()) {
            dataSets.add(exerciseGraph.getLineDataSetLeft());
        }
        if (!exerciseGraph.getLineDataSetRight().getValues().isEmpty()) {
            dataSets.add(exerciseGraph.getLineDataSetRight());
        }

        return new LineData(dataSets);
    }

    public void setChartTitle(String chartTitle) {
        chart.getDescription().setText(chartTitle);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Replaces the chart's gesture listener. Only a single tap acts, sending null to the subject
     * because its type is Void; all other gestures are ignored.
     */
    public void setChart(LineChart chart) {
        this.chart = chart;
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartSingleTapped(MotionEvent me) {
                chartClickubject.onNext(null);
            }

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
    }

    public PublishSubject<Void> getChartClickSubject() {
        return chartClickubject;
    }

}
