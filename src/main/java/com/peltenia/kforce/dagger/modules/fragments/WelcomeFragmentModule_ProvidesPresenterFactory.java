/*
 * Exposes the module's presenter method as a Factory. Each get() takes a BaseActivity from the
 * provider at call time, passes it to providesPresenter, and turns a null presenter into a
 * NullPointerException with the given message. create just calls the constructor.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.WelcomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeFragmentModule_ProvidesPresenterFactory implements Factory<WelcomePresenter> {
  private final WelcomeFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public WelcomeFragmentModule_ProvidesPresenterFactory(WelcomeFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WelcomePresenter get() {
    // A new initialized presenter comes back on each call, because the module builds one per
    // invocation.
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomePresenter> create(WelcomeFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new WelcomeFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
