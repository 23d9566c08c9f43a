/*
 * Builds sidebar presenters through the Factory interface. get() resolves the activity from its
 * provider and hands it to the module, which constructs a presenter tied to the module's fragment.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantProgressFragmentModule_ProvidesParticipantSidebarPresenterFactory
    implements Factory<ParticipantSidebarPresenter> {
  private final ParticipantProgressFragmentModule module;

  /**
   * Queried on every get(), so the activity passed to the presenter is whatever the provider
   * returns at that moment.
   */
  private final Provider<BaseActivity> activityProvider;

  public ParticipantProgressFragmentModule_ProvidesParticipantSidebarPresenterFactory(
      ParticipantProgressFragmentModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Unlike the progress presenter path, the module returns this presenter without calling
   * initialize(), so callers receive it uninitialized by this path. A null result raises
   * NullPointerException.
   */
  @Override
  public ParticipantSidebarPresenter get() {
    return Preconditions.checkNotNull(
        module.providesParticipantSidebarPresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParticipantSidebarPresenter> create(
      ParticipantProgressFragmentModule module, Provider<BaseActivity> activityProvider) {
    return new ParticipantProgressFragmentModule_ProvidesParticipantSidebarPresenterFactory(
        module, activityProvider);
  }
}
