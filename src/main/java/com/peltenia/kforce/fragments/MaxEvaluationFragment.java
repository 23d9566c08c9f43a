/*
 * Runs one max-force evaluation exercise on a pair of left and right force plates. The protocol
 * comes from the fragment arguments, and the controls, results table, device bindings and flow
 * controller are set up once the view exists. A start/stop button drives the injected flow
 * controller. Its force, repetition-finished, exercise-finished and message streams update a
 * meter, the table, sounds and overlay signals on the main thread. The field currentDataTable is
 * shared state: it is set only while a run is in progress, and it gates table refreshes and the
 * already-running check. Device streams from the coordinator hand the plates to the controller and
 * keep each side's status text and battery icon current; disposeSubject ends those subscriptions
 * when the fragment is destroyed.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceConnection;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.dagger.components.fragments.DaggerMaxEvaluationFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.MaxEvaluationFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.MaxEvaluationFragmentModule;
import com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding;
import com.peltenia.kforce.databinding.FragmentMaxEvaluationBinding;
import com.peltenia.kforce.db.DbFactory;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.presenters.ExerciseControlsPresenter;
import com.peltenia.kforce.presenters.MaxEvaluationPresenter;
import com.peltenia.kforce.presenters.OverflowSignallingPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.services.dataFlow.MaxEvaluationFlowController;
import com.peltenia.kforce.services.sound.SoundEffects;
import com.peltenia.kforce.services.sound.SoundType;
import com.peltenia.kforce.utils.BatteryIconCalculator;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.components.ExerciseDataTableComponent;
import com.peltenia.kforce.views.viewmodels.ExerciseControlsViewModel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Fragment to manage the Max Evaluation exercise
 */
public class MaxEvaluationFragment extends BaseFragment<MaxEvaluationFragmentComponent> {

    /**
     * These fields are filled by MaxEvaluationFragment_MembersInjector during
     * injectDaggerDependencies. They are protected rather than private so that the injector, in
     * the same package, can assign them directly.
     */
    @SuppressWarnings({"WeakerAccess"})
    @Inject protected MaxEvaluationFlowController exerciseFlowController;
    @Inject protected DeviceCoordinator deviceCoordinator;
    @Inject protected MaxEvaluationPresenter maxEvaluationPresenter;
    @Inject protected DialogUtils dialogUtils;


    /**
     * newInstance stores the wrapped protocol in a Bundle under this key. handleArguments and
     * handleSavedInstanceState both read the protocol back from this same key.
     */
    private static final String ARG_PROTOCOL = "ARG_PROTOCOL";

    public static final String TAG = "MaxEvaluationFragment";

    /**
     * Emitting on this subject ends every subscription built with takeUntil(disposeSubject).
     * onDestroy emits once, before it stops the controller.
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();
    /**
     * Both presenters are created with the fragment but are only wired to their views later, in
     * initExerciseControls and initializeUI.
     */
    private final ExerciseControlsPresenter exerciseControlsPresenter = new ExerciseControlsPresenter();
    private final OverflowSignallingPresenter overflowSignallingPresenter = new OverflowSignallingPresenter();

    /**
     * exerciseTemplate, exercise, isConfigurable, protocol and exerciseConfig are assigned
     * together in setProtocol from the protocol's current exercise. soundEffects is created at the
     * end of initializeUI and released in onDestroy.
     */
    private ExerciseTemplate exerciseTemplate;
    private Excercise exercise;
    private SoundEffects soundEffects;
    private boolean isConfigurable;
    private Protocol protocol;
    private ExerciseConfig exerciseConfig;

    /**
     * The single results table, created in initDataTables for BodyPartSide.NONE. The start, stop,
     * reset and disconnect handling all act on this instance.
     */
    private ExerciseDataTableComponent exerciseDataTableComponent;

    /**
     * Points at exerciseDataTableComponent from start until stop, reset, exercise finish or
     * disconnect, and is null otherwise. Force updates refresh it only while it is set, and
     * checkAndWarnForExerciseRunning treats a non-null value as a run in progress.
     */
    private ExerciseDataTableComponent currentDataTable;

