/*
 * Supplies CalibrationPresenter objects to the dependency graph by calling
 * CalibrationFragmentModule.providesPresenter with an activity pulled from the injected provider.
 * The factory stores nothing between calls, so each get() asks the provider for the activity and
 * has the module build again.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.CalibrationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalibrationFragmentModule_ProvidesPresenterFactory implements Factory<CalibrationPresenter> {
  private final CalibrationFragmentModule module;

  /**
   * Called once per get(), so the activity is looked up at request time, not when the factory is
   * made.
   */
  private final Provider<BaseActivity> activityProvider;

  public CalibrationFragmentModule_ProvidesPresenterFactory(CalibrationFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CalibrationPresenter get() {
    // If the module returns null, Preconditions throws NullPointerException with this message and
    // nothing is injected.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that pairs a module with an activity provider; each call makes a separate
   * factory.
   */
  public static Factory<CalibrationPresenter> create(CalibrationFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new CalibrationFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
