/*
 * Supplies an ExerciseTemplatesAdapter by passing each get call to the module's no-argument
 * providesExerciseTypesAdapter and refusing a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantNewExerciseFragmentModule_ProvidesExerciseTypesAdapterFactory
    implements Factory<ExerciseTemplatesAdapter> {
  private final ParticipantNewExerciseFragmentModule module;

  public ParticipantNewExerciseFragmentModule_ProvidesExerciseTypesAdapterFactory(
      ParticipantNewExerciseFragmentModule module) {
    this.module = module;
  }

  /**
   * The module creates a new adapter on every call, so results are never shared between calls. A
   * null throws a NullPointerException with the message below.
   */
  @Override
  public ExerciseTemplatesAdapter get() {
    return Preconditions.checkNotNull(
        module.providesExerciseTypesAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned typed as a Factory.
   */
  public static Factory<ExerciseTemplatesAdapter> create(
      ParticipantNewExerciseFragmentModule module) {
    return new ParticipantNewExerciseFragmentModule_ProvidesExerciseTypesAdapterFactory(module);
  }
}
