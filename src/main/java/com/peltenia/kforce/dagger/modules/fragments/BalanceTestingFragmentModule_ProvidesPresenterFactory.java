/*
 * Factory for BalanceTestingPresenter that takes an activity from its provider and passes it into
 * BalanceTestingFragmentModule.providesPresenter. That method pairs the activity with the module's
 * fragment and initializes the presenter, and this factory rejects a null outcome.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.BalanceTestingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceTestingFragmentModule_ProvidesPresenterFactory implements Factory<BalanceTestingPresenter> {

  private final BalanceTestingFragmentModule module;
  private final Provider<BaseActivity> activityProvider;

  public BalanceTestingFragmentModule_ProvidesPresenterFactory(BalanceTestingFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BalanceTestingPresenter get() {
    // Resolves the activity, then lets the module build and initialize a new presenter on every
    // call. Nothing is cached, and a null return throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BalanceTestingPresenter> create(BalanceTestingFragmentModule module, Provider<BaseActivity> activityProvider){
    return new BalanceTestingFragmentModule_ProvidesPresenterFactory(module ,activityProvider);
  }
}
