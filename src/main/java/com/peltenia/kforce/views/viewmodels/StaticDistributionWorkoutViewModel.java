/*
 * Creates the indicators of the static distribution workout screen. These are a duration
 * indicator, a success indicator, left and right balance indicators that share the success
 * percentage format, and a repetition counter.
 */
package com.peltenia.kforce.views.viewmodels;

import com.peltenia.kforce.R;

public class StaticDistributionWorkoutViewModel
{
    public final DurationIndicatorViewmodel durationIndicator;
    public final ExerciseIndicator successIndicator;
    public final ExerciseIndicator leftBalanceIndicator;
    public final ExerciseIndicator rightBalanceIndicator;
    public final RepetitionIndicatorViewmodel repetitionIndicatorViewmodel;

    public StaticDistributionWorkoutViewModel()
    {
        this.durationIndicator = new DurationIndicatorViewmodel();
        // Only titles and formats are set here. Values are left to the code that runs the workout.
        this.successIndicator = new ExerciseIndicator(R.drawable.ic_done_black_24dp);
        successIndicator.title.set(R.string.exercise_static_distribution_exercise_indicator_success_title);
        successIndicator.valueFormat.set(R.string.exercise_valueformat_successPercentageFloatNoDecimals);

        // The left and right indicators differ only in icon and side title.
        this.leftBalanceIndicator = new ExerciseIndicator(R.drawable.ic_arrow_back_black_24dp);
        leftBalanceIndicator.title.set(R.string.bodypartside_left);
        leftBalanceIndicator.valueFormat.set(R.string.exercise_valueformat_successPercentageFloatNoDecimals);

        this.rightBalanceIndicator = new ExerciseIndicator(R.drawable.ic_arrow_forward_black_24dp);
        rightBalanceIndicator.title.set(R.string.bodypartside_right);
        rightBalanceIndicator.valueFormat.set(R.string.exercise_valueformat_successPercentageFloatNoDecimals);

        // Created empty. Its subtitle appears only after setNumberOfRepetitions is called with a
        // Context.
        this.repetitionIndicatorViewmodel = new RepetitionIndicatorViewmodel();
    }
}
