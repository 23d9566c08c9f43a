/*
 * Factory that builds BackupDBPresenter by resolving a BaseActivity from its provider and passing
 * it to BackupDBFragmentModule.providesPresenter. The module method creates the presenter for the
 * module's fragment and initializes it, and this factory then checks the result is not null.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.BackupDBPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupDBFragmentModule_ProvidesPresenterFactory implements Factory<BackupDBPresenter> {

  private final BackupDBFragmentModule module;
  private final Provider<BaseActivity> activityProvider;

  public BackupDBFragmentModule_ProvidesPresenterFactory(BackupDBFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BackupDBPresenter get() {
    // The activity is resolved first, then the module builds and initializes a new presenter. A
    // null result throws NullPointerException with this message, and no instance is kept between
    // calls.
    return Preconditions.checkNotNull(module.providesPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackupDBPresenter> create(BackupDBFragmentModule module, Provider<BaseActivity> activityProvider){
    return new BackupDBFragmentModule_ProvidesPresenterFactory(module,activityProvider);
  }
}
