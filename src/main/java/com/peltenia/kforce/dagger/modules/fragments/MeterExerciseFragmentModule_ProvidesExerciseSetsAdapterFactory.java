/*
 * Supplies ExerciseSetsAdapter objects by calling the module's providesExerciseSetsAdapter on
 * every get(), so each request receives the new adapter the module builds.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ExerciseSetsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterExerciseFragmentModule_ProvidesExerciseSetsAdapterFactory implements Factory<ExerciseSetsAdapter> {
  private final MeterExerciseFragmentModule module;

  public MeterExerciseFragmentModule_ProvidesExerciseSetsAdapterFactory(MeterExerciseFragmentModule module) {
    this.module = module;
  }

  @Override
  public ExerciseSetsAdapter get() {
    // A null adapter from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(module.providesExerciseSetsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExerciseSetsAdapter> create(MeterExerciseFragmentModule module) {
    return new MeterExerciseFragmentModule_ProvidesExerciseSetsAdapterFactory(module);
  }
}
