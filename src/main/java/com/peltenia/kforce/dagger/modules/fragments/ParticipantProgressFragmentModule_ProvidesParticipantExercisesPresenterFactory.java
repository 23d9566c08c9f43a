/*
 * Builds ParticipantProgress presenters through the Factory interface. It first resolves the
 * activity from its provider, then passes it to the module method, which creates and initializes a
 * presenter bound to the module's fragment.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ParticipantProgressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantProgressFragmentModule_ProvidesParticipantExercisesPresenterFactory
    implements Factory<ParticipantProgressPresenter> {
  private final ParticipantProgressFragmentModule module;

  /**
   * Resolved on each get(), not once at construction, so creating the factory does not need the
   * activity yet.
   */
  private final Provider<BaseActivity> activityProvider;

  public ParticipantProgressFragmentModule_ProvidesParticipantExercisesPresenterFactory(
      ParticipantProgressFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Every call resolves the activity again and yields a new, already initialized presenter. A null
   * result throws NullPointerException.
   */
  @Override
  public ParticipantProgressPresenter get() {
    return Preconditions.checkNotNull(
        module.providesParticipantExercisesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParticipantProgressPresenter> create(
      ParticipantProgressFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ParticipantProgressFragmentModule_ProvidesParticipantExercisesPresenterFactory(
        module, activityProvider);
  }
}
