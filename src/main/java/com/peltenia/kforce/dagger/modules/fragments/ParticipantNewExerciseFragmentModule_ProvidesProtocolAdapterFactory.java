/*
 * Supplies a ProtocolAdapter by passing each get call to the module's no-argument
 * providesProtocolAdapter and refusing a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ProtocolAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantNewExerciseFragmentModule_ProvidesProtocolAdapterFactory
    implements Factory<ProtocolAdapter> {
  private final ParticipantNewExerciseFragmentModule module;

  public ParticipantNewExerciseFragmentModule_ProvidesProtocolAdapterFactory(
      ParticipantNewExerciseFragmentModule module) {
    this.module = module;
  }

  /**
   * The module creates a new adapter on every call, so get returns no shared instance. A null
   * throws a NullPointerException with the message shown.
   */
  @Override
  public ProtocolAdapter get() {
    return Preconditions.checkNotNull(
        module.providesProtocolAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned typed as a Factory.
   */
  public static Factory<ProtocolAdapter> create(ParticipantNewExerciseFragmentModule module) {
    return new ParticipantNewExerciseFragmentModule_ProvidesProtocolAdapterFactory(module);
  }
}
