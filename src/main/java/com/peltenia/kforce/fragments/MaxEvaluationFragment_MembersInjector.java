/*
 * Supplies MaxEvaluationFragment's injected fields, taking one Provider for each. The constructor,
 * or the static create factory, stores the five providers. injectMembers then fetches a value from
 * each provider and assigns it: the action bar helper first, through BaseFragment_MembersInjector,
 * then the flow controller, device coordinator, presenter and dialog helper. The static inject
 * methods write straight into the fragment's protected fields, which works because both classes
 * share a package.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.MaxEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.MaxEvaluationFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaxEvaluationFragment_MembersInjector
    implements MembersInjector<MaxEvaluationFragment> {
  /**
   * Each provider is asked once per injectMembers call, so a provider that creates new instances
   * gives every injection its own object.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;
  private final Provider<MaxEvaluationFlowController> exerciseFlowControllerProvider;
  private final Provider<DeviceCoordinator> deviceCoordinatorProvider;
  private final Provider<MaxEvaluationPresenter> maxEvaluationPresenterProvider;
  private final Provider<DialogUtils> dialogUtilsProvider;

  public MaxEvaluationFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<MaxEvaluationFlowController> exerciseFlowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<MaxEvaluationPresenter> maxEvaluationPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.exerciseFlowControllerProvider = exerciseFlowControllerProvider;
    this.deviceCoordinatorProvider = deviceCoordinatorProvider;
    this.maxEvaluationPresenterProvider = maxEvaluationPresenterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Equivalent to the constructor; callers receive the result through the MembersInjector
   * interface.
   */
  public static MembersInjector<MaxEvaluationFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<MaxEvaluationFlowController> exerciseFlowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<MaxEvaluationPresenter> maxEvaluationPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new MaxEvaluationFragment_MembersInjector(
        actionBarHelperProvider,
        exerciseFlowControllerProvider,
        deviceCoordinatorProvider,
        maxEvaluationPresenterProvider,
        dialogUtilsProvider);
  }

  @Override
  public void injectMembers(MaxEvaluationFragment instance) {
    // The base-class field is filled first, then this class's four fields in their declared order.
    // No provider result is checked for null before it is assigned.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectExerciseFlowController(instance, exerciseFlowControllerProvider.get());
    injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
    injectMaxEvaluationPresenter(instance, maxEvaluationPresenterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * These static setters let each field be assigned on its own, without a full injector instance.
   */
  public static void injectExerciseFlowController(
      MaxEvaluationFragment instance, MaxEvaluationFlowController exerciseFlowController) {
    instance.exerciseFlowController = exerciseFlowController;
  }

  public static void injectDeviceCoordinator(
      MaxEvaluationFragment instance, DeviceCoordinator deviceCoordinator) {
    instance.deviceCoordinator = deviceCoordinator;
  }

  public static void injectMaxEvaluationPresenter(
      MaxEvaluationFragment instance, MaxEvaluationPresenter maxEvaluationPresenter) {
    instance.maxEvaluationPresenter = maxEvaluationPresenter;
  }

  public static void injectDialogUtils(MaxEvaluationFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
