/*
 * Creates plates presenters through the Factory interface. get() fetches the activity from its
 * provider, then the module constructs a presenter for its fragment and initializes it.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.PlatesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatesFragmentModule_ProvidesPresenterFactory
    implements Factory<PlatesPresenter> {
  private final PlatesFragmentModule module;

  /**
   * Resolved on each get(), not at construction, so creating the factory does not need the
   * activity yet.
   */
  private final Provider<BaseActivity> activityProvider;

  public PlatesFragmentModule_ProvidesPresenterFactory(
      PlatesFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call returns a new initialized presenter. Null from the module throws
   * NullPointerException with the message.
   */
  @Override
  public PlatesPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlatesPresenter> create(
      PlatesFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new PlatesFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
