/*
 * Charts static distribution exercises as one line. getLineData plots, per date, the best points
 * or the best over-target percentage of that day. The detail methods instead plot every repetition
 * of the selected exercises in turn, with its points or success rate. Points come from
 * StaticDistributionExerciseDifficultyParametersCalculator, using the exercise's difficulty and a
 * rep's over-target duration. yToValuesMap holds the x labels, dates for the overview and running
 * numbers for detail, and is rebuilt on every call.
 */
package com.peltenia.kforce.reports;

import android.content.Context;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.peltenia.kforce.models.Difficulty;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.services.StaticDistributionExerciseDifficultyParametersCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class StaticDistributionExerciseLineChartProvider extends AExerciseLineChartProvider {
    public StaticDistributionExerciseLineChartProvider(Context context, List<Excercise> exercises) {
        super(context, exercises);
    }

    @Override
    public LineData getLineData(Filter filter) {
        List<ILineDataSet> lineDataSets = new ArrayList<>();

        LineDataSet lineDataSet = createLineValues(filter.chartDataType, exercises);
        lineDataSets.add(lineDataSet);
        return new LineData(lineDataSets);
    }

    @Override
    public LineData getDetailLineData(Filter filter, Entry entry) {
        // Resolves the tapped point to that date's exercises and delegates to the list overload,
        // which returns an empty chart for an empty list.
        List<Excercise> groupedExercises = getExercisesForEntry(entry);

        return getDetailLineData(filter, groupedExercises);
    }

    @Override
    public LineData getDetailLineData(Filter filter, List<Excercise> list) {
        if(!list.isEmpty()) {
            List<ILineDataSet> lineDataSets = new ArrayList<>();
            LineDataSet lineDataSet = createDetailLineData(filter, list);
            lineDataSets.add(lineDataSet);
            return new LineData(lineDataSets);
        } else {
            return new LineData(new ArrayList<>());
        }}

    private LineDataSet createDetailLineData(Filter filter, List<Excercise> groupedExercises) {
        yToValuesMap.clear();

        List<Entry> values = new ArrayList<>();
        // x runs across the reps of all exercises, so two exercises with three reps each give x =
        // 1 to 6. Chart types other than POINTS and PERCENTAGE plot y = 0.
        int i = 1;
        for(Excercise exercise : groupedExercises){
            for (ExcerciseRep rep : exercise.getReps()) {
                float y = 0;
                switch (filter.chartDataType) {
                    case POINTS:
                        y = StaticDistributionExerciseDifficultyParametersCalculator.calculatePoints(exercise.getConfiguration().getDifficulty(), rep.getOverTargetDurationMilis());
                        break;
                    case PERCENTAGE:
                        y = adjustPercentage(exercise.getRepSuccessRate(rep));
                        break;
                }

                yToValuesMap.put((float) i, "" + i);
                // Detail entries carry no data object, unlike the date entries of the overview.
                values.add(new Entry((float) i++, y));
            }
        }

        return createLineDataSet(filter.chartDataType, values, getLineTitle(filter.chartDataType));
    }

    private LineDataSet createLineValues(ChartDataType chartDataType, List<Excercise> groupedExercises) {
        yToValuesMap.clear();

        List<Entry> values = new ArrayList<>();

        TreeMap<Date, List<Excercise>> exerciseGroupedByDate = groupExercisesByDate(groupedExercises);
        // Dates come sorted from the TreeMap, so x 0 is the earliest day. TARGETS and any other
        // type plot 0.
        int i = 0;
        for(Date date : exerciseGroupedByDate.keySet()){
            float yVal = 0;
            switch(chartDataType){
                case POINTS:
                    yVal = getMaxPoints(exerciseGroupedByDate.get(date));
                    break;
                case PERCENTAGE:
                    yVal = adjustPercentage(getBestPercentage(exerciseGroupedByDate.get(date)));
                    break;
            }
            yToValuesMap.put((float) i, sdf.format(date));
            values.add(new Entry((float) i++, yVal, date));
        }

        return createLineDataSet(chartDataType, values, getLineTitle(chartDataType));
    }

    private String getLineTitle(ChartDataType chartDataType) {
        // Unhandled chart types get an empty label. TARGETS has a label here, but neither chart
        // method computes a value for it.
        String label = "";
        switch (chartDataType) {
            case POINTS:
                label = "Points";
                break;
            case PERCENTAGE:
                label = "%";
                break;
            case TARGETS:
                label = "Target";
                break;
        }
        return label;
    }

    private LineDataSet createLineDataSet(ChartDataType chartDataType, List<Entry> values, String label) {
        LineDataSet lineDataSet = new LineDataSet(values, label);
        lineDataSet.setLineWidth(5f);
        lineDataSet.setCircleRadius(8f);
        lineDataSet.setValueFormatter(getValueFormatter(chartDataType));
        lineDataSet.setColor(ColorTemplate.MATERIAL_COLORS[0]);
        lineDataSet.setCircleColor(lineDataSet.getColor());
        return lineDataSet;
    }

    private float getBestPercentage(List<Excercise> list) {
        float result = 0;
        for(Excercise e : list){
            // Takes the longest over-target time among the reps, or 0 for an exercise without
            // reps. It is divided by the configured duration times 1000, so 4500 over a duration
            // of 10 gives 45.
            float time = (Stream.of(e.getReps()).map(exerciseRep -> exerciseRep.getOverTargetDurationMilis()).max(Long::compareTo).orElse(0L)).longValue();
            float value = time / (e.getConfiguration().realmGet$duration() * 1000f) * 100;
            if(value > result){
                result = value;
            }
        }
        return result;
    }

    /**
     * Takes the highest points of any rep of any exercise on that day. It starts at 0, so a day
     * with no reps gives 0.
     */
    private float getMaxPoints(List<Excercise> list) {
        int points = 0;
        for(Excercise e : list){
            Difficulty difficulty = e.getConfiguration().getDifficulty();
            for(ExcerciseRep rep : e.getReps()){
                long targetDuration = rep.getOverTargetDurationMilis();
                int point = StaticDistributionExerciseDifficultyParametersCalculator.calculatePoints(difficulty, targetDuration);
                if(point > points){
                    points = point;
                }
            }
        }
        return (float) points;
    }

    private IValueFormatter getValueFormatter(ChartDataType chartDataType) {
        switch(chartDataType){
            case POINTS:
                // Points are printed as whole numbers, so 12.0 shows as 12. All other types use
                // the shared formatter.
                return (value, entry, dataSetIndex, viewPortHandler) -> ""+(int)value;
            default:
                return getFormatter(chartDataType);
        }
    }

    @Override
    public float getYLimit() {
        return 0;
    }
}
