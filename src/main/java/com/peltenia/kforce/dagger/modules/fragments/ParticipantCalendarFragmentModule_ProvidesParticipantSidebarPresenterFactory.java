/*
 * Supplies a ParticipantSidebarPresenter from the calendar module. Each get reads the current
 * BaseActivity from activityProvider and passes it to providesParticipantSidebarPresenter, which
 * pairs it with the module's fragment. A null result is rejected.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantCalendarFragmentModule_ProvidesParticipantSidebarPresenterFactory
    implements Factory<ParticipantSidebarPresenter> {
  private final ParticipantCalendarFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public ParticipantCalendarFragmentModule_ProvidesParticipantSidebarPresenterFactory(
      ParticipantCalendarFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Unlike the calendar presenter, the presenter returned here has not had initialize called by
   * the module. Each call builds a new one, and a null throws a NullPointerException with the
   * message below.
   */
  @Override
  public ParticipantSidebarPresenter get() {
    return Preconditions.checkNotNull(
        module.providesParticipantSidebarPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returned typed as a Factory.
   */
  public static Factory<ParticipantSidebarPresenter> create(
      ParticipantCalendarFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ParticipantCalendarFragmentModule_ProvidesParticipantSidebarPresenterFactory(
        module, activityProvider);
  }
}
