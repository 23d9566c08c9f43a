/*
 * Builds the line-chart data for meter-based exercises. The main view gives one x position per
 * day, and the detail view gives one per repetition. getLineData and getDetailLineData first
 * derive the body part sides present in the reps and build one styled LineDataSet per side. They
 * can then add a deficit set, which shows the percentage gap between the better and weaker side,
 * and dashed antagonist sets taken from the user's other exercises on the same days. The side
 * builders clear and refill the inherited yToValuesMap of x-axis labels. The antagonist builders
 * then write the same positions again, so the antagonist sets must be built after the side sets.
 */
package com.peltenia.kforce.reports;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.peltenia.kforce.R;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.Normatives;
import com.peltenia.kforce.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MeterExerciseLineChartProvider extends AExerciseLineChartProvider {

    public MeterExerciseLineChartProvider(Context context, List<Excercise> exercises) {
        super(context, exercises);
    }

    @Override
    public LineData getLineData(final Filter filter) {
        // Sides come from the reps in their first-seen order, so each side keeps a stable dataset
        // and colour index.
        List<BodyPartSide> sides = Stream.of(exercises).flatMap(e -> Stream.of(e.getReps())).map(ExcerciseRep::getBodyPartSide).distinct().toList();

        // Create main datasets for each body part side
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (BodyPartSide side : sides) {
            LineDataSet lineValues = createLineValues(filter, exercises, side, this.getColorIndex(side));
            dataSets.add(lineValues);
        }

        // When the deficit set has points, reversing the list moves it from last to first, and the
        // side sets end up in reverse order.
        if (filter.showDeficit) {
            LineDataSet deficitDataSet = createDeficitDataset(exercises, filter);
            if (!deficitDataSet.getValues().isEmpty()) {
                dataSets.add(deficitDataSet);
                dataSets = Lists.reverse(dataSets);
            }
        }

        //antagonist
        if (filter.displayAntagonist && !exercises.isEmpty() && exercises.get(0).getExerciseTemplate().getAntagonist() != null && !filter.showDeficit) {
            for (BodyPartSide side : sides) {
                LineDataSet antagonistLineDataSet = createLineValuesForAntagonist(filter, exercises, side, this.getColorIndex(side));
                if (antagonistLineDataSet.getValues().isEmpty()) {
                    continue;
                }
                dataSets.add(antagonistLineDataSet);
            }
        }

        return new LineData(dataSets);
    }

    /**
     * Gives one point per day that has reps on exactly two sides: 100 * (better − weaker) /
     * better, using each side's best rep value for the chosen data type. For example, a best left
     * of 40 and a best right of 50 give (50 − 40) / 50 * 100 = 20. If both sides are 0, the point
     * is 0.
     */
    private LineDataSet createDeficitDataset(List<Excercise> exercises, Filter filter) {
        // The days are iterated in TreeMap key order, which is the same order createGroupedEntries
        // uses, so each point's index matches the x of the side lines for that day.
        TreeMap<Date, List<Excercise>> exercisesByDate = groupExercisesByDate(exercises);
        List<Entry> entries = new ArrayList<>();

        int index = 0;
        for (Date date : exercisesByDate.keySet()) {
            List<Excercise> exercisesSameDay = exercisesByDate.get(date);
            Map<BodyPartSide, List<ExcerciseRep>> repsBySides = Stream.of(exercisesSameDay)
                                                                      .flatMap(e -> Stream.of(e.getReps()))
                                                                      .groupBy(ExcerciseRep::getBodyPartSide)
                                                                      .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

            // A day counts only when its reps cover exactly two sides and each side has at least
            // one rep. Other days are skipped but still advance the index, so x matches the side
            // lines.
            if (repsBySides.keySet().size() != 2 || Stream.of(repsBySides.values()).min((integers, integers2) -> Integer.compare(integers.size(), integers2.size())).get().size() == 0) {
                index++;
                continue;
            }

            // These start at zero, so a data type that no case handles yields a deficit of 0.
            Double bestRightValue = 0d;
            Double bestLeftValue = 0d;
            List<ExcerciseRep> leftReps = repsBySides.get(BodyPartSide.LEFT);
            List<ExcerciseRep> rightReps = repsBySides.get(BodyPartSide.RIGHT);
            switch (filter.chartDataType) {
                case MAX_VALUE:
                    bestLeftValue = Stream.of(leftReps).map(ExcerciseRep::getMaxValue).max(Double::compare).orElse(0d);
                    bestRightValue = Stream.of(rightReps).map(ExcerciseRep::getMaxValue).max(Double::compare).orElse(0d);
                    break;
                case AVG_VALUE:
                    bestLeftValue = Stream.of(leftReps).map(ExcerciseRep::getAverageValue).max(Double::compare).orElse(0d);
                    bestRightValue = Stream.of(rightReps).map(ExcerciseRep::getAverageValue).max(Double::compare).orElse(0d);
                    break;
                case PERCENTAGE:
                    bestLeftValue = (double) Stream.of(leftReps)
                                                   .map(er -> er.getOverTargetDurationMilis() / ((Excercise) er.exercise().first()).getConfiguration().realmGet$duration() * 1000)
                                                   .max(Long::compare).orElse(0L);
                    bestRightValue = (double) Stream.of(rightReps)
                                                    .map(er -> er.getOverTargetDurationMilis() / ((Excercise) er.exercise().first()).getConfiguration().realmGet$duration() * 1000)
                                                    .max(Long::compare).orElse(0L);
                    break;
            }

            Double biggerValue = Math.max(bestLeftValue, bestRightValue);
            Double lowerValue = Math.min(bestLeftValue, bestRightValue);

            Double deficit = 0d;
            // Guarding on a positive maximum avoids dividing by zero when neither side has a
            // value.
            if (biggerValue > 0) {
                deficit = (biggerValue - lowerValue) / biggerValue * 100;
            }
            // The date is stored as the entry data so the point can be traced back to its day.
            entries.add(new Entry(index, deficit.floatValue(), date));
            index++;
        }

        // The deficit set is returned even when it has no entries; getLineData checks for that
        // before adding it.
        return createDeficitLineDataSet(entries, context.getString(R.string.report_filter_deficit_title));
    }

    @Override
    public LineData getDetailLineData(Filter filter, Entry entry) {
        // Resolves the chart point to its exercises through the inherited lookup, then builds the
        // per-rep view for them.
        return getDetailLineData(filter, getExercisesForEntry(entry));
    }

    @Override
    public LineData getDetailLineData(Filter filter, List<Excercise> exerciseList) {
        // An empty selection gives an empty LineData instead of failing on get(0) further down.
        if (exerciseList.isEmpty()) {
            return new LineData(new ArrayList<>());
        }
        List<BodyPartSide> sides = Stream.of(exerciseList).flatMap(excercise -> Stream.of(excercise.getReps())).map(ExcerciseRep::getBodyPartSide).distinct().toList();

        List<ILineDataSet> dataSets = new ArrayList<>();
        for (BodyPartSide side : sides) {
            LineDataSet lineValues = createDetailLineValues(filter, exerciseList, side, this.getColorIndex(side));
            dataSets.add(lineValues);
        }

        //Create deficit dataset for detail
        if (filter.showDeficit) {
            // Within each exercise, left and right reps are paired by position up to the shorter
            // list. For example, 3 left and 2 right reps give 2 deficit points. The index i runs
            // on across all exercises, and exercises that lack both sides add nothing and do not
            // advance it.
            List<Entry> deficitEntries = new ArrayList<>();
            int i = 0;
            for (Excercise exercise : exerciseList) {
                Map<BodyPartSide, List<ExcerciseRep>> repsBySides = Stream.of(exercise.getReps())
                                                                          .groupBy(ExcerciseRep::getBodyPartSide)
                                                                          .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

                // An exercise with reps on one side only has nothing to compare, so it is skipped.
                if (repsBySides.keySet().size() != 2) {
                    continue;
                }
                int numberOfReps = Stream.of(repsBySides.values()).min((integers, integers2) -> Integer.compare(integers.size(), integers2.size())).get().size();
                if (numberOfReps == 0) {
                    continue;
                }

                List<ExcerciseRep> leftReps = repsBySides.get(BodyPartSide.LEFT);
                List<ExcerciseRep> rightReps = repsBySides.get(BodyPartSide.RIGHT);
                for (int j = 0; j < numberOfReps; j++) {
                    Double leftValue = 0d;
                    Double rightValue = 0d;
                    ExcerciseRep leftRep = leftReps.get(j);
                    ExcerciseRep rightRep = rightReps.get(j);
                    switch (filter.chartDataType) {
                        case MAX_VALUE:
                            leftValue = leftRep.getMaxValue();
                            rightValue = rightRep.getMaxValue();
                            break;
                        case AVG_VALUE:
                            leftValue = leftRep.getAverageValue();
                            rightValue = rightRep.getAverageValue();
                            break;
                        case PERCENTAGE:
                            leftValue = ((double) (leftRep.getOverTargetDurationMilis()) /
                                                  (((Excercise) leftRep.exercise().get(0)).getConfiguration().realmGet$duration() * 1000));
                            rightValue = ((double) (rightRep.getOverTargetDurationMilis()) /
                                                   (((Excercise) rightRep.exercise().get(0)).getConfiguration().realmGet$duration() * 1000));
                            break;
                    }

                    Double biggerValue = Math.max(leftValue, rightValue);
                    Double lowerValue = Math.min(leftValue, rightValue);

                    Double deficit = 0d;
                    if (biggerValue > 0) {
                        deficit = (biggerValue - lowerValue) / biggerValue * 100;
                    }

                    deficitEntries.add(new Entry(i, deficit.floatValue()));
                    i++;
                }
            }

            LineDataSet deficitDataSet = createDeficitLineDataSet(deficitEntries, context.getString(R.string.report_filter_deficit_title));

            if (!deficitDataSet.getValues().isEmpty()) {
                // Inserting at position 0 puts the deficit set before the side sets.
                dataSets.add(0, deficitDataSet);
            }
        }

        if (filter.displayAntagonist && !exerciseList.isEmpty() && exerciseList.get(0).getExerciseTemplate().getAntagonist() != null) {
            for (BodyPartSide side : sides) {
                LineDataSet antagonistLineDataSet = createDetailLineValuesForAntagonist(filter, exerciseList, side, this.getColorIndex(side));
                if (antagonistLineDataSet.getValues().isEmpty()) {
                    continue;
                }
                dataSets.add(antagonistLineDataSet);
            }
        }

        return new LineData(dataSets);
    }

    @Override
    public float getYLimit() {
        // Requires at least one exercise, because List.get(0) throws on an empty list. The limit
        // comes from Normatives for the first exercise's template and user.
        Excercise firstExercise = exercises.get(0);
        User user = firstExercise.getUser();
        ExerciseTemplate exerciseTemplate = firstExercise.getExerciseTemplate();
        return new Normatives().maxForceForPopulation(exerciseTemplate, user);
    }

    /**
     * Clearing here means each side's call rewrites the x labels from scratch. Both sides iterate
     * the same day keys, so the labels end up the same.
     */
    private LineDataSet createLineValues(final Filter filter, List<Excercise> workouts, final BodyPartSide side, int colorIndex) {
        yToValuesMap.clear();
        TreeMap<Date, List<Excercise>> groupedExercises = groupExercisesByDate(workouts);
        List<Entry> entries = createGroupedEntries(groupedExercises, filter, side);
        return createLineDataSet(entries, filter, context.getString(side.title), colorIndex, false);
    }

    /**
     * Gives each day its best value for the side: the highest max or average value of any matching
     * rep, or the adjusted best success percentage. A day with no reps on that side gets 0. The
     * index is used both as the label key and as x, so the first day is x 0 with the formatted
     * date as its label.
     */
    private List<Entry> createGroupedEntries(TreeMap<Date, List<Excercise>> groupedExercises, Filter filter, BodyPartSide side) {
        List<Entry> entries = new ArrayList<>();
        Set<Date> legendSet = groupedExercises.keySet();
        int index = 0;
        for (Date date : legendSet) {
            float value = 0;
            switch (filter.chartDataType) {
                case MAX_VALUE:
                    value = getBestMaxValue(groupedExercises.get(date), side).floatValue();
                    break;
                case AVG_VALUE:
                    value = getBestAvgValue(groupedExercises.get(date), side).floatValue();
                    break;
                case PERCENTAGE:
                    value = adjustPercentage(getBestPercentage(groupedExercises.get(date), side));
                    break;
            }

            yToValuesMap.put((float) index, sdf.format(date));
            index += 1;

            entries.add(new Entry(index - 1, value, date));
        }
        return entries;
    }

    private LineDataSet createLineValuesForAntagonist(final Filter filter, List<Excercise> exercises, BodyPartSide side, int colorIndex) {
        // With no antagonist template, a styled set with no data is returned, and callers drop it
        // through the empty-values check.
        if (exercises.isEmpty() || exercises.get(0).getExerciseTemplate().getAntagonist() == null) {
            return createLineDataSet(null, filter, "", colorIndex, true);
        }

        TreeMap<Date, List<Excercise>> sameDayExercises = groupExercisesByDate(exercises);
        final ExerciseTemplate originalExerciseTemplate = exercises.get(0).getExerciseTemplate();

        // Keeps the user's exercises whose template lists the shown template as its antagonist and
        // targets the same body part sides. It then narrows them to those started on one of the
        // shown days.
        List<Excercise> antagonistExercises = Stream.of(Stream.of(RealmDb.instance().getUserExercises(exercises.get(0).getUser()))
                                                              .filter(e -> {
                                                                  ExerciseTemplate exercise = e.getExerciseTemplate();
                                                                  return Objects.equal(exercise.getAntagonist(), originalExerciseTemplate) &&
                                                                         exercise.getBodyPartSides().equals(originalExerciseTemplate.getBodyPartSides());
                                                              })
                                                              .toList())
                                                    .filter(e -> Stream.of(sameDayExercises.keySet())
                                                                       .anyMatch(date -> DateUtils.sameDay(date, e.getStartTime())))
                                                    .toList();

        // x positions follow the shown days, so the yToValuesMap labels written by
        // createGroupedEntries stay the same. Days without antagonist exercises get no point.
        TreeMap<Date, List<Excercise>> groupedExercises = new TreeMap<>();
        // Each shown day becomes a key even when its list is empty. This keeps the index in
        // createGroupedEntries in step with the side lines.
        for (Date date : sameDayExercises.keySet()) {
            groupedExercises.put(date, Stream.of(antagonistExercises).filter(e -> DateUtils.sameDay(date, e.getStartTime())).toList());
        }

        // Entries for days without antagonist exercises are removed; the date stored in each entry
        // is the key used for the lookup.
        List<Entry> entries = Stream.of(createGroupedEntries(groupedExercises, filter, side))
                                    .filter(entry -> !groupedExercises.get((Date) entry.getData()).isEmpty())
                                    .toList();

        String sideTitle = context.getString(side.title);
        return createLineDataSet(entries, filter, context.getString(R.string.report_antagonistTitleFormat, sideTitle), colorIndex, true);
    }

    private LineDataSet createDetailLineValues(final Filter filter, List<Excercise> exerciseList, final BodyPartSide side, int colorIndex) {
        yToValuesMap.clear();
        List<Entry> entries = createDetailEntries(exerciseList, filter, side);
        return createLineDataSet(entries, filter, context.getString(side.title), colorIndex, false);
    }

    /**
     * Builds antagonist reps with createDetailEntries, so their x positions count the antagonist's
     * own reps from 0 and are not aligned to individual reps of the shown exercise.
     */
    private LineDataSet createDetailLineValuesForAntagonist(final Filter filter, List<Excercise> exercises, BodyPartSide side, int colorIndex) {
        if (exercises.isEmpty() || exercises.get(0).getExerciseTemplate().getAntagonist() == null) {
            return createLineDataSet(null, filter, "", colorIndex, true);
        }

        TreeMap<Date, List<Excercise>> sameDayExercises = groupExercisesByDate(exercises);
        final ExerciseTemplate originalExerciseTemplate = exercises.get(0).getExerciseTemplate();

        List<Excercise> antagonistExercises = Stream.of(Stream.of(RealmDb.instance().getUserExercises(exercises.get(0).getUser()))
                                                              .filter(e -> {
                                                                  ExerciseTemplate exercise = e.getExerciseTemplate();
                                                                  return Objects.equal(exercise.getAntagonist(), originalExerciseTemplate) &&
                                                                         exercise.getBodyPartSides().equals(originalExerciseTemplate.getBodyPartSides());
                                                              }).toList())
                                                    .filter(e -> Stream.of(sameDayExercises.keySet())
                                                                       .anyMatch(date -> DateUtils.sameDay(date, e.getStartTime())))
                                                    .toList();

        List<Entry> entries = createDetailEntries(antagonistExercises, filter, side);

        String sideTitle = context.getString(side.title);
        return createLineDataSet(entries, filter, context.getString(R.string.report_antagonistTitleFormat, sideTitle), colorIndex, true);
    }

    /**
     * Numbers only the reps of the requested side, in order across all exercises. For example, two
     * exercises with 3 and 2 left reps give x 0 to 4 for the left side. Each label is just the
     * index as text.
     */
    private List<Entry> createDetailEntries(List<Excercise> exerciseList, Filter filter, BodyPartSide side) {
        List<Entry> entries = new ArrayList<>();

        int index = 0;
        for (Excercise exercise : exerciseList) {
            for (ExcerciseRep rep : exercise.getReps()) {
                if (!rep.getBodyPartSide().equals(side)) {
                    continue;
                }
                float value = 0;
                switch (filter.chartDataType) {
                    case MAX_VALUE:
                        double maxValue = rep.getMaxValue();
                        value = (float) maxValue;
                        break;
                    case AVG_VALUE:
                        double avgValue = rep.getAverageValue();
                        value = (float) avgValue;
                        break;
                    case PERCENTAGE:
                        value = adjustPercentage(exercise.getRepSuccessRate(rep));
                        break;
                }

                yToValuesMap.put((float) index, String.valueOf(index));
                index++;

                entries.add(new Entry(index - 1, value));
            }
        }
        return entries;
    }

    /**
     * The antagonist flag switches to a thin dashed line with smaller circles, while side lines
     * are drawn 5 wide with 8-radius circles.
     */
    private LineDataSet createLineDataSet(List<Entry> entries, Filter filter, String sideTitle, int colorIndex, boolean antagonist) {
        LineDataSet set1 = new LineDataSet(entries, sideTitle);
        if (!antagonist) {
            set1.setLineWidth(5f);
            set1.setCircleRadius(8f);
        } else {
            set1.setLineWidth(2f);
            set1.setCircleRadius(6f);
            set1.enableDashedLine(5, 5, 0);
            set1.setCircleHoleRadius(4f);
        }

        // The palette has to be set first, because getColor(colorIndex) reads from it. setColor
        // then replaces the palette with that single colour for the line.
        set1.setColors(getColors(), context);
        set1.setValueFormatter(MeterExerciseLineChartProvider.this.getFormatter(filter.chartDataType));
        set1.setColor(set1.getColor(colorIndex));
        set1.setCircleColor(set1.getColor(colorIndex));
        set1.setValueTextSize(16f);

        return set1;
    }

    /**
     * Draws the deficit as a filled area without line or circles, plotted against the right axis.
     * It always uses the percentage formatter, whatever data type the side lines show.
     */
    private LineDataSet createDeficitLineDataSet(List<Entry> deficitEntries, String deficitTitle) {
        LineDataSet deficitDataSet = new LineDataSet(deficitEntries, deficitTitle);
        deficitDataSet.setLineWidth(0f);
        deficitDataSet.setDrawCircles(false);
        deficitDataSet.setColors(getColors(), context);
        deficitDataSet.setValueFormatter(MeterExerciseLineChartProvider.this.getFormatter(ChartDataType.PERCENTAGE));
        deficitDataSet.setColor(deficitDataSet.getColor(getFilledColorIndex()));
        deficitDataSet.setDrawFilled(true);
        deficitDataSet.setFillColor(deficitDataSet.getColor(getFilledColorIndex()));
        deficitDataSet.setValueTextSize(16f);
        deficitDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return deficitDataSet;
    }

    /**
     * For each exercise, the longest over-target time of the side's reps is divided by the
     * configured duration times 1000, then scaled to percent. For example, 3000 ms with a duration
     * of 10 gives 3000 / 10000 * 100 = 30. The best exercise of the day wins, and an empty day
     * gives 0.
     */
    private float getBestPercentage(List<Excercise> sameDayExercises, BodyPartSide side) {
        float bestPercentage = 0f;
        for (Excercise excercise : sameDayExercises) {
            float percentage = ((float) Stream.of(excercise.getReps())
                                              .filter(e -> e.getBodyPartSide().equals(side))
                                              .map(ExcerciseRep::getOverTargetDurationMilis)
                                              .max(Long::compareTo)
                                              .orElse(0l) / (excercise.getConfiguration().realmGet$duration() * 1000.0F)) * 100;
            if (percentage > bestPercentage) {
                bestPercentage = (float) percentage;
            }
        }
        return bestPercentage;
    }

    /**
     * Takes the highest rep max value of the side across all of the day's exercises, or 0 when
     * there is none.
     */
    private Double getBestMaxValue(List<Excercise> sameDayExercises, BodyPartSide side) {
        return Stream.of(sameDayExercises)
                     .flatMap(e -> Stream.of(e.getReps()))
                     .filter(e -> e.getBodyPartSide().equals(side))
                     .map(ExcerciseRep::getMaxValue)
                     .max(Double::compareTo)
                     .orElse((double) 0);
    }

    /**
     * Takes the highest per-rep average of the side, not an average over reps, or 0 when there is
     * none.
     */
    private Double getBestAvgValue(List<Excercise> sameDayExercises, BodyPartSide side) {
        return Stream.of(sameDayExercises)
                     .flatMap(e -> Stream.of(e.getReps()))
                     .filter(e -> e.getBodyPartSide().equals(side))
                     .map(ExcerciseRep::getAverageValue)
                     .max(Double::compareTo)
                     .orElse((double) 0);
    }
}
