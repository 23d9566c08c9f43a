/*
 * Runs an exercise with a SENS device, switching one layout between a configuration panel and an
 * exercise panel. Only the exercise template's id travels in the arguments, and handleArguments
 * loads the template from RealmDb. onCreate binds the BtleService with deviceController as the
 * connection, and onDestroy disconnects the device and unbinds. initializeUI passes the template
 * and the device's angle stream to the presenter. On back press the device is disconnected on a
 * background thread, and normal back handling then runs on the UI thread.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import bolts.Task;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.mbient.SensDevice;
import com.peltenia.kforce.dagger.components.fragments.DaggerSensExerciseFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.SensExerciseFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.SensExerciseFragmentModule;
import com.peltenia.kforce.databinding.FragmentSensExerciseBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.SensExercisePresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.UiUtils;
import com.mbientlab.metawear.android.BtleService;

import javax.inject.Inject;

public class SensExerciseFragment extends BaseFragment<SensExerciseFragmentComponent> {

    /**
     * The two panels switchView chooses between; after each call exactly one of them is visible.
     */
    public enum ViewType {
        Configuration,
        Exercise
    }

    /**
     * Bundle key under which the template id is stored, not the template itself.
     */
    private static final String ARG_EXERCISE_TEMPLATE_ID = "ARG_EXERCISE_TEMPLATE_ID";

    private ExerciseTemplate exerciseTemplate;

    @Inject protected DevicesToolbarPresenter devicesToolbarPresenter;
    @Inject protected SensExercisePresenter presenter;
    protected SensDevice deviceController;

    /**
     * Only the id goes into the Bundle, so the template must already be stored where
     * handleArguments can load it by that id.
     */
    public static SensExerciseFragment newInstance(ExerciseTemplate exerciseTemplate){
        SensExerciseFragment fragment = new SensExerciseFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_EXERCISE_TEMPLATE_ID, exerciseTemplate.getId());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public SensExerciseFragmentComponent getFragmentComponent() {
        return DaggerSensExerciseFragmentComponent.builder().activityComponent(getActivityComponent())
                .sensExerciseFragmentModule(new SensExerciseFragmentModule(this)).build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public int getMenuId() {
        return R.menu.sens_exercise;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_sens_exercise;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE creates the service if it is not running; this binding is paired with
        // unbindService in onDestroy.
        getContext().bindService(new Intent(getContext(), BtleService.class), deviceController, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // The id is read back as a Serializable and cast to String, so any other type stored under
        // this key would throw ClassCastException.
        exerciseTemplate = RealmDb.instance().getExerciseTemplate((String) arguments.getSerializable(ARG_EXERCISE_TEMPLATE_ID));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The device is disconnected before the service is unbound, and the base teardown runs
        // last.
        deviceController.disconnect();
        getContext().unbindService(deviceController);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is stored before super.onViewCreated, so base-class code running in that
        // call can read it.
        FragmentSensExerciseBinding binding = DataBindingUtil.bind(view);
        setViewDataBinding(binding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);
        // The devices presenter is set before init, so it is already in place when init runs.
        presenter.setDevicesPresenter(devicesToolbarPresenter);
        presenter.init(exerciseTemplate, deviceController.anglesSubject);
    }

    @Override
    public CharSequence getTitle(Context context) {
        // The format string is filled with the SENS device's display name and the template title,
        // which UiUtils resolves against the context.
        return String.format(context.getString(R.string.exercise_sens_titleFormat),
                context.getString(DeviceType.SENS.nameResId),
                UiUtils.resolveStringResource(exerciseTemplate.getTitle(), context));
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        return UserHelper.instance().formatUserOrNull();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each time the menu is prepared, the devices action view is looked up again and handed to
        // the toolbar presenter.
        devicesToolbarPresenter.initialize(menu.findItem(R.id.sem_devices_actioinview));
    }

    public SensDevice getDeviceController() {
        return deviceController;
    }

    public void switchView(ViewType viewType){
        // Needs the view to have been created, because the stored binding is cast to
        // FragmentSensExerciseBinding.
        FragmentSensExerciseBinding binding = ((FragmentSensExerciseBinding) getViewDataBinding());
        if (viewType == ViewType.Configuration) {
            binding.seConfig.getRoot().setVisibility(View.VISIBLE);
            binding.seExercise.getRoot().setVisibility(View.GONE);
        } else {
            binding.seConfig.getRoot().setVisibility(View.GONE);
            binding.seExercise.getRoot().setVisibility(View.VISIBLE);
        }
        // Scrolls back to the top so the newly shown panel starts at its beginning.
        binding.seContent.setScrollY(0);
    }

    @Override
    public void onBackPressed() {
        // This runs off the UI thread because of the sleep. If a device exists and is not already
        // DISCONNECTED, it is disconnected and the code then waits 1000 ms; otherwise it continues
        // at once. continueWith runs even if the background task failed, so back navigation still
        // happens on the UI thread.
        Task.callInBackground(() -> {
            if (deviceController.getRxBleDevice() != null && deviceController.getState() != BleDeviceState.DISCONNECTED) {
                deviceController.disconnect();
                Thread.sleep(1000);
            }
            return Task.forResult(null);
        }).continueWith((task) -> {
            super.onBackPressed();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
