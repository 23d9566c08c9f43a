/*
 * Builds the left/right load distribution chart for a list of exercises. Each exercise becomes one
 * number: the left plate's share of the force, found by running one shared analyzer over the
 * exercise's first rep. getLineData averages those numbers per date, and the detail methods plot
 * them one per exercise. Both paths refill the inherited x-to-label map and pass the left entries
 * to createLineData, which mirrors them into the right line.
 */
package com.peltenia.kforce.reports;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.services.dataAnalyzers.DataAnalyzerFactory;
import com.peltenia.kforce.services.dataAnalyzers.SquatEvaluationDataAnalyzer;
import com.peltenia.kforce.utils.streams.CustomOperators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * Dynamic distribution evaluation charts: the left and right share of the load, per date or per
 * exercise, analyzed from both plates' measurements as the evaluation screen does.
 */
public class DynamicDistributionEvaluationLineChartProvider extends AExerciseLineChartProvider {
    /**
     * The analyzer is stateful. Each analyze call replaces the results that getLeftDeviceMean and
     * getTotalForce return, so every analysis must be read before the next one starts, as
     * getDistributionLeft does.
     */
    private final SquatEvaluationDataAnalyzer dataAnalyzer;

    public DynamicDistributionEvaluationLineChartProvider(Context context, List<Excercise> exercises) {
        super(context, exercises);
        // The list must not be empty, because the first exercise's template picks the analyzer.
        // The cast throws ClassCastException if that template yields another analyzer type, and
        // the one analyzer then serves every exercise in the list.
        dataAnalyzer = (SquatEvaluationDataAnalyzer) DataAnalyzerFactory.create(exercises.get(0).getExerciseTemplate());
    }

    /**
     * One entry per date, the mean of that date's exercises, in ascending date order.
     */
    @Override
    public LineData getLineData(Filter filter) {
        // The x-to-label map is inherited and filled by every chart built here, so it is cleared
        // first; after a call it holds only that chart's labels.
        yToValuesMap.clear();
        List<Entry> valuesLeft = new ArrayList<>();
        TreeMap<Date, List<Excercise>> exercisesByDate = groupExercisesByDate(exercises);
        int i = 0;
        for (Date date : exercisesByDate.keySet()) {
            double left = Stream.of(exercisesByDate.get(date))
                    .mapToDouble(this::getDistributionLeft)
                    .custom(new CustomOperators.Average());
            // x is the date's position (0, 1, 2 and so on), not the date itself, and the Date goes
            // along as the entry's data.
            valuesLeft.add(new Entry(i, (float) left, date));
            // Each x gets its formatted date as label, e.g. the third date is shown at x 2.
            yToValuesMap.put((float) i++, sdf.format(date));
        }
        return createLineData(filter, valuesLeft);
    }

    @Override
    public LineData getDetailLineData(Filter filter, Entry entry) {
        return getDetailLineData(filter, getExercisesForEntry(entry));
    }

    /**
     * One entry per exercise, with x counted from 1; each carries ExerciseStatisticsData.
     */
    @Override
    public LineData getDetailLineData(Filter filter, List<Excercise> list) {
        yToValuesMap.clear();
        List<Entry> valuesLeft = new ArrayList<>();
        for (int i = 1; i <= list.size(); i++) {
            Excercise exercise = list.get(i - 1);
            valuesLeft.add(new Entry(i, getDistributionLeft(exercise), new ExerciseStatisticsData(exercise)));
            // The label is just the exercise's running number, matching x.
            yToValuesMap.put((float) i, "" + i);
        }
        return createLineData(filter, valuesLeft);
    }

    /**
     * The right line is the complement of the left one, e.g. 62 left gives 38 right.
     */
    private LineData createLineData(Filter filter, List<Entry> valuesLeft) {
        // Copies keep each entry's x and data. The left data set is added first and the right
        // second, so their indexes in the LineData are 0 and 1.
        List<Entry> valuesRight = Stream.of(valuesLeft).map(e -> new Entry(e.getX(), 100 - e.getY(), e.getData())).toList();
        return new LineData(Arrays.asList(
                createLineDataSet(valuesLeft, filter.chartDataType, BodyPartSide.LEFT),
                createLineDataSet(valuesRight, filter.chartDataType, BodyPartSide.RIGHT)));
    }

    /**
     * The left plate's mean force in percent of the mean total, from the first rep's plates.
     */
    private float getDistributionLeft(Excercise exercise) {
        // Only the first rep is analyzed, so each exercise needs at least one rep with
        // measurements from both plates, passed left first and right second.
        ExcerciseRep rep = exercise.getReps().get(0);
        dataAnalyzer.analyze(rep.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_LEFT).get(),
                rep.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_RIGHT).get());
        // Example: a left mean of 31 with a total of 50 gives 100 * 31 / 50 = 62 percent.
        return (float) (100 * dataAnalyzer.getLeftDeviceMean() / dataAnalyzer.getTotalForce());
    }

    private ILineDataSet createLineDataSet(List<Entry> values, ChartDataType chartDataType, BodyPartSide side) {
        LineDataSet dataSet = new LineDataSet(values, context.getString(side.title));
        dataSet.setLineWidth(5f);
        dataSet.setCircleRadius(8f);
        // The value labels are formatted according to the chart data type the filter selects.
        dataSet.setValueFormatter(getFormatter(chartDataType));
        dataSet.setColor(ContextCompat.getColor(context, side.color));
        dataSet.setCircleColor(ContextCompat.getColor(context, side.color));
        return dataSet;
    }

    @Override
    public float getYLimit() {
        return 0;
    }
}
