/*
 * Supplies a ParticipantCalendarPresenter on each get. It reads the BaseActivity from
 * activityProvider and hands it to the module's providesPresenter, which constructs and
 * initializes the presenter for the module's fragment. A null result is rejected.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ParticipantCalendarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantCalendarFragmentModule_ProvidesPresenterFactory
    implements Factory<ParticipantCalendarPresenter> {
  private final ParticipantCalendarFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public ParticipantCalendarFragmentModule_ProvidesPresenterFactory(
      ParticipantCalendarFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached, so each call yields a new initialized presenter, and the activity is read
   * only at call time. A null result throws a NullPointerException with the message below.
   */
  @Override
  public ParticipantCalendarPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned typed as a Factory.
   */
  public static Factory<ParticipantCalendarPresenter> create(
      ParticipantCalendarFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ParticipantCalendarFragmentModule_ProvidesPresenterFactory(
        module, activityProvider);
  }
}
