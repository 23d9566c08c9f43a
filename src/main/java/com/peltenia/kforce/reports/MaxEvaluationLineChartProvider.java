/*
 * Builds line chart data for a list of exercises, with three series each time: an overall line
 * plus a LEFT and a RIGHT line. getLineData groups the exercises by date through the inherited
 * groupExercisesByDate and plots one point per date, taken from that date's best rep. The detail
 * methods instead plot every rep of the given exercises in sequence. Both builders clear and
 * refill the inherited yToValuesMap with axis labels keyed by x position, so the map only
 * describes the chart built last. The filter's chartDataType picks raw max values or percentages.
 */
package com.peltenia.kforce.reports;

import android.content.Context;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class MaxEvaluationLineChartProvider extends AExerciseLineChartProvider {

    public MaxEvaluationLineChartProvider(Context context, List<Excercise> exercises) {
        super(context, exercises);
    }

    @Override
    public LineData getLineData(Filter filter) {
        // The three LineDataSet series are copied into a list typed as ILineDataSet because that
        // is the element type the LineData constructor takes.
        List<ILineDataSet> dataSets = new ArrayList<>();
        List<LineDataSet> lineDataSets = createLineValues(filter, exercises);
        Stream.of(lineDataSets).forEach(dataSets::add);
        return new LineData(dataSets);
    }

    @Override
    public LineData getDetailLineData(Filter filter, Entry e) {
        // Looks up the exercises behind the tapped entry through the base class, then builds the
        // same per-rep view as the list overload.
        return getDetailLineData(filter, getExercisesForEntry(e));
    }

    @Override
    public LineData getDetailLineData(Filter filter, List<Excercise> exercises) {
        // An empty list yields LineData with no data sets at all, rather than three empty series,
        // and leaves yToValuesMap untouched.
        if (!exercises.isEmpty()) {
            List<ILineDataSet> dataSets = new ArrayList<>();
            List<LineDataSet> lineDataSets = createDetailLineValues(filter, exercises);
            Stream.of(lineDataSets).forEach(dataSets::add);
            return new LineData(dataSets);
        }
        return new LineData(new ArrayList<>());
    }

    @Override
    public float getYLimit() {
        return 0;
    }


    private List<LineDataSet> createDetailLineValues(Filter filter, List<Excercise> exercises) {
        yToValuesMap.clear();
        List<Entry> maxValues = new ArrayList<>();
        List<Entry> maxLeftValues = new ArrayList<>();
        List<Entry> maxRightValues = new ArrayList<>();

        // The x position starts at 1 and runs on across exercises, so two exercises with 3 and 2
        // reps give points at x 1 to 5, each labelled with its own number.
        int index = 1;
        for (Excercise exercise : exercises) {
            for (ExcerciseRep rep : exercise.getReps()) {
               // For any chart type other than MAX_VALUE or PERCENTAGE no entries are added, yet
               // the label is still stored and the index still advances.
               switch (filter.chartDataType) {
                    case MAX_VALUE:
                        maxValues.add(new Entry(index, (float) rep.getMaxValue()));
                        maxLeftValues.add(new Entry(index, (float) rep.getMaxLeftValue()));
                        maxRightValues.add(new Entry(index, (float) rep.getMaxRightValue()));
                        break;
                    case PERCENTAGE:
                        PercentageLineValues lineValues = createPercentageLineValues(exercise, rep);
                        maxValues.add(new Entry(index, lineValues.percent));
                        maxLeftValues.add(new Entry(index, (float) lineValues.leftPercent));
                        maxRightValues.add(new Entry(index, (float) lineValues.rightPercent));
                        break;
                   default:
                       break;
                }

                yToValuesMap.put((float) index, "" + index);
                index++;
            }
        }
        // The last argument is a position in the colour list set by createLineDataSet, so max,
        // LEFT and RIGHT use colours 2, 1 and 0; the max line is drawn wider with larger circles.
        return Arrays.asList(
                createLineDataSet(maxValues, "max", 5f, 8f, 2, filter.chartDataType),
                createLineDataSet(maxLeftValues, BodyPartSide.LEFT.name(), 2.5f, 4f, 1, filter.chartDataType),
                createLineDataSet(maxRightValues, BodyPartSide.RIGHT.name(), 2.5f, 4f, 0, filter.chartDataType)
        );
    }


    private List<LineDataSet> createLineValues(Filter filter, List<Excercise> exercises) {
        yToValuesMap.clear();
        List<Entry> maxValues = new ArrayList<>();
        List<Entry> maxLeftValues = new ArrayList<>();
        List<Entry> maxRightValues = new ArrayList<>();

        // A TreeMap iterates its keys in ascending order, so the points run from the earliest date
        // to the latest.
        TreeMap<Date, List<Excercise>> dateExercises = groupExercisesByDate(exercises);

        // The index advances once per date, even when a date adds no point, so such a date leaves
        // a gap on the x axis instead of shifting later dates left.
        int index = 0;
        for (Date date : dateExercises.keySet()) {
            List<Excercise> currentExercises = dateExercises.get(date);
            if (!currentExercises.isEmpty()) {
                switch (filter.chartDataType) {
                    case MAX_VALUE:
                        // This is null when no exercise on the date has reps; then no point is
                        // plotted, but the date label is still stored below.
                        ExcerciseRep maxRep = getBestMaxValueRep(currentExercises);
                        if (maxRep != null) {
                            // The date is attached to each entry as its data object.
                            maxValues.add(new Entry(index, (float) maxRep.getMaxValue(), date));
                            maxLeftValues.add(new Entry(index, (float) maxRep.getMaxLeftValue(), date));
                            maxRightValues.add(new Entry(index, (float) maxRep.getMaxRightValue(), date));
                        }
                        break;
                    case PERCENTAGE:
                        PercentageLineValues percentageLineValues = getBestPercentageRep(currentExercises);
                        if (percentageLineValues != null) {
                            maxValues.add(new Entry(index, percentageLineValues.percent, date));
                            maxLeftValues.add(new Entry(index, (float) percentageLineValues.leftPercent, date));
                            maxRightValues.add(new Entry(index, (float) percentageLineValues.rightPercent, date));
                        }
                        break;
                   default: break;
                }
                yToValuesMap.put((float) index, sdf.format(date));
            }
            index++;
        }

        return Arrays.asList(
                createLineDataSet(maxValues, "max", 5f, 8f, 2, filter.chartDataType),
                createLineDataSet(maxLeftValues, BodyPartSide.LEFT.name(), 2.5f, 4f, 1, filter.chartDataType),
                createLineDataSet(maxRightValues, BodyPartSide.RIGHT.name(), 2.5f, 4f, 0, filter.chartDataType)
        );
    }


    private LineDataSet createLineDataSet(List<Entry> values, String label, float lineWidth, float circleRadius, int color, ChartDataType chartDataType) {
        // The label is upper-cased, so "max" shows as MAX next to LEFT and RIGHT.
        LineDataSet dataSet = new LineDataSet(values, label.toUpperCase());
        dataSet.setColors(getColors(), context);

        dataSet.setLineWidth(lineWidth);
        dataSet.setCircleRadius(circleRadius);
        dataSet.setValueFormatter(getFormatter(chartDataType));
        // setColors fills the data set's colour list from getColors, resolved against the context;
        // getColor then reads one entry by position, which becomes the single colour for both the
        // line and its circles.
        int colorValue = dataSet.getColor(color);
        dataSet.setColor(colorValue);
        dataSet.setCircleColor(colorValue);

        return dataSet;
    }

    private PercentageLineValues getBestPercentageRep(List<Excercise> exercises) {
        PercentageLineValues bestLineValues = null;
        for (Excercise exercise : exercises) {
            List<ExcerciseRep> reps = exercise.getReps();
            for (ExcerciseRep rep : reps) {
                // The strict comparison keeps the first rep among equal over-target durations. The
                // result is null when no exercise has any reps.
                if (bestLineValues == null || rep.getOverTargetDurationMilis() > bestLineValues.overTargetMilis) {
                    bestLineValues = createPercentageLineValues(exercise, rep);
                }
            }
        }
        return bestLineValues;
    }

    private PercentageLineValues createPercentageLineValues(Excercise exercise, ExcerciseRep currentRep) {
        // The left and right values always sum to 100, because the right share is one minus the
        // left ratio; a left ratio of 0.6 gives 60 for left and 40 for right.
        final float success = adjustPercentage(exercise.getRepSuccessRate(currentRep));
        final double maxLeftRevRatio = 1 - currentRep.getMaxLeftRatio();
        final double maxLeftRatioPercent = currentRep.getMaxLeftRatio() * 100;
        final double maxRightRatioPercent = maxLeftRevRatio * 100;
        return new PercentageLineValues(currentRep.getOverTargetDurationMilis(), success, maxLeftRatioPercent, maxRightRatioPercent);
    }

    private ExcerciseRep getBestMaxValueRep(List<Excercise> excercises) {
        ExcerciseRep bestRep = null;
        for (Excercise exercise : excercises) {
            List<ExcerciseRep> reps = exercise.getReps();
            for (ExcerciseRep rep : reps) {
                // All three plotted values come from this one rep, so the left and right points
                // are that rep's sides, not the separate maxima of each side. Ties keep the first
                // rep.
                if (bestRep == null || rep.getMaxValue() > bestRep.getMaxValue()) {
                    bestRep = rep;
                }
            }
        }
        return bestRep;
    }

    /**
     * Holds one rep's percentages for plotting; overTargetMilis is not plotted and only serves
     * getBestPercentageRep when it compares reps.
     */
    private class PercentageLineValues {

        public PercentageLineValues(long overTargetMilis, float percent, double leftPercent, double rightPercent) {
            this.overTargetMilis = overTargetMilis;
            this.percent = percent;
            this.leftPercent = leftPercent;
            this.rightPercent = rightPercent;
        }

        public long overTargetMilis;
        public float percent;
        public double leftPercent;
        public double rightPercent;
    }
}
