/*
 * Factory that returns the InjectableFragment held by BaseFragmentModule, with a null check on the
 * value.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.fragments.InjectableFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseFragmentModule_ProvidesBaseFragmentFactory implements Factory<InjectableFragment> {

  private final BaseFragmentModule module;

  public BaseFragmentModule_ProvidesBaseFragmentFactory(BaseFragmentModule module){
    this.module = module;
  }

  @Override
  public InjectableFragment get() {
    // Returns the same fragment the module was constructed with on every call. If the module holds
    // null, this throws NullPointerException.
    return Preconditions.checkNotNull(module.providesBaseFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InjectableFragment> create(BaseFragmentModule module){
    return new BaseFragmentModule_ProvidesBaseFragmentFactory(module);
  }

}
