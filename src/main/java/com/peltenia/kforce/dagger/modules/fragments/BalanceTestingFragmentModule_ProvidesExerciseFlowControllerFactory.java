/*
 * Factory that produces BalanceTestingFlowController instances by calling
 * BalanceTestingFragmentModule.providesExerciseFlowController. It verifies each result is non-null
 * and stores only the module.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.services.balanceTesting.BalanceTestingFlowController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceTestingFragmentModule_ProvidesExerciseFlowControllerFactory implements Factory<BalanceTestingFlowController> {

  private final BalanceTestingFragmentModule module;

  public BalanceTestingFragmentModule_ProvidesExerciseFlowControllerFactory(BalanceTestingFragmentModule module) {
    this.module = module;
  }

  @Override
  public BalanceTestingFlowController get() {
    // A new controller comes back on every call, because the module constructs one each time. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesExerciseFlowController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BalanceTestingFlowController> create(BalanceTestingFragmentModule module){
    return new BalanceTestingFragmentModule_ProvidesExerciseFlowControllerFactory(module);
  }
}
