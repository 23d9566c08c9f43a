/*
 * Turns the module's presenter method into a Factory. Each get() fetches a BaseActivity from the
 * provider at call time, passes it to providesPresenter, and turns a null result into a
 * NullPointerException with the given message. create only forwards to the constructor.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.SystemInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemInfoFragmentModule_ProvidesPresenterFactory implements Factory<SystemInfoPresenter> {
  private final SystemInfoFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public SystemInfoFragmentModule_ProvidesPresenterFactory(SystemInfoFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SystemInfoPresenter get() {
    // The activity is resolved first, and the module then builds and initializes a new presenter
    // on every get().
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemInfoPresenter> create(SystemInfoFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new SystemInfoFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
