/*
 * Dagger module that holds one BaseActivity and supplies activity-bound objects from it: the
 * activity itself, a DialogUtils, a DeviceLocator and a DeviceCoordinator. The activity passed to
 * the constructor is the context used by every provider here.
 */
package com.peltenia.kforce.dagger.modules;

import com.peltenia.kforce.App;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.utils.DialogUtils;
import com.polidea.rxandroidble.RxBleClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ActivityModule {

  /**
   * The activity shared by every binding in this module. It is set once, in the constructor.
   */
  private BaseActivity activity;

  public ActivityModule(BaseActivity activity) {
    this.activity = activity;
  }

  @Provides
  public BaseActivity providesActivity(){
    return activity;
  }

  @Provides
  public DialogUtils providesDialogUtils(){
    // Unscoped, so each request gets a new DialogUtils tied to the held activity.
    return new DialogUtils(activity);
  }

  @Provides
  public DeviceLocator provideBleDeviceController(App application){
    return new DeviceLocator();
  }

  @Provides @Singleton
  public DeviceCoordinator providesDeviceCoordinator(){
    // The BLE client is created from the activity context, in the same call that builds the
    // coordinator.
    return new DeviceCoordinator(activity, RxBleClient.create(activity));
  }

}
