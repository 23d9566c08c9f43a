/*
 * Parent Dagger module for the fragment modules. It binds the fragment passed in as
 * InjectableFragment and builds an ActionBarHelper from that binding.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.fragments.InjectableFragment;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseFragmentModule {


  /**
   * Assigned once in the constructor. Subclasses pass their concrete fragment here.
   */
  private InjectableFragment baseFragment;

  public BaseFragmentModule(InjectableFragment baseFragment) {
    this.baseFragment = baseFragment;
  }

  @Provides
  public InjectableFragment providesBaseFragment(){
    return baseFragment;
  }

  @Provides
  public ActionBarHelper providesActionBarHelper(InjectableFragment fragment) {
    return new ActionBarHelper(fragment);
  }
}
