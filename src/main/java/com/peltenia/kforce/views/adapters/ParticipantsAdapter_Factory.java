/*
 * Supplies ParticipantsAdapter for dependency injection: each get builds a new adapter, while
 * create returns the one shared factory.
 */
package com.peltenia.kforce.views.adapters;

import dagger.internal.Factory;

public final class ParticipantsAdapter_Factory implements Factory<ParticipantsAdapter> {
  private static final ParticipantsAdapter_Factory INSTANCE = new ParticipantsAdapter_Factory();

  @Override
  public ParticipantsAdapter get() {  
    return new ParticipantsAdapter();
  }

  public static Factory<ParticipantsAdapter> create() {
    return INSTANCE;
  }
}
