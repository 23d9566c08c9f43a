/*
 * Adapts the module's exercise templates adapter method to the Factory interface, calling it on
 * every get() and rejecting a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantProgressFragmentModule_ProvidesExerciseTypesAdapterFactory
    implements Factory<ExerciseTemplatesAdapter> {
  private final ParticipantProgressFragmentModule module;

  public ParticipantProgressFragmentModule_ProvidesExerciseTypesAdapterFactory(
      ParticipantProgressFragmentModule module) {
    this.module = module;
  }

  /**
   * Each call yields a new adapter, because the module method constructs one per call. A null
   * return raises NullPointerException with the given message.
   */
  @Override
  public ExerciseTemplatesAdapter get() {
    return Preconditions.checkNotNull(
        module.providesExerciseTypesAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor, typed as the Factory interface.
   */
  public static Factory<ExerciseTemplatesAdapter> create(
      ParticipantProgressFragmentModule module) {
    return new ParticipantProgressFragmentModule_ProvidesExerciseTypesAdapterFactory(module);
  }
}
