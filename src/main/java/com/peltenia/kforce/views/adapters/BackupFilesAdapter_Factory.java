package com.peltenia.kforce.views.adapters;

import dagger.internal.Factory;

/**
 * Supplies BackupFilesAdapter instances for Dagger: one shared factory whose get builds a new
 * adapter on every call.
 */
public final class BackupFilesAdapter_Factory implements Factory<BackupFilesAdapter> {
  private static final BackupFilesAdapter_Factory INSTANCE = new BackupFilesAdapter_Factory();

  @Override
  public BackupFilesAdapter get() {
    return new BackupFilesAdapter();
  }

  public static Factory<BackupFilesAdapter> create() {
    return INSTANCE;
  }
}
