/*
 * Supplies DynamicDistributionEvaluationPresenter objects by passing an activity from the injected
 * provider to the module's providesPresenter. The module both constructs and initializes the
 * presenter, so get() only fetches the activity, delegates, and rejects a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.DynamicDistributionEvaluationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicDistributionEvaluationFragmentModule_ProvidesPresenterFactory implements Factory<DynamicDistributionEvaluationPresenter> {
  private final DynamicDistributionEvaluationFragmentModule module;

  /**
   * Gives the activity on demand; the factory never keeps the value it returns.
   */
  private final Provider<BaseActivity> activityProvider;

  public DynamicDistributionEvaluationFragmentModule_ProvidesPresenterFactory(DynamicDistributionEvaluationFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DynamicDistributionEvaluationPresenter get() {
    // Each call fetches the activity and builds a new presenter through the module, and a null
    // result raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point pairing a module with an activity provider; each call makes a separate
   * factory.
   */
  public static Factory<DynamicDistributionEvaluationPresenter> create(DynamicDistributionEvaluationFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new DynamicDistributionEvaluationFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
