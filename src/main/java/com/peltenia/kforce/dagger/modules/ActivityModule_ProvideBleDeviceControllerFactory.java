/*
 * Factory that produces DeviceLocator instances by delegating to
 * ActivityModule.provideBleDeviceController, using an App obtained from the injected provider. It
 * adds a non-null check on the result and keeps no instance between calls.
 */
package com.peltenia.kforce.dagger.modules;

import com.peltenia.kforce.App;
import com.peltenia.kforce.bluetooth.DeviceLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBleDeviceControllerFactory implements Factory<DeviceLocator> {

  private final ActivityModule module;
  private final Provider<App> appProvider;

  public ActivityModule_ProvideBleDeviceControllerFactory(ActivityModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }


  @Override
  public DeviceLocator get() {
    // The App is resolved first, then passed to the module method. A null result makes
    // checkNotNull throw NullPointerException with this message. Each call returns whatever the
    // module builds, which is a new DeviceLocator.
    return Preconditions.checkNotNull(module.provideBleDeviceController(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<DeviceLocator> create(ActivityModule module, Provider<App> appProvider) {
    return new ActivityModule_ProvideBleDeviceControllerFactory(module, appProvider);
  }
}
