/*
 * Exposes a single duration slider, bounded 5–300 and seeded from the config's duration.
 */
package com.peltenia.kforce.views.viewmodels;

import android.util.Range;

import com.peltenia.kforce.R;
import com.peltenia.kforce.models.ExerciseConfig;

public class DynamicDistributionEvaluationViewModel {

  public final SliderSetting durationSlider;

  public DynamicDistributionEvaluationViewModel(ExerciseConfig exerciseConfig) {

    durationSlider = new SliderSetting(R.string.exercise_dynamic_distribution_evaluation_config_duration_title, new Range<>(5, 300), exerciseConfig.realmGet$duration(), 60,null);

    // Every emitted slider value is written straight back into the config.
    durationSlider.valueChanged.subscribe(max -> exerciseConfig.realmSet$duration(max));
  }
}
