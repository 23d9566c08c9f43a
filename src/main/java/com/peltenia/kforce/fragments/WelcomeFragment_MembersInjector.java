/*
 * Fills WelcomeFragment's injected fields. injectMembers first gives the base fragment an
 * ActionBarHelper through BaseFragment_MembersInjector, then sets the presenter, calling each
 * provider's get() once per call. The presenter must be in place before onViewCreated, which binds
 * it to the layout.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.presenters.WelcomePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<ActionBarHelper> actionBarHelperProvider;
  private final Provider<WelcomePresenter> welcomePresenterProvider;

  /**
   * Stores the providers only; values are fetched when injectMembers runs.
   */
  public WelcomeFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<WelcomePresenter> welcomePresenterProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.welcomePresenterProvider = welcomePresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<WelcomeFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<WelcomePresenter> welcomePresenterProvider) {
    return new WelcomeFragment_MembersInjector(actionBarHelperProvider, welcomePresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectWelcomePresenter(instance, welcomePresenterProvider.get());
  }

  /**
   * Writes the protected field directly, relying on the shared package.
   */
  public static void injectWelcomePresenter(
      WelcomeFragment instance, WelcomePresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }
}
