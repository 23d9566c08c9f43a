/*
 * Exposes the module's stored fragment through the Factory interface, so anything asking for the
 * fragment receives the instance the module was constructed with.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.fragments.ParticipantProgressFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantProgressFragmentModule_ProvidesParticipantExercisesFragmentFactory
    implements Factory<ParticipantProgressFragment> {
  private final ParticipantProgressFragmentModule module;

  public ParticipantProgressFragmentModule_ProvidesParticipantExercisesFragmentFactory(
      ParticipantProgressFragmentModule module) {
    this.module = module;
  }

  /**
   * Returns the same fragment on every call. checkNotNull throws NullPointerException if the
   * module was built with a null fragment.
   */
  @Override
  public ParticipantProgressFragment get() {
    return Preconditions.checkNotNull(
        module.providesParticipantExercisesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParticipantProgressFragment> create(
      ParticipantProgressFragmentModule module) {
    return new ParticipantProgressFragmentModule_ProvidesParticipantExercisesFragmentFactory(
        module);
  }
}
