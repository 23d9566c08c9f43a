/*
 * Produces SensExercise presenters through the Factory interface. It fetches the activity from its
 * provider on every get() and passes it to the module, which builds a presenter for its stored
 * fragment and initializes it.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.SensExercisePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensExerciseFragmentModule_ProvidesPresenterFactory
    implements Factory<SensExercisePresenter> {
  private final SensExerciseFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public SensExerciseFragmentModule_ProvidesPresenterFactory(
      SensExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call gives a distinct initialized presenter, with the activity lookup done before
   * construction. Null from the module throws NullPointerException.
   */
  @Override
  public SensExercisePresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SensExercisePresenter> create(
      SensExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new SensExerciseFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
