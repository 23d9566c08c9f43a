/*
 * Factory for BodyPartSelectionPresenter that resolves a BaseActivity from its provider and passes
 * it into BodyPartSelectionFragmentModule.providesPresenter. That method builds the presenter for
 * the module's fragment and initializes it, and this factory then refuses a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.BodyPartSelectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BodyPartSelectionFragmentModule_ProvidesPresenterFactory implements Factory<BodyPartSelectionPresenter> {

  private final BodyPartSelectionFragmentModule module;
  private final Provider<BaseActivity> activityProvider;

  public BodyPartSelectionFragmentModule_ProvidesPresenterFactory(BodyPartSelectionFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BodyPartSelectionPresenter get() {
    // The order is: resolve the activity, then build and initialize a new presenter through the
    // module. Nothing is cached here, and a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BodyPartSelectionPresenter> create(BodyPartSelectionFragmentModule module, Provider<BaseActivity> activityProvider){
    return new BodyPartSelectionFragmentModule_ProvidesPresenterFactory(module ,activityProvider);
  }
}
