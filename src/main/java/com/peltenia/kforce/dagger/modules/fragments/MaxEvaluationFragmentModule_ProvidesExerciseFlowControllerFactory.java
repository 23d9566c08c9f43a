/*
 * Supplies MaxEvaluationFlowController objects by calling the module's
 * providesExerciseFlowController on every get(), so each request receives a new controller from
 * the module.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.services.dataFlow.MaxEvaluationFlowController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaxEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory implements Factory<MaxEvaluationFlowController> {
  private final MaxEvaluationFragmentModule module;

  public MaxEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory(MaxEvaluationFragmentModule module) {
    this.module = module;
  }

  @Override
  public MaxEvaluationFlowController get() {
    // A null controller from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(module.providesExerciseFlowController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MaxEvaluationFlowController> create(MaxEvaluationFragmentModule module) {
    return new MaxEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory(module);
  }
}
