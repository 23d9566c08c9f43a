/*
 * Fills the injected fields of a BalanceTestingFragment from five providers, calling get once per
 * field each time injectMembers runs. The action-bar helper is declared in the base class and is
 * set through the base class injector's static method. The four fields this fragment declares
 * follow in declaration order: flow controller, device coordinator, presenter, dialog helper. Each
 * static inject method writes a protected field directly, which is allowed because this class is
 * in the fragment's package.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.BalanceTestingPresenter;
import com.peltenia.kforce.services.balanceTesting.BalanceTestingFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected fields of BalanceTestingFragment, starting with the base class action-bar
 * helper.
 */
public final class BalanceTestingFragment_MembersInjector implements MembersInjector<BalanceTestingFragment> {
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<BalanceTestingFlowController> exerciseFlowControllerProvider;

  private final Provider<DeviceCoordinator> deviceCoordinatorProvider;

  private final Provider<BalanceTestingPresenter> balanceTestingPresenterProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public BalanceTestingFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<BalanceTestingFlowController> exerciseFlowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<BalanceTestingPresenter> balanceTestingPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.exerciseFlowControllerProvider = exerciseFlowControllerProvider;
    this.deviceCoordinatorProvider = deviceCoordinatorProvider;
    this.balanceTestingPresenterProvider = balanceTestingPresenterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Passes the five providers to the constructor in the same positional order.
   */
  public static MembersInjector<BalanceTestingFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<BalanceTestingFlowController> exerciseFlowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<BalanceTestingPresenter> balanceTestingPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new BalanceTestingFragment_MembersInjector(
        actionBarHelperProvider,
        exerciseFlowControllerProvider,
        deviceCoordinatorProvider,
        balanceTestingPresenterProvider,
        dialogUtilsProvider);
  }

  @Override
  public void injectMembers(BalanceTestingFragment instance) {
    // The base class field comes first, so all fields are set once this call returns and before
    // the fragment's initializeUI reads them; whether get returns a new or a shared object depends
    // on the component's binding.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectExerciseFlowController(instance, exerciseFlowControllerProvider.get());
    injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
    injectBalanceTestingPresenter(instance, balanceTestingPresenterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Static so a single field can be set without building an injector, the same way injectMembers
   * sets the base class helper.
   */
  public static void injectExerciseFlowController(
      BalanceTestingFragment instance, BalanceTestingFlowController exerciseFlowController) {
    instance.exerciseFlowController = exerciseFlowController;
  }

  public static void injectDeviceCoordinator(
      BalanceTestingFragment instance, DeviceCoordinator deviceCoordinator) {
    instance.deviceCoordinator = deviceCoordinator;
  }

  public static void injectBalanceTestingPresenter(
      BalanceTestingFragment instance, BalanceTestingPresenter balanceTestingPresenter) {
    instance.balanceTestingPresenter = balanceTestingPresenter;
  }

  public static void injectDialogUtils(BalanceTestingFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
