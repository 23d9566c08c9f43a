/*
 * Supplies a ParticipantNewExercisePresenter on each get. It reads the BaseActivity from
 * activityProvider and hands it to the module's providesPresenter, which constructs and
 * initializes the presenter for the module's fragment. A null result is rejected.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ParticipantNewExercisePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantNewExerciseFragmentModule_ProvidesPresenterFactory
    implements Factory<ParticipantNewExercisePresenter> {
  private final ParticipantNewExerciseFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public ParticipantNewExerciseFragmentModule_ProvidesPresenterFactory(
      ParticipantNewExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached, so each call yields a new initialized presenter, and the activity is read
   * only when get runs. A null result throws a NullPointerException with the message below.
   */
  @Override
  public ParticipantNewExercisePresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned typed as a Factory.
   */
  public static Factory<ParticipantNewExercisePresenter> create(
      ParticipantNewExerciseFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ParticipantNewExerciseFragmentModule_ProvidesPresenterFactory(
        module, activityProvider);
  }
}
