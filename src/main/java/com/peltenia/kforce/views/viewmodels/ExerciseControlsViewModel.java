/*
 * Bindable fields for the side label, repetition counter, side icon and side color. sideColor
 * starts white; the others start at 0 or null until callers set them.
 */
package com.peltenia.kforce.views.viewmodels;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;

public class ExerciseControlsViewModel {

  public final ObservableField<String> sideTitle;
  public final ObservableInt repetitionIndex;
  public final ObservableInt totalRepetitions;
  public final ObservableInt sideIcon;
  public final ObservableInt sideColor;

  public ExerciseControlsViewModel() {
    this.sideTitle = new ObservableField<>();
    this.repetitionIndex = new ObservableInt();
    this.totalRepetitions = new ObservableInt();
    this.sideIcon = new ObservableInt();
    this.sideColor = new ObservableInt(Color.WHITE);
  }
}
