/*
 * Fills the injected fields of a MeterExerciseFragment from Dagger Provider objects. The create
 * factory and the constructor only store one provider per dependency, and nothing is fetched until
 * injectMembers runs. injectMembers then calls get on each provider and assigns the results. It
 * starts with the base class's ActionBarHelper through BaseFragment_MembersInjector and goes on
 * with the fragment's own seven fields. The static inject methods write the fragment's protected
 * fields directly, which works because this class is in the same package as the fragment.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.MeterExercisePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.ChartsAdapter;
import com.peltenia.kforce.views.adapters.ExerciseSetsAdapter;
import com.peltenia.kforce.views.adapters.RepetitionSummaryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterExerciseFragment_MembersInjector implements MembersInjector<MeterExerciseFragment> {
  /**
   * Eight final providers, one of them for the superclass's ActionBarHelper, reused for every
   * injection this instance performs.
   */
  private final Provider<ActionBarHelper> actionBarHelperProvider;
  private final Provider<DeviceCoordinator> deviceCoordinatorProvider;
  private final Provider<MeterExercisePresenter> presenterProvider;
  private final Provider<DevicesToolbarPresenter> devicesToolbarPresenterProvider;
  private final Provider<DialogUtils> dialogUtilsProvider;
  private final Provider<ExerciseSetsAdapter> setsAdapterProvider;
  private final Provider<RepetitionSummaryAdapter> repetitionSummaryAdapterProvider;
  private final Provider<ChartsAdapter> chartsAdapterProvider;

  public MeterExerciseFragment_MembersInjector(Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<MeterExercisePresenter> presenterProvider,
      Provider<DevicesToolbarPresenter> devicesToolbarPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<ExerciseSetsAdapter> setsAdapterProvider,
      Provider<RepetitionSummaryAdapter> repetitionSummaryAdapterProvider,
      Provider<ChartsAdapter> chartsAdapterProvider) {
    this.actionBarHelperProvider = actionBarHelperProvider;
    this.deviceCoordinatorProvider = deviceCoordinatorProvider;
    this.presenterProvider = presenterProvider;
    this.devicesToolbarPresenterProvider = devicesToolbarPresenterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.setsAdapterProvider = setsAdapterProvider;
    this.repetitionSummaryAdapterProvider = repetitionSummaryAdapterProvider;
    this.chartsAdapterProvider = chartsAdapterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only wraps them in a new
   * injector.
   */
  public static MembersInjector<MeterExerciseFragment> create(
      Provider<ActionBarHelper> actionBarHelperProvider,
      Provider<DeviceCoordinator> deviceCoordinatorProvider,
      Provider<MeterExercisePresenter> presenterProvider,
      Provider<DevicesToolbarPresenter> devicesToolbarPresenterProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<ExerciseSetsAdapter> setsAdapterProvider,
      Provider<RepetitionSummaryAdapter> repetitionSummaryAdapterProvider,
      Provider<ChartsAdapter> chartsAdapterProvider) {
    return new MeterExerciseFragment_MembersInjector(actionBarHelperProvider,
        deviceCoordinatorProvider, presenterProvider, devicesToolbarPresenterProvider,
        dialogUtilsProvider, setsAdapterProvider, repetitionSummaryAdapterProvider,
        chartsAdapterProvider);
  }

  @Override
  public void injectMembers(MeterExerciseFragment instance) {
    // ActionBarHelper belongs to BaseFragment, so the base class's injector assigns it.
    BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
    injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDevicesToolbarPresenter(instance, devicesToolbarPresenterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectSetsAdapter(instance, setsAdapterProvider.get());
    injectRepetitionSummaryAdapter(instance, repetitionSummaryAdapterProvider.get());
    injectChartsAdapter(instance, chartsAdapterProvider.get());
  }

  /**
   * The public static helpers let other code assign a single field without an injector instance.
   * They reach the protected fields through package access.
   */
  public static void injectDeviceCoordinator(MeterExerciseFragment instance,
      DeviceCoordinator deviceCoordinator) {
    instance.deviceCoordinator = deviceCoordinator;
  }

  public static void injectPresenter(MeterExerciseFragment instance,
      MeterExercisePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevicesToolbarPresenter(MeterExerciseFragment instance,
      DevicesToolbarPresenter devicesToolbarPresenter) {
    instance.devicesToolbarPresenter = devicesToolbarPresenter;
  }

  public static void injectDialogUtils(MeterExerciseFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectSetsAdapter(MeterExerciseFragment instance,
      ExerciseSetsAdapter setsAdapter) {
    instance.setsAdapter = setsAdapter;
  }

  public static void injectRepetitionSummaryAdapter(MeterExerciseFragment instance,
      RepetitionSummaryAdapter repetitionSummaryAdapter) {
    instance.repetitionSummaryAdapter = repetitionSummaryAdapter;
  }

  public static void injectChartsAdapter(MeterExerciseFragment instance,
      ChartsAdapter chartsAdapter) {
    instance.chartsAdapter = chartsAdapter;
  }
}
