/*
 * Fills the five injected fields of KinesthesiaGameFragment from Dagger providers. injectMembers
 * first sets BaseFragment's ActionBarHelper through that class's own injector. It then sets the
 * device coordinator, the game presenter, the devices toolbar presenter and the dialog helper,
 * each taken from its provider at that moment. The static inject methods assign the protected
 * fields directly, which works because they share the fragment's package, and they can also be
 * called on their own.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.KinesthesiaGamePresenter;
import com.peltenia.kforce.utils.ActionBarHelper;
import com.peltenia.kforce.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinesthesiaGameFragment_MembersInjector implements MembersInjector<KinesthesiaGameFragment> {
    /**
     * Providers are kept rather than values, so each injectMembers call gets values anew; whether
     * these are new objects depends on the scope of each binding.
     */
    private final Provider<ActionBarHelper> actionBarHelperProvider;
    private final Provider<DeviceCoordinator> deviceCoordinatorProvider;
    private final Provider<KinesthesiaGamePresenter> kinesthesiaGamePresenterProvider;
    private final Provider<DevicesToolbarPresenter> devicesToolbarPresenterProvider;
    private final Provider<DialogUtils> dialogUtilsProvider;

    public KinesthesiaGameFragment_MembersInjector(
            Provider<ActionBarHelper> actionBarHelperProvider,
            Provider<DeviceCoordinator> deviceCoordinatorProvider,
            Provider<KinesthesiaGamePresenter> kinesthesiaGamePresenterProvider,
            Provider<DevicesToolbarPresenter> devicesToolbarPresenterProvider,
            Provider<DialogUtils> dialogUtilsProvider) {
        this.actionBarHelperProvider = actionBarHelperProvider;
        this.deviceCoordinatorProvider = deviceCoordinatorProvider;
        this.kinesthesiaGamePresenterProvider = kinesthesiaGamePresenterProvider;
        this.devicesToolbarPresenterProvider = devicesToolbarPresenterProvider;
        this.dialogUtilsProvider = dialogUtilsProvider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<KinesthesiaGameFragment> create(
            Provider<ActionBarHelper> actionBarHelperProvider,
            Provider<DeviceCoordinator> deviceCoordinatorProvider,
            Provider<KinesthesiaGamePresenter> kinesthesiaGamePresenterProvider,
            Provider<DevicesToolbarPresenter> devicesToolbarPresenterProvider,
            Provider<DialogUtils> dialogUtilsProvider) {
        return new KinesthesiaGameFragment_MembersInjector(
                actionBarHelperProvider,
                deviceCoordinatorProvider,
                kinesthesiaGamePresenterProvider,
                devicesToolbarPresenterProvider,
                dialogUtilsProvider);
    }

    @Override
    public void injectMembers(KinesthesiaGameFragment instance) {
        // The order follows the declared providers, and each get() is called once per injection.
        BaseFragment_MembersInjector.injectActionBarHelper(instance, actionBarHelperProvider.get());
        injectDeviceCoordinator(instance, deviceCoordinatorProvider.get());
        injectKinesthesiaGamePresenter(instance, kinesthesiaGamePresenterProvider.get());
        injectDevicesToolbarPresenter(instance, devicesToolbarPresenterProvider.get());
        injectDialogUtils(instance, dialogUtilsProvider.get());
    }

    public static void injectDeviceCoordinator(
            KinesthesiaGameFragment instance,
            DeviceCoordinator deviceCoordinator) {
        // No null check; whatever the provider returned is stored.
        instance.deviceCoordinator = deviceCoordinator;
    }

    public static void injectKinesthesiaGamePresenter(
            KinesthesiaGameFragment instance,
            KinesthesiaGamePresenter kinesthesiaGamePresenter) {
        instance.kinesthesiaGamePresenter = kinesthesiaGamePresenter;
    }

    public static void injectDevicesToolbarPresenter(
            KinesthesiaGameFragment instance,
            DevicesToolbarPresenter devicesToolbarPresenter) {
        // The toolbar presenter set here is the one that initializeUI passes to the game presenter
        // and that onPrepareOptionsMenu initializes.
        instance.devicesToolbarPresenter = devicesToolbarPresenter;
    }

    public static void injectDialogUtils(
            KinesthesiaGameFragment instance,
            DialogUtils dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }
}
