/*
 * Shows the results of each repetition of a running exercise as a four-column grid (repetition,
 * average, max and success rate) in a RecyclerView. setAdapter, setDatatable and
 * setValueFormatInfo must be called before init, because init reads all three. init loads the side
 * colors, header strings and format strings, adds the headers as the first grid row, and attaches
 * a grid layout and a divider. Each updateRepetition call formats one repetition into a row. By
 * default that row goes directly under the headers, so the newest is on top; otherwise it is
 * appended at the end. invalidateDatatable rebuilds all rows from the exercise's reps, and
 * hideData strips everything but the header row.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltenia.kforce.R;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.values.AValue;
import com.peltenia.kforce.views.adapters.RepetitionSummaryAdapter;
import com.peltenia.kforce.views.viewmodels.ColoredText;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.util.MathArrays.OrderDirection;

/**
 * Contains a representation of the values per repetition in a data table
 * It also allows to append data to a running workout
 */
public class RepetitionSummaryDatatablePresenter {

    /**
     * Column count, which is also the number of header cells; keepHeadersOnly and the insert
     * position in updateRepetition rely on the header row being exactly this many items.
     */
    private final static int NUMBER_OF_COLUMNS = 4;
    private RecyclerView datatable;
    private RepetitionSummaryAdapter adapter;
    private final List<String> headers = new ArrayList<>(NUMBER_OF_COLUMNS);
    private int leftColor;
    private int rightColor;
    private Excercise exercise;
    /**
     * One format string per column, in the same order as headers; populateRow formats cell i with
     * entry i.
     */
    private final List<String> dataFormat = new ArrayList<>(NUMBER_OF_COLUMNS);
    /**
     * DECREASING inserts or replaces rows just under the headers, so the latest repetition stays
     * on top; any other direction appends rows at the end.
     */
    private OrderDirection repetitionDirection = OrderDirection.DECREASING;
    private AValue valueFormatInfo;


