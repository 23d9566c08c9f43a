/*
 * Runs a static-distribution exercise screen for one Protocol. The Protocol arrives wrapped in the
 * arguments bundle or a saved-state bundle, and is stored before the UI starts. onViewCreated
 * binds one view model to a layout that holds a configuration panel, horizontal and vertical
 * workout panels, and a results panel. initializeUI then reads the research-mode preference into
 * the device coordinator and hands the flow controller, coordinator and protocol to the presenter.
 * switchViewType shows one panel at a time, the options menu opens instructions or reconnects the
 * left and right plate devices, and onDetach disposes the presenter.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.dagger.components.fragments.DaggerStaticDistributionExerciseFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.StaticDistributionExerciseFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.StaticDistributionExerciseFragmentModule;
import com.peltenia.kforce.databinding.FragmentStaticDistributionExerciseBinding;
import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.presenters.StaticDistributionExercisePresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.services.dataFlow.StaticDistributionExerciseFlowController;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.viewmodels.StaticDistributionViewModel;

import java.util.Arrays;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;

public class StaticDistributionExerciseFragment extends BaseFragment<StaticDistributionExerciseFragmentComponent> {

    /**
     * Public, and used here as the log tag when the reconnect question dialog fails.
     */
    public static final String TAG = "StaticDistributionExerciseFragment";
    /**
     * Key for the wrapped Protocol, read both from the arguments bundle and from a saved-state
     * bundle.
     */
    private final static String ARG_PROTOCOL = "ARG_PROTOCOL";


    /**
     * Used by restartBluetooth to ask before invalidating the plates when either one is READY.
     */
    @Inject
    protected DialogUtils dialogUtils;

    /**
     * Supplies the left and right plate devices to restartBluetooth and is passed to the presenter
     * in initializeUI.
     */
    @Inject
    protected StaticDistributionExerciseFlowController exerciseFlowController;

    /**
     * Receives the research-mode flag and the prepareDevices request, and is passed to the
     * presenter.
     */
    @Inject
    protected DeviceCoordinator deviceCoordinator;

    @Inject
    protected StaticDistributionExercisePresenter presenter;


    /**
     * Null until handleArguments or handleSavedInstanceState sets it; getTitle and the presenter
     * setup both read it, so it must be set before either runs.
     */
    private Protocol protocol;

    /**
     * Factory method.
     *
     * @param protocol The Protocol fot this exercise
     *
     * @return Returns a new instance of the UI.
     */
    public static StaticDistributionExerciseFragment newInstance(final Protocol protocol) {
        StaticDistributionExerciseFragment fragment = new StaticDistributionExerciseFragment();

        Bundle bundle = new Bundle();
        // Parcels.wrap turns the Protocol into a Parcelable so the Bundle can hold it;
        // handleArguments unwraps it under the same key.
        bundle.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        setProtocol((Protocol) Parcels.unwrap(arguments.getParcelable(ARG_PROTOCOL)));
    }

    @Override
    public void handleSavedInstanceState(Bundle savedInstanceState) {
        setProtocol((Protocol) Parcels.unwrap(savedInstanceState.getParcelable(ARG_PROTOCOL)));
    }

    /**
     * Gets the correct Dagger Component for this Fragment
     */
    @Override
    public StaticDistributionExerciseFragmentComponent getFragmentComponent() {
        // Builds a new component on every call, joining the activity's component with a module
        // that holds this fragment.
        return DaggerStaticDistributionExerciseFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .staticDistributionExerciseFragmentModule(
                        new StaticDistributionExerciseFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        // Fills the fields marked @Inject after the base class has done its own injection.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentStaticDistributionExerciseBinding binding = DataBindingUtil.bind(view);
        // One view model serves both workout layouts, so whichever orientation is shown reads the
        // same workout values.
        StaticDistributionViewModel viewModel = new StaticDistributionViewModel();

        binding.setViewmodel(viewModel);
        binding.fsdeWorkoutHorizontal.setViewmodel(viewModel.workoutViewModel);
        binding.fsdeWorkoutVertical.setViewmodel(viewModel.workoutViewModel);

        // Stored before the base onViewCreated runs; switchViewType later casts
        // getViewDataBinding() back to this binding type.
        setViewDataBinding(binding);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        // The research-mode default comes from a string resource through Boolean.valueOf, so any
        // default text other than true, ignoring case, gives false.
        super.initializeUI(viewDataBinding);

        // Update the mode according to the preferences
        deviceCoordinator.setResearchMode(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean(getContext().getString(R.string.pref_research_mode_key),
                        Boolean.valueOf(getContext().getString(R.string.pref_research_mode_default))));

        // The presenter gets all three collaborators before its initializeUI call.
        presenter.setExerciseFlowController(exerciseFlowController);
        presenter.setDeviceCoordinator(deviceCoordinator);
        presenter.setProtocol(protocol);
        presenter.initializeUI();
    }

    /**
     * Returns the title for the fragment.
     *
     * @param context The current context
     *
     * @return Returns the title.
     */
    @Override
    public CharSequence getTitle(Context context) {
        // Resolves the current exercise template's title as a string resource; protocol must
        // already be set or this throws.
        return UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context);
    }

    /**
     * Returns the subtitle for the fragment.
     *
     * @param context The current context
     *
     * @return Returns the subtitle.
     */
    @Override
    public CharSequence getSubtitle(Context context) {
        return UserHelper.instance().formatUserOrNull();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both handled items still fall through to super.onOptionsItemSelected, whose result is
        // returned for every item.
        switch(id) {
            case R.id.mem_help: presenter.displayInstructions(); break;

            case R.id.mem_devices: restartBluetooth(); break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * With both plates present and neither READY, both are invalidated at once; if either is
     * READY, the user is asked first and both are invalidated only on yes. If a plate is missing,
     * any plate that is present is disconnected and both plate types are prepared again. For
     * example, left READY and right null disconnects left without a dialog and prepares both.
     */
    private void restartBluetooth() {
        AKforceDevice pl = exerciseFlowController.getPlateLeft(),
                pr = exerciseFlowController.getPlateRight();

        if (pl != null && pr != null) {
            if (!pl.is(BleDeviceState.READY) && !pr.is(BleDeviceState.READY)) {
                pl.invalidate();
                pr.invalidate();
            } else {
                // Both observing and subscribing use the main thread; an error from the dialog is
                // only logged, and the devices are left untouched.
                dialogUtils.getQuestionDialog(R.string.dialog_title_warning, R.string.dialog_device_warning_alreadyConnected)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(userWantsToDisconnectDevices -> {
                            if (userWantsToDisconnectDevices) {
                                pl.invalidate();
                                pr.invalidate();
                            }
                        }, throwable -> Log.w(TAG, "question dialog", throwable));
            }
        } else {
            if (pl != null) {
                pl.disconnect();
            }
            if (pr != null) {
                pr.disconnect();
            }

            deviceCoordinator.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT));
        }
    }

    /**
     * Switches the displayed view according to the specified type.
     *
     * @param type The type of view to displayed, identified by a ActivityViewType instance.
     */
    public void switchViewType(final ActivityViewType type) {
        // The cast needs the binding stored in onViewCreated, so this must not run before the view
        // exists.
        FragmentStaticDistributionExerciseBinding binding = (FragmentStaticDistributionExerciseBinding) getViewDataBinding();

        switch (type) {
            case CONFIGURATION:
                binding.fsdeConfigContainer.setVisibility(View.VISIBLE);
                binding.fsdeWorkoutHorizontal.fsdeWorkoutContainer.setVisibility(View.GONE);
                binding.fsdeWorkoutVertical.fsdeWorkoutContainer.setVisibility(View.GONE);
                binding.fsdeResultsContainer.setVisibility(View.GONE);
                break;

            // Only the container for the presenter's orientation is shown; the other one is not
            // hidden here, and it stays gone if the last switch was CONFIGURATION or RESULTS. Any
            // orientation other than HORIZONTAL selects the vertical container.
            case WORKOUT:
                binding.fsdeConfigContainer.setVisibility(View.GONE);
                (presenter.getWorkoutOrientation() == OrientationType.HORIZONTAL ?
                        binding.fsdeWorkoutHorizontal.fsdeWorkoutContainer :
                        binding.fsdeWorkoutVertical.fsdeWorkoutContainer)
                        .setVisibility(View.VISIBLE);
                binding.fsdeResultsContainer.setVisibility(View.GONE);
                break;

            case RESULTS:
                binding.fsdeConfigContainer.setVisibility(View.GONE);
                binding.fsdeWorkoutHorizontal.fsdeWorkoutContainer.setVisibility(View.GONE);
                binding.fsdeWorkoutVertical.fsdeWorkoutContainer.setVisibility(View.GONE);
                binding.fsdeResultsContainer.setVisibility(View.VISIBLE);
                break;
        }

        // Every switch returns the scroll view to the top.
        binding.fsdeScrollView.scrollTo(0, 0);
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public void onDetach() {
        // The presenter is disposed before the base detach runs.
        presenter.dispose();

        super.onDetach();
    }

    @Override
    public int getMenuId() {
        return R.menu.fragment_meter_exercise_menu;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_static_distribution_exercise;
    }
}
