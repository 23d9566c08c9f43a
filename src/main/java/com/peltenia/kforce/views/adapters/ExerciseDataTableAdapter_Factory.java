/*
 * Supplies ExerciseDataTableAdapter instances for Dagger: one shared factory whose get builds a
 * new adapter on every call.
 */
package com.peltenia.kforce.views.adapters;

import dagger.internal.Factory;

public final class ExerciseDataTableAdapter_Factory implements Factory<ExerciseDataTableAdapter> {
  private static final ExerciseDataTableAdapter_Factory INSTANCE = new ExerciseDataTableAdapter_Factory();

  @Override
  public ExerciseDataTableAdapter get() {
    return new ExerciseDataTableAdapter();
  }

  public static Factory<ExerciseDataTableAdapter> create() {
    return INSTANCE;
  }
}
