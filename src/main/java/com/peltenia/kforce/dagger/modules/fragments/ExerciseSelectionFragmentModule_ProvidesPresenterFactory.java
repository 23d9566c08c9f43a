/*
 * Supplies ExerciseSelectionPresenter objects by passing an activity taken from the injected
 * provider to ExerciseSelectionFragmentModule.providesPresenter. Nothing is cached, so each get()
 * builds through the module anew and rejects a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ExerciseSelectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseSelectionFragmentModule_ProvidesPresenterFactory implements Factory<ExerciseSelectionPresenter> {
  private final ExerciseSelectionFragmentModule module;

  /**
   * Asked for the activity each time get() runs.
   */
  private final Provider<BaseActivity> activityProvider;

  public ExerciseSelectionFragmentModule_ProvidesPresenterFactory(ExerciseSelectionFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExerciseSelectionPresenter get() {
    // Delegates construction and initialization to the module; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point pairing a module with an activity provider; each call makes a separate
   * factory.
   */
  public static Factory<ExerciseSelectionPresenter> create(ExerciseSelectionFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ExerciseSelectionFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
