/*
 * Supplies DynamicDistributionEvaluationFlowController objects by calling the module's
 * providesExerciseFlowController on every get(). The factory caches nothing, so each call yields
 * whatever new controller the module builds.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.services.dataFlow.DynamicDistributionEvaluationFlowController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDistributionEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory implements Factory<DynamicDistributionEvaluationFlowController> {
  private final DynamicDistributionEvaluationFragmentModule module;

  public DynamicDistributionEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory(DynamicDistributionEvaluationFragmentModule module) {
    this.module = module;
  }

  @Override
  public DynamicDistributionEvaluationFlowController get() {
    // A null from the module stops here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesExerciseFlowController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module; each call returns a separate factory.
   */
  public static Factory<DynamicDistributionEvaluationFlowController> create(DynamicDistributionEvaluationFragmentModule module) {
    return new DynamicDistributionEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory(module);
  }
}
