/*
 * Supplies a ParticipantSidebarPresenter from the new-exercise module. Each get reads the current
 * BaseActivity from activityProvider and passes it to providesParticipantSidebarPresenter, which
 * pairs it with the module's fragment. A null result is rejected.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantNewExerciseFragmentModule_ProvidesParticipantSidebarPresenterFactory
    implements Factory<ParticipantSidebarPresenter> {
  private final ParticipantNewExerciseFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public ParticipantNewExerciseFragmentModule_ProvidesParticipantSidebarPresenterFactory(
      ParticipantNewExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is read only at call time. The presenter comes back without the module calling
   * initialize on it, and each call builds a new one; a null throws a NullPointerException with
   * the message below.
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
      ParticipantNewExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ParticipantNewExerciseFragmentModule_ProvidesParticipantSidebarPresenterFactory(
        module, activityProvider);
  }
}
