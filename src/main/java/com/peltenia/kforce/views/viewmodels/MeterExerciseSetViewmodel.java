/*
 * Builds the three indicators of a meter exercise screen: time, success and max. The time
 * indicator is reused for two phases, and the two setters switch its title between the time-left
 * and rest titles while also updating its value.
 */
package com.peltenia.kforce.views.viewmodels;

import com.peltenia.kforce.R;

public class MeterExerciseSetViewmodel
{
    public final ExerciseIndicator timeIndicator;
    public final ExerciseIndicator successIndicator;
    public final ExerciseIndicator maxIndicator;

    public MeterExerciseSetViewmodel()
    {
        timeIndicator = new ExerciseIndicator(R.drawable.ic_timer_black_24dp);
        timeIndicator.valueFormat.set( R.string.exercise_meter_indicator_timeFormat);

        // Must run after timeIndicator is created, since it sets that indicator's title and value.
        // It starts the indicator in the running phase at 0.
        setRunningInterval(0);

        successIndicator = new ExerciseIndicator(R.drawable.ic_done_black_24dp);
        successIndicator.title.set(R.string.exercise_meter_indicator_successTitle);
        successIndicator.valueFormat.set( R.string.exercise_meter_indicator_successFormat);
        successIndicator.value.set(0f);

        maxIndicator = new ExerciseIndicator(R.drawable.ic_flash_on_black_24dp);
        maxIndicator.title.set(R.string.exercise_meter_indicator_maxTitle);
        maxIndicator.valueFormat.set( R.string.exercise_meter_indicator_maxFormat);
        maxIndicator.value.set(0f);
    }

    /**
     * Shares the time indicator with setResumingInterval; whichever was called last decides which
     * title is shown.
     */
    public void setRunningInterval(float value)
    {
        timeIndicator.title.set(R.string.exercise_meter_indicator_timeLeftTitle);
        timeIndicator.value.set(value);
    }

    public void setResumingInterval(float value)
    {
        timeIndicator.title.set(R.string.exercise_meter_indicator_timeRestTitle);
        timeIndicator.value.set(value);
    }
}
