/*
 * Supplies a MeterExercisePresenter to the Dagger graph whenever get is called. It reads the
 * current BaseActivity from activityProvider, passes it to the module's providesPresenter and
 * refuses a null result. The module and provider are fixed at construction, so one factory keeps
 * asking the same module.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.MeterExercisePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeterExerciseFragmentModule_ProvidesPresenterFactory
    implements Factory<MeterExercisePresenter> {
  private final MeterExerciseFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public MeterExerciseFragmentModule_ProvidesPresenterFactory(
      MeterExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call reads the provider again and calls the module again, so nothing is cached here. A
   * null from the module throws a NullPointerException carrying the message below.
   */
  @Override
  public MeterExercisePresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that is equivalent to the constructor and returns the object typed as the
   * Factory interface.
   */
  public static Factory<MeterExercisePresenter> create(
      MeterExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new MeterExerciseFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
