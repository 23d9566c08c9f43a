/*
 * Three-column table of one exercise's repetitions for a single body side: ordinal, a value
 * column, and the percentage of the configured duration spent over target. initialize must run
 * first, because it creates the adapter that refresh fills. Callers set the exercise and side and
 * then call refresh; reset clears the exercise and shows an empty table. The cells are padded with
 * empty strings so the table never shows fewer than six rows.
 */
package com.peltenia.kforce.views.components;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.utils.StringUtils;
import com.peltenia.kforce.views.adapters.ExerciseDataTableAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExerciseDataTableComponent {

    private ExerciseDataTableAdapter exerciseDataTableAdapter;

    private ComponentExerciseDataTableBinding binding;
    private Excercise excercise;
    private BodyPartSide bodyPartSide;

    public ExerciseDataTableComponent(ComponentExerciseDataTableBinding binding) {
        this.binding = binding;
    }

    /**
     * Needs at least three string resource ids for the column titles; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    public void initialize(int... columnTitles) {
        binding.firstColumn.setText(columnTitles[0]);
        binding.secondColumn.setText(columnTitles[1]);
        binding.thirdColumn.setText(columnTitles[2]);

        exerciseDataTableAdapter = new ExerciseDataTableAdapter();

        binding.fragParticipantsRecyclerView.setAdapter(exerciseDataTableAdapter);

        styleDataTable(binding.fragParticipantsRecyclerView);

        // No exercise is set at this point, so the first display is 18 empty cells.
        refresh();
    }

    public void refresh() {
        exerciseDataTableAdapter.setItems(generateData());
        exerciseDataTableAdapter.refresh();
    }

    public void reset() {
        // The body side is kept, so a later setExcercise and refresh show the same side again.
        excercise = null;
        refresh();
    }

    // Generates at least 6 rows of 3 cells each
    private List<String> generateData() {

        int rowCount = 0;

        List<String> values = new ArrayList<>();

        if (excercise != null) {

            for (ExcerciseRep r : excercise.getReps()) {

                // Reps for any other side are skipped; with no side set, equals(null) is false, so
                // every rep is skipped.
                if (!r.getBodyPartSide().equals(bodyPartSide))
                    continue;

                rowCount ++;

                values.add(StringUtils.ordinal(r.getOrdinal()));

                switch (excercise.getExerciseTemplate().getExerciseType()) {
                    case STATIC_DISTRIBUTION_EXERCISE:
                        // Static distribution exercises show points; every other type shows the
                        // rep's maximum value.
                        values.add(""+r.getPoints());
                        break;
                    default:
                        // One decimal with the English locale, so 12.345 shows "12.3" with a dot
                        // whatever the device language.
                        values.add(String.format(Locale.ENGLISH, "%2.1f", r.getMaxValue()));
                        break;
                }

                // The configured duration is multiplied by 1000 to match the millisecond
                // over-target time: 4500 ms over a duration of 5 gives 4500 / 5000 = 0.9, so 90%;
                // the cast to int drops any fraction.
                values.add(formatPercentage((int) (100*(r.getOverTargetDurationMilis() /
                        (excercise.getConfiguration().duration*1000.0)))));
            }
        }

        // pad with empty cells up to 6 rows * 3 columns
        for (int i = rowCount * 3; i < 18; i++)
            values.add("");

        return values;
    }

    private String formatPercentage(int percentage) {
        // Values of 97 or more show as full: 98 becomes "100%".
        return String.valueOf(percentage >= 97 ? 100 : percentage) + "%";
    }

    private void styleDataTable(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(android.R.color.black)
                .sizeResId(R.dimen.divider_horizontal_height)
                .build());

        // Three columns make the flat list of cells wrap into rows of three, matching the three
        // values added for each rep.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public Excercise getExcercise() {
        return excercise;
    }

    public void setExcercise(Excercise excercise) {
        this.excercise = excercise;
    }

    public BodyPartSide getBodyPartSide() {
        return bodyPartSide;
    }

    public void setBodyPartSide(BodyPartSide bodyPartSide) {
        this.bodyPartSide = bodyPartSide;
    }
}
