/*
 * Creates the repetitions and current-angle indicators for the sensor exercise screen. Each gets
 * its icon, title and value format, and both values start at zero.
 */
package com.peltenia.kforce.views.viewmodels;

import com.peltenia.kforce.R;

public class SensExerciseViewModel
{
    public final ExerciseIndicator repetitionsIndicator;
    public final ExerciseIndicator currentAngleIndicator;

    public SensExerciseViewModel()
    {
        repetitionsIndicator = new ExerciseIndicator(R.drawable.ic_refresh_black_24dp);
        repetitionsIndicator.title.set(R.string.exercise_sens_indicator_repetitionsTitle);
        repetitionsIndicator.valueFormat.set( R.string.exercise_sens_indicator_repetitionsFormat);
        // Only the repetitions indicator gets a suffix format. The angle indicator is left without
        // one.
        repetitionsIndicator.suffixFormat.set( R.string.exercise_sens_indicator_repetitionsSuffixFormat);
        repetitionsIndicator.value.set(0);

        currentAngleIndicator = new ExerciseIndicator(R.drawable.ic_redo_black_24dp);
        currentAngleIndicator.title.set(R.string.exercise_sens_indicator_currentAngleTitle);
        currentAngleIndicator.valueFormat.set(R.string.exercise_sens_indicator_currentAngleFormat);
        currentAngleIndicator.value.set(0f);
    }
}
