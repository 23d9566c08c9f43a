/*
 * Factory that delegates to SupportModule.providesSessionCardAdapter and rejects null. It holds no
 * state beyond the module.
 */
package com.peltenia.kforce.dagger.modules;

import com.peltenia.kforce.views.adapters.SessionCardAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvidesSessionCardAdapterFactory implements Factory<SessionCardAdapter> {

  private final SupportModule module;

  public SupportModule_ProvidesSessionCardAdapterFactory(SupportModule module){
    this.module = module;
  }

  @Override
  public SessionCardAdapter get() {
    // Each call produces a new SessionCardAdapter from the module. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesSessionCardAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionCardAdapter> create(SupportModule module){
    return new SupportModule_ProvidesSessionCardAdapterFactory(module);
  }
}
