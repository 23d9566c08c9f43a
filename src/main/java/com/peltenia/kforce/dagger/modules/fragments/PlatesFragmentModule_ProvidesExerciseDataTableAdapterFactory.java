/*
 * Exposes the plates module's exercise templates adapter method through the Factory interface,
 * producing a separate adapter on every get().
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatesFragmentModule_ProvidesExerciseDataTableAdapterFactory
    implements Factory<ExerciseTemplatesAdapter> {
  private final PlatesFragmentModule module;

  public PlatesFragmentModule_ProvidesExerciseDataTableAdapterFactory(PlatesFragmentModule module) {
    this.module = module;
  }

  /**
   * The module creates the adapter with new each time, so callers never share one through this
   * factory. A null result raises NullPointerException.
   */
  @Override
  public ExerciseTemplatesAdapter get() {
    return Preconditions.checkNotNull(
        module.providesExerciseDataTableAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExerciseTemplatesAdapter> create(PlatesFragmentModule module) {
    return new PlatesFragmentModule_ProvidesExerciseDataTableAdapterFactory(module);
  }
}
