/*
 * Bindable state for a timer display with two modes: workout counts up and fills the progress,
 * while rest counts down and empties it. Each mode call also switches the color and subtitle
 * resources. The subtitle ids come from the setters and are 0 until those are called.
 */
package com.peltenia.kforce.views.viewmodels;

import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

public class DurationIndicatorViewmodel {

  public static final String TAG = "DurationIndicatorViewmodel";

  public final ObservableInt subtitle;
  public final ObservableFloat seconds;
  public final ObservableInt progress;
  public final ObservableInt titleFormatRes;
  public final ObservableInt progressColorRes;

  @StringRes private int workoutSubtitle;
  @StringRes private int restSubtitle;

  public DurationIndicatorViewmodel() {
    subtitle = new ObservableInt();
    seconds = new ObservableFloat(0);
    progress = new ObservableInt(0);
    titleFormatRes = new ObservableInt(R.string.exercise_valueformat_seconds);
    progressColorRes = new ObservableInt(R.color.duration_workout);
  }

  public void setWorkout(float secondsElapsed, float totalSeconds) {
    // Percent elapsed, rounded; 15 s of 60 gives 25. totalSeconds must be positive for a
    // meaningful percentage.
    progress.set(Math.round(100f * secondsElapsed / totalSeconds));
    seconds.set(secondsElapsed);
    progressColorRes.set(R.color.duration_workout);
    subtitle.set(workoutSubtitle);
  }

  public void setRest(float secondsElapsed, float totalSeconds) {
    // Mirrored for rest: 15 s of 60 gives progress 75 and shows the remaining 45 seconds.
    progress.set(100 - Math.round(100f * secondsElapsed / totalSeconds));
    seconds.set(totalSeconds - secondsElapsed);
    progressColorRes.set(R.color.duration_rest);
    subtitle.set(restSubtitle);
  }

  public void setWorkoutSubtitle(@StringRes int workoutSubtitle) {
    this.workoutSubtitle = workoutSubtitle;
  }

  public void setRestSubtitle(@StringRes int restSubtitle) {
    this.restSubtitle = restSubtitle;
  }
}
