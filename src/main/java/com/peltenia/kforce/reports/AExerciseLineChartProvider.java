package com.peltenia.kforce.reports;

import android.content.Context;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.peltenia.kforce.R;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the progress chart providers. Grouped data has one x position per day, and its entries
 * carry that day as their data; yToValuesMap holds the x-axis label of each x position.
 */
public abstract class AExerciseLineChartProvider implements ExerciseLineChartProvider {

    public enum ChartDataGrouping {
        DETAILED,
        GROUPED
    }

    /**
     * Color resources indexed by getColorIndex and getFilledColorIndex.
     */
    private static final int[] COLORS = {R.color.colorRight, R.color.colorLeft, R.color.colorPrimary, R.color.gray54};

    protected final Context context;
    protected final List<Excercise> exercises;
    protected final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
    protected final Map<Float, String> yToValuesMap = new HashMap<>();

    public AExerciseLineChartProvider(Context context, List<Excercise> exercises) {
        this.context = context;
        this.exercises = exercises;
    }

    /**
     * A grouped entry gives the exercises of its day, in list order; any other entry gives none.
     */
    @Override
    public List<Excercise> getExercisesForEntry(Entry entry) {
        if (entry.getData() instanceof Date) {
            Date date = (Date) entry.getData();
            return Stream.of(exercises).filter(e -> DateUtils.sameDay(date, e.getStartTime())).toList();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean hasDetails() {
        return true;
    }

    /**
     * x positions without a label show nothing.
     */
    @Override
    public IAxisValueFormatter getAxisValueFormatter() {
        return (value, axis) -> {
            String label = yToValuesMap.get(value);
            return label != null ? label : "";
        };
    }

    /**
     * Groups by the local day of the start time; each key is the start of that day.
     */
    protected TreeMap<Date, List<Excercise>> groupExercisesByDate(List<Excercise> exercises) {
        TreeMap<Date, List<Excercise>> result = new TreeMap<>();
        Calendar calendar = Calendar.getInstance();
        for (Excercise exercise : exercises) {
            calendar.setTime(exercise.getStartTime());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date day = calendar.getTime();
            if (!result.containsKey(day)) {
                result.put(day, new ArrayList<>());
            }
            result.get(day).add(exercise);
        }
        return result;
    }

    /**
     * Keeps a percentage within 0..100; NaN becomes 0.
     */
    protected float adjustPercentage(float percentage) {
        if (Float.isNaN(percentage)) {
            return 0f;
        }
        return Math.max(0f, Math.min(100f, percentage));
    }

    protected int[] getColors() {
        return COLORS;
    }

    /**
     * RIGHT takes index 0, LEFT index 1 and any other side index 2.
     */
    protected int getColorIndex(BodyPartSide side) {
        switch (side) {
            case RIGHT:
                return 0;
            case LEFT:
                return 1;
            default:
                return 2;
        }
    }

    protected int getFilledColorIndex() {
        return 3;
    }

    protected IValueFormatter getFormatter(ChartDataType chartDataType) {
        switch (chartDataType) {
            case PERCENTAGE:
            case DISTRIBUTION:
            case EFFICIENCY:
                return (value, entry, dataSetIndex, viewPortHandler) -> String.format(Locale.getDefault(), "%.0f%%", value);
            case POINTS:
            case TARGETS:
                return (value, entry, dataSetIndex, viewPortHandler) -> String.valueOf((int) value);
            default:
                return (value, entry, dataSetIndex, viewPortHandler) -> String.format(Locale.getDefault(), "%.1f", value);
        }
    }
}
