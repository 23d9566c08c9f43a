/*
 * Turns a list of exercises into a single line per getLineData call. Exercises are grouped by
 * date, and each date becomes one point whose y is that day's best points or best efficiency. The
 * x axis is a running index, and yToValuesMap records the formatted date for each index so it can
 * be used as a label. There is no detail view: both detail methods return empty data and
 * hasDetails reports false.
 */
package com.peltenia.kforce.reports;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.peltenia.kforce.models.Excercise;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class StabilityLineChartProvider extends AExerciseLineChartProvider {

    public StabilityLineChartProvider(Context context, List<Excercise> exercises) {
        super(context, exercises);
    }

    @Override
    public LineData getLineData(Filter filter) {
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        LineDataSet lineDataSet = createLineValues(filter, exercises);
        lineDataSets.add(lineDataSet);
        return new LineData(lineDataSets);
    }

    @Override
    public LineData getDetailLineData(Filter filter, Entry entry) {
        return new LineData(new ArrayList<>());
    }

    @Override
    public LineData getDetailLineData(Filter filter, List<Excercise> list) {
        return new LineData(new ArrayList<>());
    }

    /**
     * The label map is cleared first so labels from an earlier call don't remain. Dates come from
     * a TreeMap, so x index 0 is the earliest date. Chart types other than POINTS and EFFICIENCY
     * give y = 0 for every date.
     */
    private LineDataSet createLineValues(Filter filter, List<Excercise> groupedExercises) {
        yToValuesMap.clear();

        List<Entry> values = new ArrayList<>();

        TreeMap<Date, List<Excercise>> exerciseGroupedByDate = groupExercisesByDate(groupedExercises);
        int i = 0;
        for(Date date : exerciseGroupedByDate.keySet()){
            float yVal = 0;
            switch(filter.chartDataType){
                case POINTS:
                    yVal = getMaxPoints(exerciseGroupedByDate.get(date));
                    break;
                case EFFICIENCY:
                    yVal = adjustPercentage(getBestEfficiency(exerciseGroupedByDate.get(date)));
                    break;
            }
            yToValuesMap.put((float) i, sdf.format(date));
            values.add(new Entry((float) i++, yVal, date));
        }

        return createLineDataSet(values, filter.chartDataType);
    }

    private LineDataSet createLineDataSet(List<Entry> values, ChartDataType chartDataType) {
        LineDataSet lineDataSet = new LineDataSet(values, context.getString(chartDataType.title));
        lineDataSet.setLineWidth(5f);
        lineDataSet.setCircleRadius(8f);
        lineDataSet.setValueFormatter(getFormatter(chartDataType));
        lineDataSet.setColor(ColorTemplate.MATERIAL_COLORS[0]);
        lineDataSet.setCircleColor(lineDataSet.getColor());
        return lineDataSet;
    }

    /**
     * Starts at 0, so an empty day or a day with only negative points plots 0. For example, points
     * 40 and 55 give 55.
     */
    private float getMaxPoints(List<Excercise> list) {
        int points = 0;
        for(Excercise e : list){
            if(e.getPoints() > points){
                points = e.getPoints();
            }
        }
        return (float) points;
    }

    private float getBestEfficiency(List<Excercise> list) {
        float result = 0;
        for(Excercise e : list){
            // Efficiency is scaled to percent before comparing, so 0.85 becomes 85. The caller
            // then passes the best value through adjustPercentage.
            float efficienty = (float) (e.getEfficiency() * 100);
            if(efficienty > result){
                result = efficienty;
            }
        }
        return result;
    }

    @Override
    public float getYLimit() {
        return 0;
    }

    @Override
    public boolean hasDetails() {
        return false;
    }
}
