/*
 * Supplies NordicHamstringFlowController instances by passing each get call to the module's
 * no-argument providesNordicHamstringFlowController and refusing null.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.services.dataFlow.NordicHamstringFlowController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NordicHamstringFragmentModule_ProvidesNordicHamstringFlowControllerFactory
    implements Factory<NordicHamstringFlowController> {
  private final NordicHamstringFragmentModule module;

  public NordicHamstringFragmentModule_ProvidesNordicHamstringFlowControllerFactory(
      NordicHamstringFragmentModule module) {
    this.module = module;
  }

  /**
   * The module builds a new controller each time, so repeated get calls return distinct objects. A
   * null result throws a NullPointerException with the message below.
   */
  @Override
  public NordicHamstringFlowController get() {
    return Preconditions.checkNotNull(
        module.providesNordicHamstringFlowController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned typed as a Factory.
   */
  public static Factory<NordicHamstringFlowController> create(
      NordicHamstringFragmentModule module) {
    return new NordicHamstringFragmentModule_ProvidesNordicHamstringFlowControllerFactory(module);
  }
}
