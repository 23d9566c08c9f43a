/*
 * Sets up the angle and repetition sliders for the sensor exercise config and reads their current
 * values back. The getters return progress, which can exceed a slider's own reach when it was set
 * through the number picker.
 */
package com.peltenia.kforce.views.viewmodels;

import android.util.Range;

import com.peltenia.kforce.R;

public class SensExerciseConfigViewModel
{

    public final SliderSetting repetitionsSlider;
    public final SliderSetting angleSlider;

    public SensExerciseConfigViewModel(int repetitions)
    {

        // Range 20 to 90, starting at 70. Because the slider maximum is 90, the slider covers the
        // whole range.
        angleSlider = new SliderSetting(R.string.exercise_config_sliders_angle_title,
                Range.create(20, 90), 70, 90, R.drawable.ic_redo_black_24dp);

        // Accepts 1 to 300, but the slider stops at 30. Larger counts, including a larger starting
        // value, are kept in progress and can be set with the picker.
        repetitionsSlider = new SliderSetting(R.string.exercise_config_sliders_repetitions_title,
                Range.create(1, 300), repetitions, 30, R.drawable.ic_refresh_black_24dp);
    }

    public int getRepetitions()
    {
        return repetitionsSlider.progress.get();
    }

    public int getAndle()
    {
        return angleSlider.progress.get();
    }
}
