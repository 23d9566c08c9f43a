package com.peltenia.kforce.reports;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.peltenia.kforce.models.Excercise;

import java.util.List;

/**
 * Chart data of a list of exercises: the grouped overview and the detail of one entry.
 */
public interface ExerciseLineChartProvider {

    LineData getLineData(Filter filter);

    LineData getDetailLineData(Filter filter, Entry entry);

    LineData getDetailLineData(Filter filter, List<Excercise> exercises);

    List<Excercise> getExercisesForEntry(Entry entry);

    /**
     * Reference value drawn as a limit line, 0 when there is none.
     */
    float getYLimit();

    boolean hasDetails();

    IAxisValueFormatter getAxisValueFormatter();
}
