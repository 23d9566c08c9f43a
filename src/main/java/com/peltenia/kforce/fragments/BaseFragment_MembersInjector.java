/*
 * Fills the base fragment's injected action bar helper from a provider, and exposes the field
 * assignment as a static method so that injectors of subclasses can reuse it.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.dagger.components.fragments.BaseFragmentComponent;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<C extends BaseFragmentComponent>
    implements MembersInjector<BaseFragment<C>> {
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  public BaseFragment_MembersInjector(Provider<ActionBarHelper> actionBarHelperProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
  }

  public static <C extends BaseFragmentComponent> MembersInjector<BaseFragment<C>> create(
      Provider<ActionBarHelper> actionBarHelperProvider) {
    return new BaseFragment_MembersInjector<C>(actionBarHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment<C> instance) {
    // A new get call is made for each injection, so whether instances are shared depends on the
    // provider's scope.
    injectActionBarHelper(instance, actionBarHelperProvider.get());
  }

  public static <C extends BaseFragmentComponent> void injectActionBarHelper(
      BaseFragment<C> instance, ActionBarHelper actionBarHelper) {
    instance.actionBarHelper = actionBarHelper;
  }
}
