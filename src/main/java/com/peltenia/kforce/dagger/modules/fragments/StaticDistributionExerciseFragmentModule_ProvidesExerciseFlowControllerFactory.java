/*
 * Wraps the module's flow controller method as a Factory. Each get() calls
 * providesExerciseFlowController on the stored module and turns a null result into a
 * NullPointerException with the given message. The static create method is a shorthand for the
 * constructor.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.services.dataFlow.StaticDistributionExerciseFlowController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaticDistributionExerciseFragmentModule_ProvidesExerciseFlowControllerFactory implements Factory<StaticDistributionExerciseFlowController> {
  private final StaticDistributionExerciseFragmentModule module;

  public StaticDistributionExerciseFragmentModule_ProvidesExerciseFlowControllerFactory(StaticDistributionExerciseFragmentModule module) {
    this.module = module;
  }

  @Override
  public StaticDistributionExerciseFlowController get() {
    // The module method builds a new controller each time, so each get() returns a distinct
    // instance.
    return Preconditions.checkNotNull(
        module.providesExerciseFlowController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StaticDistributionExerciseFlowController> create(StaticDistributionExerciseFragmentModule module) {
    return new StaticDistributionExerciseFragmentModule_ProvidesExerciseFlowControllerFactory(module);
  }
}
