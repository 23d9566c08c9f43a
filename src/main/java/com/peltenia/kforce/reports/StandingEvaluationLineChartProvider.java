/*
 * Charts balance data from standing evaluations recorded on a left and a right plate. Only each
 * exercise's first repetition is read, and it yields the left ratio or the lateral or longitudinal
 * standard deviation computed by a shared analyzer. getLineData groups exercises by date and
 * averages each day, while the detail methods plot one point per exercise, numbered from 1.
 * Distribution charts get two lines, left and right, that sum to 100, and amplitude charts get
 * one.
 */
package com.peltenia.kforce.reports;

import android.content.Context;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.services.dataAnalyzers.AStandingEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataAnalyzers.DataAnalyzerFactory;
import com.peltenia.kforce.utils.streams.CustomOperators;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class StandingEvaluationLineChartProvider extends AExerciseLineChartProvider {
    /**
     * These are indices into the palette from getColors(). The right side and both amplitude lines
     * use index 0, and the left side uses index 1.
     */
    private static final int LeftColor = 1;
    private static final int RightColor = 0;
    /**
     * One analyzer instance is reused for every exercise. Since analyze overwrites its state, each
     * getter call must directly follow its own analyze call.
     */
    private final AStandingEvaluationDataAnalyzer dataAnalyzer;

    public StandingEvaluationLineChartProvider(Context context, List<Excercise> exercises) {
        super(context, exercises);

        // The analyzer type is taken from the first exercise's template, so the list must be
        // non-empty and the later exercises are analysed with that same analyzer. The cast fails
        // if the factory returns a different analyzer type.
        dataAnalyzer = (AStandingEvaluationDataAnalyzer) DataAnalyzerFactory.create(exercises.get(0).getExerciseTemplate());
    }

    @Override
    public LineData getLineData(Filter filter) {
        List<ILineDataSet> lineDataSets = new ArrayList<>();

        List<LineDataSet> lineDataSetsFromExercises = createLineValues(filter, exercises);
        Stream.of(lineDataSetsFromExercises).forEach(lineDataSets::add);
        return new LineData(lineDataSets);
    }

    @Override
    public LineData getDetailLineData(Filter filter, Entry entry) {
        // Maps the tapped entry back to the exercises of its date and reuses the list-based
        // overload.
        List<Excercise> groupedExercises = getExercisesForEntry(entry);

        return getDetailLineData(filter, groupedExercises);
    }

    @Override
    public LineData getDetailLineData(Filter filter, List<Excercise> list) {
        LineData result;
        // An empty selection yields a chart with no datasets.
        if(!list.isEmpty()) {
            List<ILineDataSet> lineDataSets = new ArrayList<>();
            List<LineDataSet> lineDataSetsFromExercises = createDetailLineData(filter, list);
            lineDataSets.addAll(lineDataSetsFromExercises);
            result = new LineData(lineDataSets);
        } else {
            result = new LineData(new ArrayList<>());
        }

        return result;
    }

    private List<LineDataSet> createDetailLineData(Filter filter, List<Excercise> groupedExercises) {
        // Clearing the label map means the detail view shows plain exercise numbers instead of
        // dates.
        yToValuesMap.clear();

        List<Entry> valuesLeft = new ArrayList<>();
        List<Entry> valuesRight = new ArrayList<>();

        List<Entry> valuesLateralAmplitude = new ArrayList<>();
        List<Entry> valuesLongitudinalAmplitude = new ArrayList<>();

        int i = 1;
        ExerciseStatisticsData statisticsData;
        for(Excercise exercise : groupedExercises) {
            // The exercise's statistics are attached as the data object of each of its entries.
            statisticsData = new ExerciseStatisticsData(exercise);
            float yVal = 0;
            switch (filter.chartDataType) {
                case DISTRIBUTION: {
                    yVal = getDistributionLeft(exercise);
                    // For example, a max left ratio of 0.62 gives a left point of 62 and a right
                    // point of 38 at the same x.
                    valuesLeft.add(new Entry((float) i, yVal * 100, statisticsData));
                    valuesRight.add(new Entry((float) i, 100 - (yVal * 100), statisticsData));
                        break;
                }
                case LATERAL_AMPLITUDE: {
                    yVal = getLateralAmplitude(exercise);
                    valuesLateralAmplitude.add(new Entry(i, yVal, statisticsData));
                    break;
                }
                case LONGITUDINAL_AMPLITUDE: {
                    yVal = getLongitudinalAmplitude(exercise);
                    valuesLongitudinalAmplitude.add(new Entry((float) i, yVal, statisticsData));
                    break;
                }
                default:
                    break;
            }
            // A label is written for every exercise, even when the chart type adds no entry.
            yToValuesMap.put((float) i, "" + i);
            i++;
        }

        List<LineDataSet> result = new ArrayList<>();

        // Chart types other than these three return an empty list, so the resulting LineData has
        // no datasets.
        switch(filter.chartDataType) {
            case DISTRIBUTION: {
                result.add(createLineDataSets(valuesLeft, filter.chartDataType, context.getString(BodyPartSide.LEFT.title), LeftColor));
                result.add(createLineDataSets(valuesRight, filter.chartDataType, context.getString(BodyPartSide.RIGHT.title), RightColor));
                break;
            }
            case LATERAL_AMPLITUDE: {
                result.add(createLineDataSets(valuesLateralAmplitude, filter.chartDataType,  context.getString(filter.chartDataType.title), RightColor));
                break;
            }
            case LONGITUDINAL_AMPLITUDE: {
                result.add(createLineDataSets(valuesLongitudinalAmplitude, filter.chartDataType,  context.getString(filter.chartDataType.title), RightColor));
                break;
            }
        }

        return result;
    }


    private List<LineDataSet> createLineValues(Filter filter, List<Excercise> groupedExercises) {
        yToValuesMap.clear();

        List<Entry> valuesLeft = new ArrayList<>();
        List<Entry> valuesRight = new ArrayList<>();

        List<Entry> valuesLateralAmplitude = new ArrayList<>();
        List<Entry> valuesLongitudinalAmplitude = new ArrayList<>();

        TreeMap<Date, List<Excercise>> exerciseGroupedByDate = groupExercisesByDate(groupedExercises);
        int i = 0;
        // x counts dates from 0 in ascending order. A date with no exercises still advances i,
        // which leaves a gap in x with no label.
        for(Date date : exerciseGroupedByDate.keySet()){
            float yVal = 0;
            List<Excercise> exercises = exerciseGroupedByDate.get(date);
            if(!exercises.isEmpty()) {
                switch (filter.chartDataType) {
                    case DISTRIBUTION: {
                        yVal = getDistributionLeft(exercises);
                        valuesLeft.add(new Entry((float) i, yVal * 100, date));
                        valuesRight.add(new Entry((float) i, 100 - (yVal * 100), date));
                        break;
                    }
                    case LATERAL_AMPLITUDE: {
                        yVal = getLateralAmplitude(exercises);
                        valuesLateralAmplitude.add(new Entry(i, yVal, date));
                        break;
                    }
                    case LONGITUDINAL_AMPLITUDE: {
                        yVal = getLongitudinalAmplitude(exercises);
                        valuesLongitudinalAmplitude.add(new Entry((float) i, yVal, date));
                        break;
                    }
                }
                yToValuesMap.put((float) i, sdf.format(date));
            }
            i++;
        }

        List<LineDataSet> result = new ArrayList<>();

        switch(filter.chartDataType) {
            case DISTRIBUTION: {
                result.add(createLineDataSets(valuesLeft, filter.chartDataType, context.getString(BodyPartSide.LEFT.title), LeftColor));
                result.add(createLineDataSets(valuesRight, filter.chartDataType, context.getString(BodyPartSide.RIGHT.title), RightColor));
                break;
            }
            case LATERAL_AMPLITUDE: {
                result.add(createLineDataSets(valuesLateralAmplitude, filter.chartDataType,  context.getString(filter.chartDataType.title), RightColor));
                break;
            }
            case LONGITUDINAL_AMPLITUDE: {
                    result.add(createLineDataSets(valuesLongitudinalAmplitude, filter.chartDataType,  context.getString(filter.chartDataType.title), RightColor));
                break;
            }
        }

        return result;
    }

    /**
     * Averages the per-exercise values of one date using CustomOperators.Average.
     */
    private float getLongitudinalAmplitude(List<Excercise> list) {
        return (float) Stream.of(list)
                .map(this::getLongitudinalAmplitude)
                .mapToDouble(f->f)
                .custom(new CustomOperators.Average())
                .doubleValue();
    }


    private float getLongitudinalAmplitude(Excercise exercise) {
        // single() needs exactly one measurement per plate in the first rep. A missing or
        // duplicated plate makes the stream throw.
        RealmList<Measurement> measurements = exercise.getReps().get(0).getMeasurements();
        Measurement leftPlateMeasurements = Stream.of(measurements).filter(measurement -> measurement.getDevice() == BluetoothDeviceType.PLATES_LEFT).single();
        Measurement rightPlateMeasurements = Stream.of(measurements).filter(measurement -> measurement.getDevice() == BluetoothDeviceType.PLATES_RIGHT).single();

        // analyze must run before the getter because the deviation is read from the analyzer's
        // state.
        dataAnalyzer.analyze(leftPlateMeasurements, rightPlateMeasurements);
        return (float) dataAnalyzer.getLongitudinalStandardDeviation();
    }

    private float getLateralAmplitude(List<Excercise> list) {
        return (float) Stream.of(list)
                .map(this::getLateralAmplitude)
                .mapToDouble(f->f)
                .custom(new CustomOperators.Average())
                .doubleValue();
    }

    private float getLateralAmplitude(Excercise exercise) {
        RealmList<Measurement> measurements = exercise.getReps().get(0).getMeasurements();
        Measurement leftPlateMeasurements = Stream.of(measurements).filter(measurement -> measurement.getDevice() == BluetoothDeviceType.PLATES_LEFT).single();
        Measurement rightPlateMeasurements = Stream.of(measurements).filter(measurement -> measurement.getDevice() == BluetoothDeviceType.PLATES_RIGHT).single();

        dataAnalyzer.analyze(leftPlateMeasurements, rightPlateMeasurements);
        return (float) dataAnalyzer.getLateralStandardDeviation();
    }

    private float getDistributionLeft(List<Excercise> exercises) {
        return (float) Stream.of(exercises)
                .map(this::getDistributionLeft)
                .mapToDouble(f->f)
                .custom(new CustomOperators.Average())
                .doubleValue();

    }

    /**
     * Uses the first repetition's maximum left ratio, a fraction that callers multiply by 100.
     */
    private float getDistributionLeft(Excercise exercise) {
        float result = 0;
        ExcerciseRep rep = exercise.getReps().get(0);
        result = (float)rep.getMaxLeftRatio();

        return result;
    }

    /**
     * setColors loads the palette first so that getColor(colorIndex) can pick from it. The chosen
     * color is then applied to both the line and its circles.
     */
    private LineDataSet createLineDataSets(List<Entry> values,  ChartDataType chartDataType, String label, int colorIndex) {
        LineDataSet results = new LineDataSet(values, label);
        results.setLineWidth(5f);
        results.setCircleRadius(8f);
        results.setColors(getColors(), context);
        results.setValueFormatter(getFormatter(chartDataType));
        results.setColor(results.getColor(colorIndex));
        results.setCircleColor(results.getColor(colorIndex));

        return results;
    }

    @Override
    public float getYLimit() {
        return 0;
    }
}
