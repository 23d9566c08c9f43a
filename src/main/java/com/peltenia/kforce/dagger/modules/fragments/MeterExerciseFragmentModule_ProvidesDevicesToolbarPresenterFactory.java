/*
 * Supplies DevicesToolbarPresenter objects for the meter exercise screen by calling the module's
 * providesDevicesToolbarPresenter on every get(), so each request gets a new presenter.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.presenters.DevicesToolbarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterExerciseFragmentModule_ProvidesDevicesToolbarPresenterFactory implements Factory<DevicesToolbarPresenter> {
  private final MeterExerciseFragmentModule module;

  public MeterExerciseFragmentModule_ProvidesDevicesToolbarPresenterFactory(MeterExerciseFragmentModule module) {
    this.module = module;
  }

  @Override
  public DevicesToolbarPresenter get() {
    // If the module returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(module.providesDevicesToolbarPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicesToolbarPresenter> create(MeterExerciseFragmentModule module) {
    return new MeterExerciseFragmentModule_ProvidesDevicesToolbarPresenterFactory(module);
  }
}
