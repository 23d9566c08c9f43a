/*
 * Dagger component that adds ActivityModule's bindings to those of ApplicationComponent. It
 * exposes the activity, DialogUtils, DeviceCoordinator and DeviceLocator so that the fragment
 * components that depend on it can use them, and it injects BaseActivity.
 */
package com.peltenia.kforce.dagger.components;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.modules.ActivityModule;
import com.peltenia.kforce.utils.DialogUtils;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
  dependencies = ApplicationComponent.class,
  modules = ActivityModule.class
)
public interface ActivityComponent {
  BaseActivity activity();
  DialogUtils dialogUtils();
  DeviceCoordinator deviceCoordinator();
  DeviceLocator deviceLocator();

  void inject(BaseActivity target);
}
