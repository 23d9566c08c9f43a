/*
 * Adapts the module's devices toolbar presenter method to the Factory interface, creating a new
 * presenter on every get() and rejecting null.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.presenters.DevicesToolbarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensExerciseFragmentModule_ProvidesDevicesToolbarPresenterFactory
    implements Factory<DevicesToolbarPresenter> {
  private final SensExerciseFragmentModule module;

  public SensExerciseFragmentModule_ProvidesDevicesToolbarPresenterFactory(
      SensExerciseFragmentModule module) {
    this.module = module;
  }

  /**
   * The module passes no activity or fragment, so this factory needs only the module. A null
   * return throws NullPointerException.
   */
  @Override
  public DevicesToolbarPresenter get() {
    return Preconditions.checkNotNull(
        module.providesDevicesToolbarPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicesToolbarPresenter> create(SensExerciseFragmentModule module) {
    return new SensExerciseFragmentModule_ProvidesDevicesToolbarPresenterFactory(module);
  }
}
