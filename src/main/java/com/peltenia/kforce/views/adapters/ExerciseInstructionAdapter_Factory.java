package com.peltenia.kforce.views.adapters;

import dagger.internal.Factory;

/**
 * Supplies ExerciseInstructionAdapter instances for Dagger: one shared factory whose get builds a
 * new adapter on every call.
 */
public final class ExerciseInstructionAdapter_Factory implements Factory<ExerciseInstructionAdapter> {
  private static final ExerciseInstructionAdapter_Factory INSTANCE = new ExerciseInstructionAdapter_Factory();

  @Override
  public ExerciseInstructionAdapter get() {
    return new ExerciseInstructionAdapter();
  }

  public static Factory<ExerciseInstructionAdapter> create() {
    return INSTANCE;
  }
}