    /**
     * create an instance of the fragment with arguments to pass to it
     * @param protocol the protocol whose current exercise is evaluated
     * @return the instance of the fragment
     */
    public static MaxEvaluationFragment newInstance(Protocol protocol) {
        // The protocol has to be wrappable by Parceler to travel in the arguments Bundle. The
        // fragment holds no reference to it until setProtocol runs from handleArguments.
        MaxEvaluationFragment fragment = new MaxEvaluationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROTOCOL, Parcels.wrap(protocol));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // setProtocol dereferences the unwrapped value at once, so the bundle must hold a protocol
        // that has a current exercise.
        setProtocol(Parcels.unwrap(bundle.getParcelable(ARG_PROTOCOL)) );
    }

    @Override
    public void handleSavedInstanceState(Bundle savedInstanceState) {
        // Uses the same restore path as handleArguments, but reads from the saved-state bundle.
        setProtocol(Parcels.unwrap(savedInstanceState.getParcelable(ARG_PROTOCOL)) );
    }

    /**
     * Builds the Dagger component of this fragment
     * @return the fragment component
     */
    @Override
    public MaxEvaluationFragmentComponent getFragmentComponent() {
        // Builds a new component on every call, combining the activity component with a module
        // that receives this fragment.
        return DaggerMaxEvaluationFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .maxEvaluationFragmentModule(new MaxEvaluationFragmentModule(this))
                .build();
    }

    /**
     * Injects the Dagger dependencies of this fragment
     */
    @Override
    public void injectDaggerDependencies() {
        // Base-class injection runs first. inject(this) then fills the flow controller,
        // coordinator, presenter and dialog helper that initializeUI and the click handlers depend
        // on.
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }


    /**
     * Bind the view to the presenter
     * @param view Root {@link View} of the fragment
     * @param savedInstanceState saved fragment state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is stored before the base onViewCreated call. Later getViewDataBinding()
        // calls, such as those in initExerciseControls, updateDeviceStatus and
        // updateExerciseConfig, read this stored binding.
        FragmentMaxEvaluationBinding viewDataBinding = DataBindingUtil.bind(view);
        viewDataBinding.setPresenter(maxEvaluationPresenter);
        setViewDataBinding(viewDataBinding);

        super.onViewCreated(view,savedInstanceState);
    }

    /**
     * Perform the actual UI Initialisation for the MaxEvaluation fragment
     *
     * @param binding {@link com.peltenia.kforce.databinding.FragmentMaxEvaluationBinding} of the fragment
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void initializeUI(ViewDataBinding binding) {
        // The controls and the results table are set up before initBindings, whose subscribers
        // refresh them, and initExercise runs after those subscriptions exist. The presenter then
        // receives isConfigurable and exerciseConfig as set by setProtocol, and soundEffects is
        // created last, from the root view's context.
        super.initializeUI(binding);

        FragmentMaxEvaluationBinding fragmentMaxEvaluationBinding = (FragmentMaxEvaluationBinding) binding;
        initExerciseControls();
        initDataTables( BodyPartSide.NONE, fragmentMaxEvaluationBinding.singleDataTable);
        initBindings(fragmentMaxEvaluationBinding);
        initExercise();
        overflowSignallingPresenter.init(fragmentMaxEvaluationBinding.fmeOveflowSignals);
        maxEvaluationPresenter.initializeUI();
        maxEvaluationPresenter.allowConfiguration(isConfigurable);
        maxEvaluationPresenter.setExerciseConfig(exerciseConfig);
        soundEffects = new SoundEffects(fragmentMaxEvaluationBinding.getRoot().getContext() );
    }

    @SuppressWarnings("deprecation")
    private void initExercise(){

        // The controller receives the context, the device coordinator and the Realm-backed
        // database before initNewExercise hands it the exercise taken from the protocol.
        exerciseFlowController.init(getContext(),deviceCoordinator,DbFactory.get(RealmDb.class));
        exerciseFlowController.initNewExercise(exercise);

    }

    @SuppressWarnings({"deprecation"})
    private void initExerciseControls() {
        // A fresh view model is attached before the presenter's init so that the controls have
        // state to bind to. The primary button starts in its Start form, with exercise info and
        // both post-exercise actions hidden.
        FragmentMaxEvaluationBinding fragmentMaxEvaluationBinding = (FragmentMaxEvaluationBinding) getViewDataBinding();
        fragmentMaxEvaluationBinding.fmeControls.setViewmodel(new ExerciseControlsViewModel());

        exerciseControlsPresenter.init(fragmentMaxEvaluationBinding.fmeControls);

        exerciseControlsPresenter.setupPrimaryButton(getString(R.string.exercise_actions_start), ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp) );
        exerciseControlsPresenter.hideExerciseInfo();
        exerciseControlsPresenter.togglePostExercisePrimaryActionVisibility(false);
        exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(false);

        // The primary button branches on exerciseFlowController.isActive(): when idle it starts a
        // run, otherwise it stops one. Starting runs three checks in order: a valid form, both
        // plates ready, and no table marked as running. The first failing check returns without
        // changing anything; only the device and running checks show a toast.
        exerciseControlsPresenter.primaryActionClick.subscribe(aVoid -> {

            if (!exerciseFlowController.isActive()) {
                if( !maxEvaluationPresenter.validateForm() ) return;
                if( !checkAndWarnForConnectedDevice() ) return;
                if( !checkAndWarnForExerciseRunning() ) return;

                // Copies the entered repetitions, work time, pause time and target into
                // exerciseConfig before the run begins.
                updateExerciseConfig();
                // START
                exerciseControlsPresenter.setupPrimaryButton("Stop", ContextCompat.getDrawable(getContext(), R.drawable.ic_stop_black_24dp));

                // initialize table.
                currentDataTable = exerciseDataTableComponent;
                // currentDataTable, assigned just above, marks the run as in progress and lets
                // force updates refresh the table. The table is then cleared and bound to the
                // controller's exercise before beginReps starts the repetitions.
                exerciseDataTableComponent.reset();
                exerciseDataTableComponent.setExcercise(exerciseFlowController.getExercise());
                exerciseDataTableComponent.refresh();
                exerciseFlowController.beginReps();
                // The meter's target force comes from the presenter's targetKilos text parsed as a
                // float, so "42.5" sets 42.5. Text that is not a number makes parseFloat throw
                // NumberFormatException here.
                fragmentMaxEvaluationBinding.meter.setTargetForce(Float.parseFloat(maxEvaluationPresenter.targetKilos.get().toString()));
                displayMessage("Go");
            } else {
                // STOP
                if( !checkAndWarnForConnectedDevice() ) return;
                // Stopping also requires both plates to be ready. It restores the Start button,
                // zeroes the meter and stops the controller. It then refreshes the table once more
                // and clears currentDataTable so that later force updates no longer touch it.
                exerciseControlsPresenter.setupPrimaryButton(getString(R.string.exercise_actions_start), ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
                fragmentMaxEvaluationBinding.meter.setValue(0f);
                exerciseFlowController.stopReps();
                exerciseDataTableComponent.refresh();
                currentDataTable = null;
                displayMessage("Stop");
            }

        });

        exerciseControlsPresenter.setupSecondaryButton("Reset", ContextCompat.getDrawable(getContext(), R.drawable.ic_replay_black_24dp) );
        // Reset is refused when the plates are not ready or a run is active. Otherwise the table
        // is detached from its exercise and cleared, and the controller resets repetitions for the
        // table's body part side, which initDataTables set to NONE.
        exerciseControlsPresenter.secondaryButtonClick.subscribe(aVoid -> {
            if( !checkAndWarnForConnectedDevice() ) return;
            if( exerciseFlowController.isActive() ){
                displayMessage("Cannot Reset while working");
                return;
            }
            exerciseDataTableComponent.setExcercise(null);
            exerciseDataTableComponent.reset();
            currentDataTable = null;
            exerciseFlowController.resetReps(exerciseDataTableComponent.getBodyPartSide() );
            displayMessage("Reset");
        });

        //next exercise button
        exerciseControlsPresenter.nextExerciseButton.subscribe(aVoid -> {
            // Pops this fragment from the parent before pushing the next one. The new fragment is
            // built by ExerciseFragmentFactory from the same protocol object and RealmDb.
            popFragmentFromParent();
            pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, RealmDb.class));
        });

    }


    /**
     * All status feedback in this fragment goes through this short toast; some callers pass
     * resolved string resources and others pass literal text.
     */
    private void displayMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Subscribes the UI to the flow controller's streams and to the device coordinator, then sets
     * both indicators to their searching state. Only after that does it ask the coordinator to
     * prepare both plates, so device events that follow prepareDevices find the subscriptions in
     * place.
     */
    @SuppressWarnings("deprecation")
    private void initBindings(FragmentMaxEvaluationBinding fragmentMaxEvaluationBinding) {

        // force ...
        exerciseFlowController.getForceSubject()
                .throttleLast(5, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> {
                    // throttleLast thins the force samples to the latest value in each 5 ms
                    // window, which is at most about 200 meter updates per second.
                    // onBackpressureDrop discards values the main thread cannot take yet. The
                    // table is refreshed only during a run, when currentDataTable is set.
                    fragmentMaxEvaluationBinding.meter.setValue(f.floatValue());
                    if( currentDataTable != null ) currentDataTable.refresh();
                }, Throwable::printStackTrace);

        exerciseFlowController.getRepFinishedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( excercise -> {
                    // At the end of each repetition the meter is zeroed, the running table is
                    // refreshed and a repetition sound plays. The refresh goes through
                    // currentDataTable, which is set at start, and the sound uses soundEffects.
                    fragmentMaxEvaluationBinding.meter.setValue(0f);
                    currentDataTable.refresh();
                    soundEffects.play(SoundType.REPETITION_FINISHED);
                }, Throwable::printStackTrace);

        exerciseFlowController.getExerciseFinishedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( excercise -> {
                    // When the whole exercise finishes, the run marker is cleared, the secondary
                    // Reset action is hidden and the primary button turns into a disabled finished
                    // state, so neither button remains to restart this exercise.
                    fragmentMaxEvaluationBinding.meter.setValue(0f);
                    currentDataTable = null;
                    exerciseControlsPresenter.toggleSecondaryActionVisibility(false);
                    exerciseControlsPresenter.setupPrimaryButton(getString(R.string.exercise_actions_exercisefinished), ContextCompat.getDrawable(getContext(), R.drawable.ic_done_black_24dp));
                    exerciseControlsPresenter.disablePrimaryAction();
                    soundEffects.play(SoundType.EXERCISE_FINISHED);

                    // Single-exercise protocols show nothing more. Otherwise the next exercise is
                    // announced with the protocol title, the next exercise, its position as the
                    // current ordinal plus one, and the total. If there is no next exercise, a
                    // protocol-finished toast appears instead.
                    if (!protocol.hasSingleExercise()) {
                        if (protocol.hasNextExercise()) {
                            exerciseControlsPresenter.displayNextExercise(
                                    protocol.title,
                                    protocol.peekNextExercise(),
                                    protocol.getCurrentExerciseOrdinal() + 1,
                                    protocol.totalExercises());
                        } else {
                            displayMessage(getContext().getString(R.string.protocol_finished));
                        }
                    }
                }, Throwable::printStackTrace);

        // Controller messages appear in the overflow signal area for 4000 ms each, and the
        // subscription ends once disposeSubject emits.
        exerciseFlowController.getMessageSubject()
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( message -> overflowSignallingPresenter.display(message.messageRes, 4000L), Throwable::printStackTrace);
        // onBackpressureBuffer keeps every device announcement instead of dropping any while the
        // main thread is busy.
        deviceCoordinator.newDeviceSubject
                .takeUntil(disposeSubject)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> {

                    // The cast assumes every announced device is an AKforceDevice. Left and right
                    // plates are handed to the controller; devices of other types are not assigned
                    // but still get state and battery subscriptions.
                    AKforceDevice kforceDevice = (AKforceDevice) device;

                    if( kforceDevice.getDeviceType().equals( BluetoothDeviceType.PLATES_LEFT ) )
                        exerciseFlowController.setPlateLeft(kforceDevice);
                    else if( kforceDevice.getDeviceType().equals( BluetoothDeviceType.PLATES_RIGHT ))
                        exerciseFlowController.setPlateRight(kforceDevice);

                    // State changes are throttled to one per 100 ms. startWith puts the device's
                    // current state first, so the side's indicator updates as soon as the
                    // subscription is made. Because startWith comes after observeOn, that first
                    // value arrives on the subscribing thread, which here is the main thread.
                    kforceDevice.stateSubject
                            .takeUntil(disposeSubject)
                            .throttleLast(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .startWith(kforceDevice.getState())
                            .subscribe(bleDeviceState -> {
                                BluetoothDeviceConnection bdc = BleDeviceState.toBluetoothDeviceConnection(bleDeviceState, getContext());
                                updateDeviceStatus(device.getDeviceType(), bdc );
                            }, Throwable::printStackTrace);

                    kforceDevice.batterySubject
                            .takeUntil(disposeSubject)
                            .throttleLast(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(level -> {
                                // Battery levels are limited to one per second. The first level
                                // for a side makes that side's icon visible; after that only the
                                // image changes, as chosen by BatteryIconCalculator for the level.
                                if( device.getDeviceType().equals( BluetoothDeviceType.PLATES_LEFT )){
                                    if (fragmentMaxEvaluationBinding.batteryLeft.getVisibility() != View.VISIBLE) {
                                        fragmentMaxEvaluationBinding.batteryLeft.setVisibility(View.VISIBLE);
                                    }
                                    fragmentMaxEvaluationBinding.batteryLeft.setImageResource(BatteryIconCalculator.getIcon(level));
                                } else if( device.getDeviceType().equals( BluetoothDeviceType.PLATES_RIGHT )){
                                    if (fragmentMaxEvaluationBinding.batteryRight.getVisibility() != View.VISIBLE) {
                                        fragmentMaxEvaluationBinding.batteryRight.setVisibility(View.VISIBLE);
                                    }
                                    fragmentMaxEvaluationBinding.batteryRight.setImageResource(BatteryIconCalculator.getIcon(level));
                                }
                            });

                }, Throwable::printStackTrace);

        // The loading indicator follows the coordinator's scanning flag for as long as
        // disposeSubject has not emitted.
        setupScanningIndicatorBinding(fragmentMaxEvaluationBinding);

        // Both sides start as searching, with their battery icons hidden, until the first state
        // and battery values arrive.
        fragmentMaxEvaluationBinding.indicatorTextViewLeft.setText("L: " + getContext().getString(R.string.device_searching));
        fragmentMaxEvaluationBinding.indicatorTextViewRight.setText("R: " + getContext().getString(R.string.device_searching));
        fragmentMaxEvaluationBinding.batteryLeft.setVisibility(View.INVISIBLE);
        fragmentMaxEvaluationBinding.batteryRight.setVisibility(View.INVISIBLE);

        // Both plate types are requested in a single call; restartBluetooth repeats the same
        // request when a plate is missing.
        deviceCoordinator.prepareDevices( Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT) );

    }

    private void setupScanningIndicatorBinding( FragmentMaxEvaluationBinding fragmentMaxEvaluationBinding ){
        deviceCoordinator.getScanningForDevicesSubject()
                .takeUntil(disposeSubject)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isScanning ->
                        {
                            // INVISIBLE rather than GONE hides the indicator while keeping its
                            // space in the layout, so nothing shifts when scanning starts or
                            // stops.
                            if (isScanning) {
                                fragmentMaxEvaluationBinding.vdsLoadingIndicator.setVisibility(View.VISIBLE);
                            } else {
                                fragmentMaxEvaluationBinding.vdsLoadingIndicator.setVisibility(View.INVISIBLE);
                            }
                        },
                        Throwable::printStackTrace);
    }

    /**
     * Runs for every device state value and updates that side's status text first. If a device
     * reports DISCONNECTED during an active run, it repeats the Stop button's steps, without the
     * Stop button's readiness check, and also hides both battery icons.
     */
    private void updateDeviceStatus(BluetoothDeviceType deviceType, BluetoothDeviceConnection deviceConnection) {
        FragmentMaxEvaluationBinding fragmentMaxEvaluationBinding = (FragmentMaxEvaluationBinding) getViewDataBinding();

        if( deviceType.equals(BluetoothDeviceType.PLATES_LEFT))
            fragmentMaxEvaluationBinding.indicatorTextViewLeft.setText("L: " + deviceConnection.getMessage());
        else if( deviceType.equals(BluetoothDeviceType.PLATES_RIGHT))
            fragmentMaxEvaluationBinding.indicatorTextViewRight.setText("R: " + deviceConnection.getMessage());

        if (deviceConnection.getStatus() == BluetoothDeviceConnection.Status.DISCONNECTED
                && exerciseFlowController.isActive()) {
            exerciseControlsPresenter.setupPrimaryButton(getString(R.string.exercise_actions_start), ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
            fragmentMaxEvaluationBinding.meter.setValue(0f);
            exerciseFlowController.stopReps();
            exerciseDataTableComponent.refresh();
            currentDataTable = null;
            fragmentMaxEvaluationBinding.batteryLeft.setVisibility(View.INVISIBLE);
            fragmentMaxEvaluationBinding.batteryRight.setVisibility(View.INVISIBLE);
            displayMessage("Device disconnected");
        }

        // The warning stays shown while any assigned plate is getting ready. The first state event
        // after no assigned plate is in that state hides it.
        if(
                (exerciseFlowController.getPlateLeft() != null && exerciseFlowController.getPlateLeft().isGettingReady()) ||
                (exerciseFlowController.getPlateRight() != null && exerciseFlowController.getPlateRight().isGettingReady())
                ) {
            overflowSignallingPresenter.display(getString(R.string.device_warn_gettingReady), R.drawable.ic_undo_black_24dp, DeviceType.PLATES.icon, -1L);
        } else {
            overflowSignallingPresenter.hide();
        }

    }

    @Override
    public CharSequence getTitle(Context context) {
        // The title follows the protocol's current exercise template, resolved as a string
        // resource against the given context, so setProtocol must have run before this is called.
        return UiUtils.resolveStringResource(protocol.getCurrentExercise().getExerciseTemplate().getTitle(), context);
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        return UserHelper.instance().formatUserOrNull();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the base implementation, and its result is
        // returned for every item.
        switch(item.getItemId()) {
            case R.id.mem_devices:
                restartBluetooth();
                break;
            case R.id.mem_help:
                maxEvaluationPresenter.displayInstructions();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     *  tell the user that a device is not yet connected.
     * @return true if both devices connected
     */
    private boolean checkAndWarnForConnectedDevice() {
        // Both plates must report ready; otherwise a toast is shown and the caller aborts.
        if( exerciseFlowController.areBothDevicesReady() ) return true;
        displayMessage( "Device is not connected");
        return false;
    }

    private boolean checkAndWarnForExerciseRunning(){
        // A non-null currentDataTable means a run is still marked as active, even when the
        // controller reports that it is inactive.
        if( currentDataTable == null ) return true;
        displayMessage("An exercise is already running");
        return false;
    }


    private void initDataTables(BodyPartSide side, ComponentExerciseDataTableBinding tableBinding) {

        // Binds the included table layout, creates the component and ties it to the binding, then
        // sets up three column headers: repetition, max force and percentage. The new component
        // replaces exerciseDataTableComponent, so calling this again would discard the previous
        // table.
        FragmentMaxEvaluationBinding binding = (FragmentMaxEvaluationBinding) getViewDataBinding();

        ComponentExerciseDataTableBinding componentExerciseDataTableBinding = DataBindingUtil.bind(tableBinding.getRoot());
        exerciseDataTableComponent = new ExerciseDataTableComponent(componentExerciseDataTableBinding);
        tableBinding.setComponent(exerciseDataTableComponent);
        exerciseDataTableComponent.setBodyPartSide(side);
        exerciseDataTableComponent.initialize(
                R.string.dataTable_header_repetition,
                R.string.dataTable_header_maxForce,
                R.string.dataTable_header_percentage);

    }

    private void restartBluetooth() {
        // restart bluetooth - asks for confirmation when a plate is already connected
        AKforceDevice plateLeft = exerciseFlowController.getPlateLeft();
        AKforceDevice plateRight = exerciseFlowController.getPlateRight();

        // With a plate missing there is nothing to confirm. Any plate that is present is disposed,
        // and both types are prepared again from scratch.
        if (plateLeft == null || plateRight == null) {
            if( plateLeft != null ) plateLeft.dispose();
            if( plateRight != null ) plateRight.dispose();
            deviceCoordinator.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT));
            return;
        }
        // When both plates exist and at least one is READY, invalidation waits for a confirmation
        // dialog. A negative answer keeps both plates, and dialog errors are only logged. If
        // neither plate is READY, both are invalidated without asking.
        if (plateLeft.is(BleDeviceState.READY ) || plateRight.is(BleDeviceState.READY )) {

            dialogUtils.getQuestionDialog(R.string.dialog_title_warning,
                    R.string.dialog_device_warning_alreadyConnected
            ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(choice -> {
                        if (choice) {
                            plateLeft.invalidate();
                            plateRight.invalidate();
                        }
                    }, error -> Log.w(TAG, "question dialog", error));
            return;
        }
        plateLeft.invalidate();
        plateRight.invalidate();
    }

    private void updateExerciseConfig(){

        // Overwrites the configuration through the realmSet$ accessors with the entered form
        // values. Non-numeric text makes Integer.parseInt or Float.parseFloat throw
        // NumberFormatException; the start handler calls validateForm before this runs.
        FragmentMaxEvaluationBinding binding = (FragmentMaxEvaluationBinding) getViewDataBinding();
        // update the exercise config (now the entered values)
        exerciseConfig.realmSet$repetitions( Integer.parseInt(binding.numberOfRepetitions.getText().toString() ));
        exerciseConfig.realmSet$duration( Integer.parseInt(binding.workTimeText.getText().toString() ));
        exerciseConfig.realmSet$rest( Integer.parseInt(binding.pauseTimeText.getText().toString() ));
        exerciseConfig.realmSet$targetKg( Float.parseFloat(binding.targetKiloText.getText().toString() ));

    }

    @Override
    public int getMenuId() {
        return R.menu.fragment_meter_exercise_menu;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_max_evaluation;
    }

    @Override
    public void onDestroy() {
        // Ends the takeUntil subscriptions first, then stops reps and releases the plates, then
        // releases the sound player created in initializeUI.
        disposeSubject.onNext(null);
        exerciseFlowController.stopReps();
        exerciseFlowController.releasePlates();
        soundEffects.dispose();
        super.onDestroy();
    }

    public ExerciseTemplate getExerciseTemplate() { return exerciseTemplate; }

    /**
     * Derives all exercise state from the protocol's current exercise at the moment of the call. A
     * later change to the protocol's current exercise is not reflected until this runs again. The
     * protocol and its current exercise must both be non-null.
     */
    public void setProtocol(Protocol protocol){
        this.protocol = protocol;
        this.exercise = protocol.getCurrentExercise();
        this.exerciseTemplate = exercise.getExerciseTemplate();
        this.isConfigurable = exerciseTemplate.isConfigurable;
        this.exerciseConfig = exercise.getConfiguration();
    }

}
