/*
 * Builds the three setting sliders (duration, rest, repetitions) of the static distribution
 * exercise, plus the view-model for its workout screen.
 */
package com.peltenia.kforce.views.viewmodels;

import android.util.Range;

import com.peltenia.kforce.R;

public class StaticDistributionViewModel
{
    public final SliderSetting durationSlider;
    public final SliderSetting restSlider;
    public final SliderSetting repetitionsSlider;
    public final StaticDistributionWorkoutViewModel workoutViewModel;

    public StaticDistributionViewModel()
    {
        // Each slider stops below its range's upper bound: duration 1..300 up to 50, rest 1..100
        // up to 30, repetitions 1..50 up to 30. Higher values need the picker.
        this.durationSlider = new SliderSetting(R.string.exercise_config_sliders_duration_title, new Range(1, 300), 25, 50, null);
        this.restSlider = new SliderSetting(R.string.exercise_config_sliders_rest_title, new Range(1, 100), 3, 30, null);
        this.repetitionsSlider = new SliderSetting(R.string.exercise_config_sliders_repetitions_title, new Range(1, 50), 5, 30, null);
        this.workoutViewModel = new StaticDistributionWorkoutViewModel();
    }
}
