/*
 * Fills the five injected fields of a StandingEvaluationFragment, each from its own provider.
 * injectMembers sets the base-class action bar helper first, then the flow controller, device
 * coordinator, presenter and dialog utilities, fetching every value when it is called. The static
 * per-field methods each write a single field and can be used independently. They write protected
 * fields directly, which works because this class is in the fragment's package.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.StandingEvaluationPresenter;
import com.peltenia.kforce.services.dataFlow.StandingEvaluationFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingEvaluationFragment_MembersInjector
    implements MembersInjector<StandingEvaluationFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;

  private final Provider<StandingEvaluationFlowController>
      exerciseFlowControllerProvider;

  private final Provider<DeviceCoordinator> deviceCoordinatorProvider;

  private final Provider<StandingEvaluationPresenter>
      standingEvaluationPresenterProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  /**
   * The constructor and create take providers in the same order: action bar helper, flow
   * controller, coordinator, presenter, dialog utilities. Each parameter has a distinct provider
   * type, so arguments passed out of order fail to compile.
   */
  public StandingEvaluationFragment_MembersInjector(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<StandingEvaluationFlowController> exerciseFlowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<StandingEvaluationPresenter> standingEvaluationPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.exerciseFlowControllerProvider = exerciseFlowControllerProvider;
    this.deviceCoordinatorProvider = deviceCoordinatorProvider;
    this.standingEvaluationPresenterProvider =
        standingEvaluationPresenterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<StandingEvaluationFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<StandingEvaluationFlowController>
          exerciseFlowControllerProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<StandingEvaluationPresenter> standingEvaluationPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new StandingEvaluationFragment_MembersInjector(
        actionBarHelperProvider,
        exerciseFlowControllerProvider,
        deviceCoordinatorProvider,
        standingEvaluationPresenterProvider,
        dialogUtilsProvider);
  }

  /**
   * The fragment reads these fields in initializeUI, menu handling, onDetach and its getters, so
   * injection needs to be done before any of those run.
   */
  @Override
  public void injectMembers(StandingEvaluationFragment instance) {
    // The action bar helper is a BaseFragment field, so the base fragment's injector sets it.
    BaseFragment_MembersInjector.injectActionBarHelper(
        instance, actionBarHelperProvider.get());
    injectExerciseFlowController(instance, exerciseFlowControllerProvider.get());
    injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
    injectStandingEvaluationPresenter(
        instance, standingEvaluationPresenterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Plain field writes with no null check; a null provider value ends up stored in the field.
   */
  public static void injectExerciseFlowController(
      StandingEvaluationFragment instance,
      StandingEvaluationFlowController exerciseFlowController) {
    instance.exerciseFlowController = exerciseFlowController;
  }

  public static void injectDeviceCoordinator(
      StandingEvaluationFragment instance,
      DeviceCoordinator deviceCoordinator) {
    instance.deviceCoordinator = deviceCoordinator;
  }

  public static void injectStandingEvaluationPresenter(
      StandingEvaluationFragment instance,
      StandingEvaluationPresenter standingEvaluationPresenter) {
    instance.standingEvaluationPresenter = standingEvaluationPresenter;
  }

  public static void injectDialogUtils(
      StandingEvaluationFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
