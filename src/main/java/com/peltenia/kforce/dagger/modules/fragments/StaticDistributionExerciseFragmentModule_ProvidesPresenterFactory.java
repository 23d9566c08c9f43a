/*
 * Builds presenters on demand. Each get() asks the activity provider for a BaseActivity and passes
 * it to the module's providesPresenter, so the activity is resolved when a presenter is requested,
 * not when the factory is built. A null presenter becomes a NullPointerException with the message
 * shown.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.StaticDistributionExercisePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StaticDistributionExerciseFragmentModule_ProvidesPresenterFactory implements Factory<StaticDistributionExercisePresenter> {
  private final StaticDistributionExerciseFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public StaticDistributionExerciseFragmentModule_ProvidesPresenterFactory(StaticDistributionExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public StaticDistributionExercisePresenter get() {
    // activityProvider.get() is evaluated first, so the module receives an already resolved
    // activity and then constructs and initializes a new presenter.
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StaticDistributionExercisePresenter> create(StaticDistributionExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new StaticDistributionExerciseFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
