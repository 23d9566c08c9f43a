/*
 * Assigns the four injected members of a NordicHamstringFragment from stored Dagger providers. The
 * constructor and create only keep the providers. injectMembers fetches one value from each,
 * setting the base class's ActionBarHelper first and then the presenter, the flow controller and
 * the device coordinator. The static inject methods write the fragment's protected fields directly
 * through package access.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.NordicHamstringPresenter;
import com.peltenia.kforce.services.dataFlow.NordicHamstringFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NordicHamstringFragment_MembersInjector implements MembersInjector<NordicHamstringFragment> {
  /**
   * Final references reused for every injection, and none is fetched before injectMembers runs.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;
  private final Provider<NordicHamstringPresenter> presenterProvider;
  private final Provider<NordicHamstringFlowController> flowControllerProvider;
  private final Provider<DeviceCoordinator> deviceCoordinatorProvider;

  public NordicHamstringFragment_MembersInjector(Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<NordicHamstringPresenter> presenterProvider,
      Provider<NordicHamstringFlowController> flowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.presenterProvider = presenterProvider;
    this.flowControllerProvider = flowControllerProvider;
    this.deviceCoordinatorProvider = deviceCoordinatorProvider;
  }

  public static MembersInjector<NordicHamstringFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<NordicHamstringPresenter> presenterProvider,
      Provider<NordicHamstringFlowController> flowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider) {
    return new NordicHamstringFragment_MembersInjector(actionBarHelperProvider, presenterProvider,
        flowControllerProvider, deviceCoordinatorProvider);
  }

  @Override
  public void injectMembers(NordicHamstringFragment instance) {
    // get is called once per provider for each injected fragment, so whether fragments share
    // values depends on how the providers are bound.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFlowController(instance, flowControllerProvider.get());
    injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
  }

  /**
   * Public static setters let a single field be assigned without building an injector.
   */
  public static void injectPresenter(NordicHamstringFragment instance,
      NordicHamstringPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFlowController(NordicHamstringFragment instance,
      NordicHamstringFlowController flowController) {
    instance.flowController = flowController;
  }

  public static void injectDeviceCoordinator(NordicHamstringFragment instance,
      DeviceCoordinator deviceCoordinator) {
    instance.deviceCoordinator = deviceCoordinator;
  }
}
