/*
 * Supplies ParticipantHistoryAdapter for dependency injection: each get builds a new adapter,
 * while create returns the one shared factory.
 */
package com.peltenia.kforce.views.adapters;

import dagger.internal.Factory;

public final class ParticipantHistoryAdapter_Factory implements Factory<ParticipantHistoryAdapter> {
  private static final ParticipantHistoryAdapter_Factory INSTANCE = new ParticipantHistoryAdapter_Factory();

  @Override
  public ParticipantHistoryAdapter get() {  
    return new ParticipantHistoryAdapter();
  }

  public static Factory<ParticipantHistoryAdapter> create() {
    return INSTANCE;
  }
}
