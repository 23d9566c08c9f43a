/*
 * Hosts the balance test screen around a Protocol that travels in the arguments bundle.
 * newInstance wraps the protocol, and handleArguments or handleSavedInstanceState unwraps it into
 * the protocol field. onViewCreated binds the layout, gives the presenter to the binding and
 * creates the two empty spinner adapters. initializeUI then sets research mode from preferences
 * and hands the flow controller, device coordinator and protocol to the presenter before starting
 * it. Menu items and detach are forwarded to the presenter, and getters expose the injected
 * helpers and adapters.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.dagger.components.fragments.BalanceTestingFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.DaggerBalanceTestingFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.BalanceTestingFragmentModule;
import com.peltenia.kforce.databinding.FragmentBalanceTestingBinding;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.presenters.BalanceTestingPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.services.balanceTesting.BalanceTestingFlowController;
import com.peltenia.kforce.utils.BatteryIconCalculator;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.utils.UiUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Leg-stability game on a left and a right plate. The protocol for the exercise comes in through
 * the arguments bundle.
 */
public class BalanceTestingFragment extends BaseFragment<BalanceTestingFragmentComponent> {

    public static final String TAG = "BalanceTestingFragment";
    /**
     * The same key is read from the arguments bundle and from the saved state bundle.
     */
    private final static String ARG_PROTOCOL = "ARG_PROTOCOL";

    @Inject protected BalanceTestingFlowController exerciseFlowController;
    @Inject protected DeviceCoordinator deviceCoordinator;
    @Inject protected BalanceTestingPresenter balanceTestingPresenter;
    @Inject protected DialogUtils dialogUtils;

    /**
     * Null until one of the two bundle handlers runs; getTitle dereferences it, so it must be set
     * before the title is asked for.
     */
    private Protocol protocol;

    /**
     * Filled by the presenter; their item order is the enum order of Difficulty and BalancePattern.
     */
    private ArrayAdapter<String> difficultyAdapter;
    private ArrayAdapter<String> patternAdapter;

    public static BalanceTestingFragment newInstance(final Protocol protocol) {
        BalanceTestingFragment fragment = new BalanceTestingFragment();

        Bundle bundle = new Bundle();
        // Parcels.wrap makes the Protocol storable in a Bundle; handleArguments reverses it with
        // Parcels.unwrap.
        bundle.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // unwrap is generic, so the cast names the type the key was stored with.
        setProtocol((Protocol) Parcels.unwrap(arguments.getParcelable(ARG_PROTOCOL)));
    }

    @Override
    public void handleSavedInstanceState(Bundle savedInstanceState) {
        setProtocol((Protocol) Parcels.unwrap(savedInstanceState.getParcelable(ARG_PROTOCOL)));
    }

    @Override
    public BalanceTestingFragmentComponent getFragmentComponent() {
        // The component combines the activity component with a module built around this fragment.
        return DaggerBalanceTestingFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .balanceTestingFragmentModule(new BalanceTestingFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        // Base class injection runs first; the fragment's own component then fills the four fields
        // declared here.
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentBalanceTestingBinding binding = DataBindingUtil.bind(view);
        // Given to the binding so layout expressions can reach the presenter.
        binding.setPresenter(balanceTestingPresenter);

        // Both spinners share one item layout and start empty.
        difficultyAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_difficulty_item);
        patternAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_difficulty_item);
        binding.difficultySpinner.setAdapter(difficultyAdapter);
        binding.patternSpinner.setAdapter(patternAdapter);

        // Stored before super.onViewCreated so getViewDataBinding already returns it for the rest
        // of the view setup.
        setViewDataBinding(binding);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The research mode default comes from a string resource through Boolean.valueOf, so any text
     * other than "true" in any letter case makes the default false.
     */
    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);

        // Update the mode according to the preferences
        deviceCoordinator.setResearchMode(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean(getContext().getString(R.string.pref_research_mode_key),
                        Boolean.valueOf(getContext().getString(R.string.pref_research_mode_default))));

        // The presenter reads all three in initializeUI.
        balanceTestingPresenter.setExerciseFlowController(exerciseFlowController);
        balanceTestingPresenter.setDeviceCoordinator(deviceCoordinator);
        balanceTestingPresenter.setProtocol(protocol);
        // Runs after the three setters, because the presenter's setup depends on them.
        balanceTestingPresenter.initializeUI();
    }

    @Override
    public CharSequence getTitle(Context context) {
        // Title string resource of the current exercise's template, resolved with the given
        // context.
        return UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context);
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        // Formatted current user, or null.
        return UserHelper.instance().formatUserOrNull();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the base class, and its result is returned for
        // every item, handled here or not.
        switch (item.getItemId()) {
            case R.id.mem_help: balanceTestingPresenter.displayInstructions(); break;

            case R.id.mem_devices: balanceTestingPresenter.restartBluetooth(); break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the battery icon of the plate on its side once a level has arrived.
     */
    public void updateDeviceBattery(BluetoothDeviceType deviceType, byte level) {
        // Cast is valid only once onViewCreated has stored the binding.
        FragmentBalanceTestingBinding binding = (FragmentBalanceTestingBinding) getViewDataBinding();

        // Any device type other than the two plates leaves both icons unchanged.
        if (deviceType.equals(BluetoothDeviceType.PLATES_LEFT)) {
            binding.batteryLeft.setVisibility(View.VISIBLE);
            // The view becomes visible on the first reported level and stays visible afterwards.
            binding.batteryLeft.setImageResource(BatteryIconCalculator.getIcon(level));
        } else if (deviceType.equals(BluetoothDeviceType.PLATES_RIGHT)) {
            binding.batteryRight.setVisibility(View.VISIBLE);
            binding.batteryRight.setImageResource(BatteryIconCalculator.getIcon(level));
        }
    }

    public BalanceTestingFlowController getExerciseFlowController() {
        return exerciseFlowController;
    }

    public DeviceCoordinator getDeviceCoordinator() {
        return deviceCoordinator;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    public ArrayAdapter<String> getDifficultyAdapter() {
        return difficultyAdapter;
    }

    public ArrayAdapter<String> getPatternAdapter() {
        return patternAdapter;
    }

    /**
     * Changes only the field; the presenter received its protocol in initializeUI, so a later call
     * here does not reach it.
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public void onDetach() {
        // Ends the device streams and the flow controller before the base detach runs.
        balanceTestingPresenter.forceStop();
        // Runs after forceStop.
        super.onDetach();
    }

    @Override
    public int getMenuId() {
        return R.menu.fragment_meter_exercise_menu;
    }

    @Override
    public int getViewId() {
        // This layout must provide difficultySpinner, patternSpinner, batteryLeft and
        // batteryRight, since the binding code uses them.
        return R.layout.fragment_balance_testing;
    }
}
