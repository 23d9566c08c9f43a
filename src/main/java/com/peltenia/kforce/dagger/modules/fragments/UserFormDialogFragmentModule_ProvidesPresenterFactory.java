/*
 * Adapts the module's presenter method into a Factory. Every get() resolves a BaseActivity through
 * the stored provider at that moment and hands it to providesPresenter. A null result is rejected
 * with a NullPointerException carrying the message shown. create is a static route to the
 * constructor.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.UserFormDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFormDialogFragmentModule_ProvidesPresenterFactory implements Factory<UserFormDialogPresenter> {
  private final UserFormDialogFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public UserFormDialogFragmentModule_ProvidesPresenterFactory(UserFormDialogFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserFormDialogPresenter get() {
    // Because the module constructs a presenter per call, each get() yields a distinct,
    // initialized presenter.
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserFormDialogPresenter> create(UserFormDialogFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new UserFormDialogFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
