/*
 * Factory that gets MenuRecyclerViewGenericAdapter instances from SupportModule and enforces that
 * they are non-null. It only keeps the module reference.
 */
package com.peltenia.kforce.dagger.modules;

import com.peltenia.kforce.views.adapters.MenuRecyclerViewGenericAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvidesMenuRecyclerAdapterFactory implements Factory<MenuRecyclerViewGenericAdapter> {

  private final SupportModule module;

  public SupportModule_ProvidesMenuRecyclerAdapterFactory(SupportModule module){
    this.module = module;
  }

  @Override
  public MenuRecyclerViewGenericAdapter get() {
    // Delegates on every call, so each get() yields a new adapter. A null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesMenuRecyclerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuRecyclerViewGenericAdapter> create(SupportModule module){
    return new SupportModule_ProvidesMenuRecyclerAdapterFactory(module);
  }
}
