/*
 * Dagger factory that builds a new ActionBarHelper on each get call. It reads the fragment from
 * the provider at that moment, not when the factory is created.
 */
package com.peltenia.kforce.utils;

import com.peltenia.kforce.fragments.InjectableFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionBarHelper_Factory implements Factory<ActionBarHelper> {
  private final Provider<InjectableFragment> fragmentProvider;

  public ActionBarHelper_Factory(Provider<InjectableFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ActionBarHelper get() {
    return new ActionBarHelper(fragmentProvider.get());
  }

  public static Factory<ActionBarHelper> create(Provider<InjectableFragment> fragmentProvider) {
    return new ActionBarHelper_Factory(fragmentProvider);
  }
}
