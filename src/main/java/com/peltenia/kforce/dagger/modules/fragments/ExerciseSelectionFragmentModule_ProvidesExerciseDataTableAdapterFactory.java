/*
 * Supplies ExerciseTemplatesAdapter objects by calling the module's
 * providesExerciseDataTableAdapter on every get(), so each request receives the new adapter the
 * module creates.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseSelectionFragmentModule_ProvidesExerciseDataTableAdapterFactory implements Factory<ExerciseTemplatesAdapter> {
  private final ExerciseSelectionFragmentModule module;

  public ExerciseSelectionFragmentModule_ProvidesExerciseDataTableAdapterFactory(ExerciseSelectionFragmentModule module) {
    this.module = module;
  }

  @Override
  public ExerciseTemplatesAdapter get() {
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesExerciseDataTableAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory on each call.
   */
  public static Factory<ExerciseTemplatesAdapter> create(ExerciseSelectionFragmentModule module) {
    return new ExerciseSelectionFragmentModule_ProvidesExerciseDataTableAdapterFactory(module);
  }
}
