/*
 * Fills the injected fields of a DynamicDistributionEvaluationFragment from five providers.
 * injectMembers first sets the action-bar helper through BaseFragment's injector, then the flow
 * controller, device coordinator, presenter and dialog utilities. Each provider's get() is called
 * once per injection, so what each field receives depends on that provider's scope. The static
 * inject methods write the fields directly, which is possible because those fields are protected
 * and this class is in the fragment's package.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.DynamicDistributionEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.DynamicDistributionEvaluationFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDistributionEvaluationFragment_MembersInjector implements
    MembersInjector<DynamicDistributionEvaluationFragment> {
  /**
   * Supplies the field that belongs to BaseFragment, not to the fragment subclass.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<DynamicDistributionEvaluationFlowController> exerciseFlowControllerProvider;

  private final Provider<DeviceCoordinator> deviceCoordinatorProvider;

  private final Provider<DynamicDistributionEvaluationPresenter> presenterProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public DynamicDistributionEvaluationFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<DynamicDistributionEvaluationFlowController> exerciseFlowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<DynamicDistributionEvaluationPresenter> presenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.exerciseFlowControllerProvider = exerciseFlowControllerProvider;
    this.deviceCoordinatorProvider = deviceCoordinatorProvider;
    this.presenterProvider = presenterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Static factory that only forwards all five providers to the constructor, in the same order.
   */
  public static MembersInjector<DynamicDistributionEvaluationFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<DynamicDistributionEvaluationFlowController> exerciseFlowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<DynamicDistributionEvaluationPresenter> presenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new DynamicDistributionEvaluationFragment_MembersInjector(
        actionBarHelperProvider,
        exerciseFlowControllerProvider,
        deviceCoordinatorProvider,
        presenterProvider,
        dialogUtilsProvider);
  }

  @Override
  public void injectMembers(DynamicDistributionEvaluationFragment instance) {
    // The superclass field is set first, through its own injector, before the subclass's fields.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectExerciseFlowController(instance, exerciseFlowControllerProvider.get());
    injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Each static setter assigns one field, so callers can inject a single dependency without
   * building this injector.
   */
  public static void injectExerciseFlowController(
      DynamicDistributionEvaluationFragment instance,
      DynamicDistributionEvaluationFlowController exerciseFlowController) {
    instance.exerciseFlowController = exerciseFlowController;
  }

  public static void injectDeviceCoordinator(
      DynamicDistributionEvaluationFragment instance, DeviceCoordinator deviceCoordinator) {
    instance.deviceCoordinator = deviceCoordinator;
  }

  public static void injectPresenter(
      DynamicDistributionEvaluationFragment instance,
      DynamicDistributionEvaluationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogUtils(
      DynamicDistributionEvaluationFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