    public void setAdapter(RepetitionSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDatatable(RecyclerView datatable) {
        this.datatable = datatable;
    }

    /**
     * The header strings are added to the adapter before it is attached, so they occupy positions
     * 0 to NUMBER_OF_COLUMNS-1.
     */
    public void init(Excercise exercise) {
        initResources(datatable.getContext());
        this.exercise = exercise;
        adapter.setHeaderCount(NUMBER_OF_COLUMNS);
        for (String header : headers) {
            adapter.addItem(header);
        }
        datatable.setLayoutManager(new GridLayoutManager(datatable.getContext(), NUMBER_OF_COLUMNS));
        datatable.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                datatable.getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.
                setDrawable(ContextCompat.
                        getDrawable(datatable.getContext(), R.drawable.divider));
        datatable.addItemDecoration(dividerItemDecoration);
    }

    /**
     * The LEFT and RIGHT colors are resolved once here and used for the two sides of two-sided
     * rows; single-side rows resolve their color per rep in populateRow.
     */
    private void initResources(Context context) {
        leftColor = ContextCompat.getColor(context, BodyPartSide.LEFT.color);
        rightColor = ContextCompat.getColor(context, BodyPartSide.RIGHT.color);
        headers.add(context.getString(R.string.exercise_meter_repSummary_header_repetition));
        headers.add(context.getString(R.string.exercise_meter_repSummary_header_average));
        headers.add(context.getString(R.string.exercise_meter_repSummary_header_max));
        headers.add(context.getString(R.string.exercise_meter_repSummary_header_successRate));

        dataFormat.add(context.getString(R.string.exercise_meter_repSummary_format_repetition));
        // Average and max share the format resource from valueFormatInfo; if it is still null
        // here, this line throws.
        dataFormat.add(context.getString(valueFormatInfo.format));
        dataFormat.add(context.getString(valueFormatInfo.format));
        dataFormat.add(context.getString(R.string.exercise_meter_repSummary_format_successRate));

    }

    /**
     * Takes a zero-based repetition index; populateRow looks up reps by index + 1.
     */
    public void updateRepetition(final int repetition) {
        if (exercise.getReps().size() + headers.size() <= repetition)
            return;

        final List<Object> row = populateRow(repetition);
        if (repetitionDirection.equals(OrderDirection.DECREASING)) {

            // first is special case because it is inserted since no data exists
            final boolean isFirstRepetition = overrideAlwaysHigherRepetition(repetition);
            // The row is inserted only when the table holds exactly `repetition` data rows. With
            // only headers, repetition 0 gives 0*4+4 == 4 items, so it is inserted at position 4.
            // A later call for 0 finds 8 items, so it replaces the top row instead. Repetition 1
            // then finds 8 == 1*4+4 and is inserted on top.
            if (isFirstRepetition)
                adapter.addItems(row, NUMBER_OF_COLUMNS);
            else
                adapter.replaceItems(row, NUMBER_OF_COLUMNS);
        } else
            adapter.addItems(row, adapter.getItemCount());

    }

    /**
     * True when the item count equals the headers plus `repetition` full rows, meaning this
     * repetition has no row yet.
     */
    private boolean overrideAlwaysHigherRepetition(int repetition) {
        return (repetition) * NUMBER_OF_COLUMNS + headers.size() == adapter.getItemCount();
    }

    /**
     * Builds one list of NUMBER_OF_COLUMNS cells. With one rep, each value cell is a ColoredText
     * in that rep's side color. With two reps, each value cell is a Pair of left and right
     * ColoredText, and the ordinal comes from the left rep. With any other count, the list is
     * returned empty.
     */
    private List<Object> populateRow(int repetition) {
        final List<ExcerciseRep> repetitions = exercise.getReps(repetition + 1);
        final List<Object> row = new ArrayList<>(NUMBER_OF_COLUMNS);
        if (repetitions.size() == 1) {
            ExcerciseRep rep = repetitions.get(0);
            int color = ContextCompat.getColor(datatable.getContext(), rep.getBodyPartSide().color);

            row.add(String.format(dataFormat.get(0), rep.getOrdinal()));
            row.add(new ColoredText(String.format(dataFormat.get(1), rep.getAverageValue()), color));
            row.add(new ColoredText(String.format(dataFormat.get(2), rep.getMaxValue()), color));
            row.add(new ColoredText(String.format(dataFormat.get(3), exercise.getRepSuccessRate(rep)), color));


        } else if (repetitions.size() == 2) {
            // The rep that is not chosen as left becomes right, so the two entries always split
            // between the pair.
            ExcerciseRep left = repetitions.get(0).getBodyPartSide() == BodyPartSide.LEFT
                    ? repetitions.get(0) : repetitions.get(1);
            ExcerciseRep right = left == repetitions.get(0) ? repetitions.get(1) : repetitions.get(0);

            row.add(String.format(dataFormat.get(0), left.getOrdinal()));

            row.add(
                    Pair.create(new ColoredText(String.format(dataFormat.get(1), left.getAverageValue()), leftColor),
                            new ColoredText(String.format(dataFormat.get(1), right.getAverageValue()), rightColor)));

            row.add(
                    Pair.create(new ColoredText(String.format(dataFormat.get(2), left.getMaxValue()), leftColor),
                            new ColoredText(String.format(dataFormat.get(2), right.getMaxValue()), rightColor)));

            row.add(
                    Pair.create(
                            new ColoredText(
                                    String.format(dataFormat.get(3), exercise.getRepSuccessRate(left)), leftColor)
                            ,
                            new ColoredText(
                                    String.format(dataFormat.get(3), exercise.getRepSuccessRate(right)), rightColor))
            );
        }

        return row;
    }

    /**
     * Rebuilds the data rows from scratch, up to the highest ordinal found. For example, a max
     * ordinal of 3 replays indices 0, 1 and 2, which look up ordinals 1 to 3. With no reps,
     * maxOrdinal stays -1 and only the headers remain.
     */
    public void invalidateDatatable() {
        int maxOrdinal = -1;
        for ( ExcerciseRep excerciseRep : exercise.getReps()){
            maxOrdinal = Math.max(maxOrdinal, excerciseRep.getOrdinal());
        }

        keepHeadersOnly();

        if ( maxOrdinal != -1){
            for (int repetition = 0; repetition <= maxOrdinal-1; repetition++){
                updateRepetition(repetition);
            }

        }
        adapter.notifyDataSetChanged();
    }

    public void hideData() {
        keepHeadersOnly();
    }

    private void keepHeadersOnly() {
        // Clears the list from index NUMBER_OF_COLUMNS to its end through a subList view, leaving
        // the header row.
        adapter.getItems().subList(NUMBER_OF_COLUMNS, adapter.getItems().size()).clear();
        adapter.notifyDataSetChanged();
    }

    public void setRepetitionDirection(OrderDirection repetitionDirection) {
        this.repetitionDirection = repetitionDirection;
    }

    public void setValueFormatInfo(AValue valueFormatInfo) {
        this.valueFormatInfo = valueFormatInfo;
    }
}
