/*
 * Supplies MaxEvaluationPresenter objects by passing an activity from the injected provider to
 * MaxEvaluationFragmentModule.providesPresenter. Each get() delegates again, so every request
 * yields a newly built and initialized presenter, and a null result is rejected.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.MaxEvaluationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaxEvaluationFragmentModule_ProvidesPresenterFactory implements Factory<MaxEvaluationPresenter> {
  private final MaxEvaluationFragmentModule module;

  /**
   * Asked for the activity on each get() rather than once when the factory is made.
   */
  private final Provider<BaseActivity> activityProvider;

  public MaxEvaluationFragmentModule_ProvidesPresenterFactory(MaxEvaluationFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaxEvaluationPresenter get() {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MaxEvaluationPresenter> create(MaxEvaluationFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new MaxEvaluationFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
