/*
 * Assigns the calibration fragment's injected presenter, device coordinator and scanned device
 * adapter, and sets the base action bar helper through the base injector's static method.
 * Providers are kept from construction and queried only when injectMembers runs.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.CalibrationPresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.views.adapters.ScannedDeviceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalibrationFragment_MembersInjector implements MembersInjector<CalibrationFragment> {
  /**
   * Held as providers so that values are obtained on each injection, not at construction.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<CalibrationPresenter> calibrationPresenterProvider;

  private final Provider<DeviceCoordinator> deviceCoordinatorProvider;

  private final Provider<ScannedDeviceAdapter> scannedDeviceAdapterProvider;

  public CalibrationFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<CalibrationPresenter> calibrationPresenterProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<ScannedDeviceAdapter> scannedDeviceAdapterProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.calibrationPresenterProvider = calibrationPresenterProvider;
    this.deviceCoordinatorProvider = deviceCoordinatorProvider;
    this.scannedDeviceAdapterProvider = scannedDeviceAdapterProvider;
  }

  public static MembersInjector<CalibrationFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<CalibrationPresenter> calibrationPresenterProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<ScannedDeviceAdapter> scannedDeviceAdapterProvider) {
    // Static factory equivalent to the constructor.
    return new CalibrationFragment_MembersInjector(
        actionBarHelperProvider,
        calibrationPresenterProvider,
        deviceCoordinatorProvider,
        scannedDeviceAdapterProvider);
  }

  @Override
  public void injectMembers(CalibrationFragment instance) {
    // Fields are filled in a fixed order, base first, each with a fresh get from its provider, so
    // injecting again replaces every field.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectCalibrationPresenter(instance, calibrationPresenterProvider.get());
    injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
    injectScannedDeviceAdapter(instance, scannedDeviceAdapterProvider.get());
  }

  /**
   * Each static setter writes one protected field directly, which works because the injector
   * shares the fragment's package; other code can use the setters to inject a value it has already
   * obtained.
   */
  public static void injectCalibrationPresenter(
      CalibrationFragment instance, CalibrationPresenter calibrationPresenter) {
    instance.calibrationPresenter = calibrationPresenter;
  }

  public static void injectDeviceCoordinator(
      CalibrationFragment instance, DeviceCoordinator deviceCoordinator) {
    instance.deviceCoordinator = deviceCoordinator;
  }

  public static void injectScannedDeviceAdapter(
      CalibrationFragment instance, ScannedDeviceAdapter scannedDeviceAdapter) {
    instance.scannedDeviceAdapter = scannedDeviceAdapter;
  }
}
