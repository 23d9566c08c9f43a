/*
 * Factory that supplies ExerciseTemplatesAdapter by calling
 * BodyPartSelectionFragmentModule.providesExerciseTypeAdapter. It guards against a null return and
 * stores only the module reference.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BodyPartSelectionFragmentModule_ProvidesExerciseTypeAdapterFactory implements Factory<ExerciseTemplatesAdapter> {

  private final BodyPartSelectionFragmentModule module;

  public BodyPartSelectionFragmentModule_ProvidesExerciseTypeAdapterFactory(BodyPartSelectionFragmentModule module) {
    this.module = module;
  }

  @Override
  public ExerciseTemplatesAdapter get() {
    // Each get() delegates again and so returns a new adapter. A null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.providesExerciseTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExerciseTemplatesAdapter> create(BodyPartSelectionFragmentModule module){
    return new BodyPartSelectionFragmentModule_ProvidesExerciseTypeAdapterFactory(module);
  }
}
