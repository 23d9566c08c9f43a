/*
 * Supplies KinesthesiaGamePresenter objects by handing an activity from the injected provider to
 * KinesthesiaGameFragmentModule.providesPresenter. The factory keeps no result, so every get()
 * builds and initializes a presenter through the module.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.KinesthesiaGamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinesthesiaGameFragmentModule_ProvidesPresenterFactory implements Factory<KinesthesiaGamePresenter> {
  private final KinesthesiaGameFragmentModule module;

  /**
   * Looked up on each get(), so the activity is resolved at request time.
   */
  private final Provider<BaseActivity> activityProvider;

  public KinesthesiaGameFragmentModule_ProvidesPresenterFactory(KinesthesiaGameFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public KinesthesiaGamePresenter get() {
    // If the module returns null, Preconditions throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Pairs a module with an activity provider in a new factory on each call.
   */
  public static Factory<KinesthesiaGamePresenter> create(KinesthesiaGameFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new KinesthesiaGameFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
