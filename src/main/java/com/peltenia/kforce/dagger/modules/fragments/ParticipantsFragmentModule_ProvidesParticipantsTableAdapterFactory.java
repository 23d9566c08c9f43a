/*
 * Turns the module's participants adapter method into a Factory that creates a fresh adapter on
 * each get() and throws NullPointerException if null comes back.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ParticipantsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantsFragmentModule_ProvidesParticipantsTableAdapterFactory
    implements Factory<ParticipantsAdapter> {
  private final ParticipantsFragmentModule module;

  public ParticipantsFragmentModule_ProvidesParticipantsTableAdapterFactory(
      ParticipantsFragmentModule module) {
    this.module = module;
  }

  @Override
  public ParticipantsAdapter get() {
    return Preconditions.checkNotNull(
        module.providesParticipantsTableAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that returns the factory as its interface type, given the module whose method
   * it will call.
   */
  public static Factory<ParticipantsAdapter> create(ParticipantsFragmentModule module) {
    return new ParticipantsFragmentModule_ProvidesParticipantsTableAdapterFactory(module);
  }
}
