/*
 * Wraps the module's activity template group adapter method as a Factory. Each get() constructs a
 * new adapter, and null results are rejected.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ActivityTemplateGroupAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatesFragmentModule_ProvidesActivityGroupAdapterFactory
    implements Factory<ActivityTemplateGroupAdapter> {
  private final PlatesFragmentModule module;

  public PlatesFragmentModule_ProvidesActivityGroupAdapterFactory(PlatesFragmentModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, rather
   * than injecting null.
   */
  @Override
  public ActivityTemplateGroupAdapter get() {
    return Preconditions.checkNotNull(
        module.providesActivityGroupAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityTemplateGroupAdapter> create(PlatesFragmentModule module) {
    return new PlatesFragmentModule_ProvidesActivityGroupAdapterFactory(module);
  }
}
