/*
 * Supplies a ParticipantHistoryPresenter on each get. It reads the current BaseActivity from
 * activityProvider and passes it to the module's providesPresenter, which builds and initializes
 * the presenter for the module's fragment. A null result is refused.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ParticipantHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantHistoryFragmentModule_ProvidesPresenterFactory
    implements Factory<ParticipantHistoryPresenter> {
  private final ParticipantHistoryFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public ParticipantHistoryFragmentModule_ProvidesPresenterFactory(
      ParticipantHistoryFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is read only at call time and no result is cached, so every call yields a new
   * presenter. A null throws a NullPointerException with the message below.
   */
  @Override
  public ParticipantHistoryPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returned typed as a Factory.
   */
  public static Factory<ParticipantHistoryPresenter> create(
      ParticipantHistoryFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ParticipantHistoryFragmentModule_ProvidesPresenterFactory(
        module, activityProvider);
  }
}
