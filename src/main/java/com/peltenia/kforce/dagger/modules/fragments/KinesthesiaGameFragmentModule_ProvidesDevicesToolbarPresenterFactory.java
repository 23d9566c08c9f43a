/*
 * Supplies DevicesToolbarPresenter objects for the kinesthesia game screen by calling the module's
 * providesDevicesToolbarPresenter on every get(), so each request gets the new presenter the
 * module creates.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.presenters.DevicesToolbarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KinesthesiaGameFragmentModule_ProvidesDevicesToolbarPresenterFactory implements Factory<DevicesToolbarPresenter> {
  private final KinesthesiaGameFragmentModule module;

  public KinesthesiaGameFragmentModule_ProvidesDevicesToolbarPresenterFactory(KinesthesiaGameFragmentModule module) {
    this.module = module;
  }

  @Override
  public DevicesToolbarPresenter get() {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesDevicesToolbarPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicesToolbarPresenter> create(KinesthesiaGameFragmentModule module) {
    return new KinesthesiaGameFragmentModule_ProvidesDevicesToolbarPresenterFactory(module);
  }
}
