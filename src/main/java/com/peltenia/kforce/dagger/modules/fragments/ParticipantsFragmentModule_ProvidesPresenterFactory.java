/*
 * Produces participants presenters through the Factory interface. It resolves the activity from
 * its provider on every get() and passes it to the module, which builds and initializes a
 * presenter bound to its fragment.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ParticipantsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantsFragmentModule_ProvidesPresenterFactory
    implements Factory<ParticipantsPresenter> {
  private final ParticipantsFragmentModule module;

  private final Provider<BaseActivity> activityProvider;

  public ParticipantsFragmentModule_ProvidesPresenterFactory(
      ParticipantsFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * No caching here: two get() calls give two presenters, each initialized once, and the activity
   * lookup is done before construction. A null result throws NullPointerException.
   */
  @Override
  public ParticipantsPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParticipantsPresenter> create(
      ParticipantsFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ParticipantsFragmentModule_ProvidesPresenterFactory(module, activityProvider);
  }
}
