/*
 * Creates standing evaluation presenters through the Factory interface. get() resolves the
 * activity from its provider, and the module builds a presenter bound to its fragment,
 * initializing it before return.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.StandingEvaluationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandingEvaluationFragmentModule_ProvidesPresenterFactory
    implements Factory<StandingEvaluationPresenter> {
  private final StandingEvaluationFragmentModule module;

  /**
   * Queried on every get(), so no activity is resolved when the factory is created.
   */
  private final Provider<BaseActivity> activityProvider;

  public StandingEvaluationFragmentModule_ProvidesPresenterFactory(
      StandingEvaluationFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Returns a new initialized presenter on each call. Null from the module throws
   * NullPointerException with the given message.
   */
  @Override
  public StandingEvaluationPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StandingEvaluationPresenter> create(
      StandingEvaluationFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new StandingEvaluationFragmentModule_ProvidesPresenterFactory(
        module, activityProvider);
  }
}
