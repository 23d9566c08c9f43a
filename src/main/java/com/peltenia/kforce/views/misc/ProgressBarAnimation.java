/*
 * Each animation frame writes a linearly interpolated progress value into the bar. Because the
 * instance is its own listener, the end of the animation becomes an emission on animationFinished.
 */
package com.peltenia.kforce.views.misc;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import rx.subjects.PublishSubject;

/**
 * Animates a progress bar's progress between two values and signals when it finishes.
 */
public class ProgressBarAnimation extends Animation implements Animation.AnimationListener {
  private ProgressBar progressBar;
  private float from;
  private float to;

  public final PublishSubject<Void> animationFinished;

  public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
    this.progressBar = progressBar;
    this.from = from;
    this.to = to;
    this.animationFinished = PublishSubject.create();
    // If setAnimationListener is called again later, it replaces this listener and
    // animationFinished would stop emitting.
    super.setAnimationListener(this);

  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    super.applyTransformation(interpolatedTime, t);

    // For example, going from 20 to 80 at interpolated time 0.5 gives 50. The value is truncated
    // to int before it is set on the bar.
    float value = from + (to - from) * interpolatedTime;
    progressBar.setProgress((int) value);
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // PublishSubject does not replay, so a subscriber must subscribe before the animation ends to
    // receive this null signal.
    animationFinished.onNext(null);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
