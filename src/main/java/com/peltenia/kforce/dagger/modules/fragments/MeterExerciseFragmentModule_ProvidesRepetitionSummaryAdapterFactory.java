/*
 * Supplies a RepetitionSummaryAdapter by passing each get call to the module's no-argument
 * providesRepetitionSummaryAdapter and refusing a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.RepetitionSummaryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterExerciseFragmentModule_ProvidesRepetitionSummaryAdapterFactory
    implements Factory<RepetitionSummaryAdapter> {
  private final MeterExerciseFragmentModule module;

  public MeterExerciseFragmentModule_ProvidesRepetitionSummaryAdapterFactory(
      MeterExerciseFragmentModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so every call runs the module method again. A null return throws a
   * NullPointerException with the message below.
   */
  @Override
  public RepetitionSummaryAdapter get() {
    return Preconditions.checkNotNull(
        module.providesRepetitionSummaryAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned typed as a Factory.
   */
  public static Factory<RepetitionSummaryAdapter> create(MeterExerciseFragmentModule module) {
    return new MeterExerciseFragmentModule_ProvidesRepetitionSummaryAdapterFactory(module);
  }
}
