/*
 * Fills the injected fields of StaticDistributionExerciseFragment from five providers.
 * injectMembers calls get() on each provider once per call and writes the result straight into the
 * field. It sets the base fragment's ActionBarHelper first, through BaseFragment_MembersInjector,
 * then the flow controller, device coordinator, presenter and dialog helper. The static inject
 * methods write protected fields directly, so they rely on sharing the fragment's package.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.StaticDistributionExercisePresenter;
import com.peltenia.kforce.services.dataFlow.StaticDistributionExerciseFlowController;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaticDistributionExerciseFragment_MembersInjector
		implements MembersInjector<StaticDistributionExerciseFragment> {
	/**
	 * Only feeds the base class's field; the fragment itself declares no ActionBarHelper.
	 */
	private final Provider<ActionBarHelper> actionBarHelperProvider;
	private final Provider<StaticDistributionExerciseFlowController> exerciseFlowControllerProvider;
	private final Provider<DeviceCoordinator> deviceCoordinatorProvider;
	private final Provider<StaticDistributionExercisePresenter> presenterProvider;
	private final Provider<DialogUtils> dialogUtilsProvider;

	/**
	 * Keeps the providers without calling them; values are fetched only when injectMembers runs.
	 */
	public StaticDistributionExerciseFragment_MembersInjector(
			Provider<ActionBarHelper> actionBarHelperProvider,
			Provider<StaticDistributionExerciseFlowController> exerciseFlowControllerProvider,
			Provider<DeviceCoordinator> deviceCoordinatorProvider,
			Provider<StaticDistributionExercisePresenter> presenterProvider,
			Provider<DialogUtils> dialogUtilsProvider) {
		this.actionBarHelperProvider = actionBarHelperProvider;
		this.exerciseFlowControllerProvider = exerciseFlowControllerProvider;
		this.deviceCoordinatorProvider = deviceCoordinatorProvider;
		this.presenterProvider = presenterProvider;
		this.dialogUtilsProvider = dialogUtilsProvider;
	}

	/**
	 * Static factory that does the same as the constructor, taking the providers in the same
	 * order.
	 */
	public static MembersInjector<StaticDistributionExerciseFragment> create(
			Provider<ActionBarHelper> actionBarHelperProvider,
			Provider<StaticDistributionExerciseFlowController> exerciseFlowControllerProvider,
			Provider<DeviceCoordinator> deviceCoordinatorProvider,
			Provider<StaticDistributionExercisePresenter> presenterProvider,
			Provider<DialogUtils> dialogUtilsProvider) {
		return new StaticDistributionExerciseFragment_MembersInjector(
				actionBarHelperProvider,
				exerciseFlowControllerProvider,
				deviceCoordinatorProvider,
				presenterProvider,
				dialogUtilsProvider);
	}

	@Override
	public void injectMembers(StaticDistributionExerciseFragment instance) {
		// Whether each get() returns a new or a shared instance depends on the provider's scope,
		// not on this class.
		BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
		injectExerciseFlowController(instance, exerciseFlowControllerProvider.get());
		injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
		injectPresenter(instance, presenterProvider.get());
		injectDialogUtils(instance, dialogUtilsProvider.get());
	}

	/**
	 * Each static writer sets one field and can be called on its own, without a full injectMembers
	 * pass.
	 */
	public static void injectExerciseFlowController(
			StaticDistributionExerciseFragment instance,
			StaticDistributionExerciseFlowController exerciseFlowController) {
		instance.exerciseFlowController = exerciseFlowController;
	}

	public static void injectDeviceCoordinator(
			StaticDistributionExerciseFragment instance,
			DeviceCoordinator deviceCoordinator) {
		instance.deviceCoordinator = deviceCoordinator;
	}

	public static void injectPresenter(
			StaticDistributionExerciseFragment instance,
			StaticDistributionExercisePresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectDialogUtils(
			StaticDistributionExerciseFragment instance,
			DialogUtils dialogUtils) {
		instance.dialogUtils = dialogUtils;
	}
}
