/*
 * Wraps the module's flow controller method as a Factory that creates a new
 * StandingEvaluationFlowController on each get().
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.services.dataFlow.StandingEvaluationFlowController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StandingEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory
    implements Factory<StandingEvaluationFlowController> {
  private final StandingEvaluationFragmentModule module;

  public StandingEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory(
      StandingEvaluationFragmentModule module) {
    this.module = module;
  }

  /**
   * Two get() calls yield two separate controllers, since the module constructs one per call. A
   * null return raises NullPointerException with the message.
   */
  @Override
  public StandingEvaluationFlowController get() {
    return Preconditions.checkNotNull(
        module.providesExerciseFlowController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StandingEvaluationFlowController> create(
      StandingEvaluationFragmentModule module) {
    return new StandingEvaluationFragmentModule_ProvidesExerciseFlowControllerFactory(module);
  }
}
