/*
 * Offers one duration slider for the Nordic hamstring exercise and writes each later value into
 * the given config.
 */
package com.peltenia.kforce.views.viewmodels;

import android.util.Range;

import com.peltenia.kforce.R;
import com.peltenia.kforce.models.ExerciseConfig;

public class NordicHamstringViewModel
{
    public final SliderSetting durationSlider;

    public NordicHamstringViewModel(ExerciseConfig config)
    {
        // Accepts 5 to 300 and starts at 15, but the slider only reaches 60, so larger values come
        // from the number picker.
        durationSlider = new SliderSetting(R.string.exercise_nordic_config_duration_title,
                new Range<>(5, 300), 15, 60, null);
        // The constructor's initial emission happens before this subscription, so the config only
        // receives later changes.
        durationSlider.valueChanged.subscribe(val -> config.realmSet$duration(val));
    }
}
