/*
 * Factory that returns ScannedDeviceAdapter instances from
 * CalibrationFragmentModule.providesDeviceAdapter after a non-null check. It holds only the
 * module.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.ScannedDeviceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalibrationFragmentModule_ProvidesDeviceAdapterFactory implements Factory<ScannedDeviceAdapter> {

  private final CalibrationFragmentModule module;

  public CalibrationFragmentModule_ProvidesDeviceAdapterFactory(CalibrationFragmentModule module){
    this.module = module;
  }

  @Override
  public ScannedDeviceAdapter get() {
    // Each call delegates to the module and so yields a new adapter. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesDeviceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScannedDeviceAdapter> create(CalibrationFragmentModule module){
    return new CalibrationFragmentModule_ProvidesDeviceAdapterFactory(module);
  }
}
