/*
 * Factory that obtains DeviceCoordinator objects from ActivityModule.providesDeviceCoordinator and
 * rejects a null result. It stores only the module reference.
 */
package com.peltenia.kforce.dagger.modules;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesDeviceCoordinatorFactory implements Factory<DeviceCoordinator> {

  private final ActivityModule activityModule;

  public ActivityModule_ProvidesDeviceCoordinatorFactory(ActivityModule bleCoordinatorModule){
    this.activityModule = bleCoordinatorModule;
  }
  @Override
  public DeviceCoordinator get() {
    // This factory caches nothing. Each get() runs the module method again, which builds a new
    // coordinator with a new RxBleClient. Any single shared instance has to come from caching
    // outside this class.
    return Preconditions.checkNotNull(activityModule.providesDeviceCoordinator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceCoordinator> create(ActivityModule bleCoordinatorModule){
    return new ActivityModule_ProvidesDeviceCoordinatorFactory(bleCoordinatorModule);
  }
}
