/*
 * Turns an ExerciseConfig into three sliders and one ExerciseTargetForceViewModel per set. The
 * sliders are repetitions (1–50), duration (3–300) and rest (1–300), each seeded from the config.
 * Every slider emission writes its value back into the same config field.
 */
package com.peltenia.kforce.views.viewmodels;

import android.util.Range;

import com.peltenia.kforce.R;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.values.UnitType;

import java.util.ArrayList;
import java.util.List;

public class ExerciseConfigViewModel {

  private final ExerciseConfig exerciseConfig;


  public final SliderSetting repetitionsSlider;
  public final SliderSetting durationSlider;
  public final SliderSetting restSlider;
  public final List<ExerciseTargetForceViewModel> setsViewModels;

  public ExerciseConfigViewModel(ExerciseConfig exerciseConfig, UnitType unitType) {
    this.exerciseConfig = exerciseConfig;

    this.repetitionsSlider = new SliderSetting(R.string.exercise_config_sliders_repetitions_title, Range.create(1, 50), exerciseConfig.realmGet$repetitions(), 10, R.drawable.ic_refresh_black_24dp);
    this.durationSlider = new SliderSetting(R.string.exercise_config_sliders_duration_title, Range.create(3, 300), exerciseConfig.realmGet$duration(), 50, R.drawable.ic_timer_black_24dp);
    this.restSlider = new SliderSetting(R.string.exercise_config_sliders_rest_title, Range.create(1, 300), exerciseConfig.realmGet$rest(), 30, R.drawable.ic_pause_black_24dp);

    this.setsViewModels = new ArrayList<>();
    // Sets are wrapped once, in config order. Sets added to the config after construction are not
    // reflected in this list.
    for(ExerciseSet set : exerciseConfig.realmGet$sets()){
      this.setsViewModels.add(new ExerciseTargetForceViewModel(set, unitType, true));
    }

    // The subscriptions are made after all sliders exist, and writes go to the config object
    // passed in.
    repetitionsSlider.valueChanged.subscribe(repetitions -> exerciseConfig.realmSet$repetitions(repetitions));
    durationSlider.valueChanged.subscribe(duration -> exerciseConfig.realmSet$duration(duration));
    restSlider.valueChanged.subscribe(rest -> exerciseConfig.realmSet$rest(rest));
  }

  /**
   * Returns the same mutable list that is exposed as the public field.
   */
  public List<ExerciseTargetForceViewModel> getSetsViewModels() {
    return setsViewModels;
  }
}
