/*
 * Supplies ChartsAdapter objects by calling the module's providesChartsAdapter on every get(), so
 * each request receives the new adapter the module creates.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ChartsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterExerciseFragmentModule_ProvidesChartsAdapterFactory implements Factory<ChartsAdapter> {
  private final MeterExerciseFragmentModule module;

  public MeterExerciseFragmentModule_ProvidesChartsAdapterFactory(MeterExerciseFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChartsAdapter get() {
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesChartsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChartsAdapter> create(MeterExerciseFragmentModule module) {
    return new MeterExerciseFragmentModule_ProvidesChartsAdapterFactory(module);
  }
}
