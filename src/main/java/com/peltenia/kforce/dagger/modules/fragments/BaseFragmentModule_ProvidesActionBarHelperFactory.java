/*
 * Factory that obtains an InjectableFragment from its provider and hands it to
 * BaseFragmentModule.providesActionBarHelper to build an ActionBarHelper. It checks the result is
 * not null and keeps no instance.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.fragments.InjectableFragment;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFragmentModule_ProvidesActionBarHelperFactory implements Factory<ActionBarHelper> {
  private final BaseFragmentModule module;
  private final Provider<InjectableFragment> fragmentProvider;

  public BaseFragmentModule_ProvidesActionBarHelperFactory(BaseFragmentModule module, Provider<InjectableFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ActionBarHelper get() {
    // The fragment is resolved before the module is called, and each call returns a new helper. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesActionBarHelper(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionBarHelper> create(BaseFragmentModule module, Provider<InjectableFragment> fragmentProvider){
    return new BaseFragmentModule_ProvidesActionBarHelperFactory(module, fragmentProvider);
  }
}
