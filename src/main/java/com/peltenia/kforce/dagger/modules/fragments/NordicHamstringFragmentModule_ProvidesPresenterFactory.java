/*
 * Supplies a NordicHamstringPresenter on each get. The current BaseActivity is read from
 * activityProvider and passed to the module's providesPresenter, which builds and initializes the
 * presenter. A null result is refused.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.NordicHamstringPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NordicHamstringFragmentModule_ProvidesPresenterFactory
    implements Factory<NordicHamstringPresenter> {
  private final NordicHamstringFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public NordicHamstringFragmentModule_ProvidesPresenterFactory(
      NordicHamstringFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is fetched at call time, so nothing is read from the provider until the first
   * get. Every call yields a new initialized presenter, and a null throws a NullPointerException.
   */
  @Override
  public NordicHamstringPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned typed as a Factory.
   */
  public static Factory<NordicHamstringPresenter> create(
      NordicHamstringFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new NordicHamstringFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
