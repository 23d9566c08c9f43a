/*
 * Preformatted display strings for one side of an exercise result.
 */
package com.peltenia.kforce.views.viewmodels;

import android.text.TextUtils;

public class ExerciseSideStats {
  public String title;
  public String goal;
  public String max;
  public String average;
  public String successRate;
  public String difficulty;
  public String description;

  public boolean supportsIcons() {
    // True when any of goal, difficulty, max, average or successRate is non-empty; title and
    // description are not considered.
    return !TextUtils.isEmpty(goal) ||
      !TextUtils.isEmpty(difficulty) ||
      !TextUtils.isEmpty(max) ||
      !TextUtils.isEmpty(average) ||
      !TextUtils.isEmpty(successRate);
  }
}
