/*
 * Runs a screen where a person splits force between a left and a right plate, moving through
 * configuration, workout and results views. setExerciseFlowController, setDeviceCoordinator and
 * setProtocol must all be called before initializeUI, which reads the template, the configuration
 * and both collaborators. initializeUI builds the components, then wires the devices, the
 * configuration controls, the exercise buttons and the flow controller's streams, and ends on the
 * configuration view. The primary button starts or stops an exercise, force readings become
 * percentages, a balance position and a success score, and state changes from the flow controller
 * switch views and play sounds. The device, scanning and flow controller streams end through
 * disposeSubject.
 */
package com.peltenia.kforce.presenters;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceConnection;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding;
import com.peltenia.kforce.databinding.FragmentStaticDistributionExerciseBinding;
import com.peltenia.kforce.db.DbFactory;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ActivityViewType;
import com.peltenia.kforce.fragments.ExerciseFragmentFactory;
import com.peltenia.kforce.fragments.ExerciseInstructionsDialogFragment;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.fragments.StaticDistributionExerciseFragment;
import com.peltenia.kforce.models.ActivityType;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Difficulty;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.RepeatabilityType;
import com.peltenia.kforce.services.ExerciseCreator;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.services.dataFlow.ExerciseFlowController;
import com.peltenia.kforce.services.dataFlow.StaticDistributionExerciseFlowController;
import com.peltenia.kforce.services.sound.SoundEffects;
import com.peltenia.kforce.services.sound.SoundType;
import com.peltenia.kforce.utils.BatteryIconCalculator;
import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;
import com.peltenia.kforce.views.components.DistributionComponent;
import com.peltenia.kforce.views.components.ExerciseDataTableComponent;
import com.peltenia.kforce.views.viewmodels.ExerciseControlsViewModel;
import com.peltenia.kforce.views.viewmodels.StaticDistributionWorkoutViewModel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Presenter class for the Controller <b>{@link StaticDistributionExerciseFragment}</b> that handles the logic for
 * the static distribution exercises
 *
 */

public class StaticDistributionExercisePresenter extends BasePresenter<StaticDistributionExerciseFragment, FragmentStaticDistributionExerciseBinding> {

    /**
     * Log tag used by every error and state log in this presenter.
     */
    private static final String TAG = StaticDistributionExercisePresenter.class.getSimpleName();

    /**
     * Created in the constructor and released in dispose; plays the repetition and exercise
     * finished sounds.
     */
    private final SoundEffects soundEffects;
    /**
     * Moves the balance indicator and holds its target distribution and difficulty; its view is
     * set in initializeUI according to orientation.
     */
    private final BalanceComponentPresenter balanceComponentPresenter;
    private final OverflowSignallingPresenter overflowSignallingPresenter;
    private final ExerciseControlsPresenter exerciseControlsPresenter;
    /**
     * Supplied through setExerciseFlowController before initializeUI. It owns the exercise state,
     * the plates and the force, state, interval, repetition and message streams.
     */
    public StaticDistributionExerciseFlowController exerciseFlowController;
    /**
     * Supplied through setDeviceCoordinator; it emits discovered plates and the scanning flag that
     * initDevices subscribes to.
     */
    private DeviceCoordinator deviceCoordinator;
    /**
     * Created in initializeUI; holds the target left and right split that the user edits, read by
     * updateExerciseConfig and the get*Distribution methods.
     */
    private DistributionComponent distributionComponent;
    /**
     * Rebuilt by initDataTables and filled in displayResutlsScreen from the flow controller's
     * exercise.
     */
    private ExerciseDataTableComponent exerciseDataTable;
    /**
     * Taken from the protocol's current exercise in setProtocol; its orientation picks the
     * horizontal or vertical workout layout throughout.
     */
    private ExerciseTemplate exerciseTemplate;

    /**
     * Settings of the current exercise, written back from the controls by updateExerciseConfig
     * before each start, and replaced whenever advanceSelfExercise swaps the exercise.
     */
    private ExerciseConfig exerciseConfig;

    private Excercise exercise;
    private Protocol protocol;

    /**
     * Copied from the template in setProtocol; initExerciseConfig uses it to enable or disable all
     * configuration controls.
     */
    private boolean isConfigurable;

    /**
     * Only the sound player and the three sub-presenters are made here; everything else arrives
     * through the setters and initializeUI.
     */
    public StaticDistributionExercisePresenter(BaseActivity activity, StaticDistributionExerciseFragment controller) {
        super(activity, controller);
        soundEffects = new SoundEffects(activity);
        overflowSignallingPresenter = new OverflowSignallingPresenter();
        balanceComponentPresenter = new BalanceComponentPresenter();
        exerciseControlsPresenter = new ExerciseControlsPresenter();
    }

    /**
     * One emission on this subject completes every stream that is chained with
     * takeUntil(disposeSubject).
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();
    public BindableCharSequence difficulty = new BindableCharSequence();

    @Override
    public void initializeUI() {

        FragmentStaticDistributionExerciseBinding binding = getViewDataBinding();


        // Needs exerciseTemplate, so setProtocol must have run before this method.
        distributionComponent = new DistributionComponent(
                getViewDataBinding()
                        .fsdeDistribution,
                        exerciseTemplate.getOrientationType()
        );

        // Loading and battery icons stay hidden until the scanning flag or a battery reading
        // arrives.
        binding.vdsLoadingIndicator.setVisibility(View.INVISIBLE);
        binding.batteryLeft.setVisibility(View.INVISIBLE);
        binding.batteryRight.setVisibility(View.INVISIBLE);

        overflowSignallingPresenter.init(binding.fsdeOveflowSignals);
        // Only the layout matching the template orientation drives the balance, the same choice
        // initFlowController and startExercise make for the workout view model.
        balanceComponentPresenter.setBalance(exerciseTemplate.getOrientationType() == OrientationType.HORIZONTAL ? binding.fsdeWorkoutHorizontal.fsdeBalance : binding.fsdeWorkoutVertical.fsdeBalance);

        binding.getViewmodel().workoutViewModel.durationIndicator.setRestSubtitle(R.string.component_durationIndicator_subtitle_rest);

        // Evaluations show their own activity title as the workout subtitle; every other activity
        // type is labelled as an exercise.
        if (exerciseTemplate.getActivityType().equals(ActivityType.EVALUATION)){
            binding.getViewmodel().workoutViewModel.durationIndicator.setWorkoutSubtitle(exerciseTemplate.getActivityType().title);
        }else{
            binding.getViewmodel().workoutViewModel.durationIndicator.setWorkoutSubtitle(ActivityType.EXERCISE.title);

        }

        // A single table with no body side holds the results for both plates together.
        initDataTables(BodyPartSide.NONE, binding.fsdeResultsTable);

        initDevices();
        // Must run before displayConfigurationScreen, because that method selects a spinner
        // position that only exists once this fills the adapter.
        initExerciseConfig();
        initExerciseControls();
        initFlowController();
        displayConfigurationScreen();

    }

    /**
     * Used at start-up and by the configure button: it writes the current configuration into the
     * controls and offers only the start action.
     */
    private void displayConfigurationScreen(){

        bindExerciseConfiguration(exerciseConfig);

        getFragment().switchViewType(ActivityViewType.CONFIGURATION);
        exerciseControlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_start), ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));

        exerciseControlsPresenter.displayPrimaryActionOnly();
    }

    /**
     * The primary button turns into stop; the primary click handler tells start from stop through
     * isActive, so the same button ends the run.
     */
    private void displayWorkoutScreen(){

        getFragment().switchViewType(ActivityViewType.WORKOUT);
        exerciseControlsPresenter.displayPrimaryActionOnly();
        exerciseControlsPresenter.setupPrimaryButton("Stop", ContextCompat.getDrawable(getContext(), R.drawable.ic_stop_black_24dp));

    }

    /**
     * Fills the results table from the flow controller's exercise and picks the follow-up. In a
     * multi-exercise protocol it offers the next exercise, passing the current ordinal plus one
     * with the total (ordinal 1 of 3 passes 2 and 3), or shows the finished message, and the
     * primary button becomes done. In a single-exercise protocol that may repeat, a fresh exercise
     * is prepared and start and configure are offered. A single exercise that cannot repeat only
     * switches the view, leaving the buttons as they were.
     */
    private void displayResutlsScreen(){
        exerciseDataTable.reset();
        exerciseDataTable.setExcercise(exerciseFlowController.getExercise());
        exerciseDataTable.refresh();


        if (!protocol.hasSingleExercise()){
            if (protocol.hasNextExercise()){
                exerciseControlsPresenter.displayNextExercise(protocol.title,
                        protocol.peekNextExercise(),
                        protocol.getCurrentExerciseOrdinal() + 1,
                        protocol.totalExercises()
                );
            }else {
                displayMessage(getContext().getString(R.string.protocol_finished));
            }

            exerciseControlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_exercisefinished),ContextCompat.getDrawable(getContext(), R.drawable.ic_done_black_24dp));
        }else if (protocol.getCurrentExerciseRepeatability() != RepeatabilityType.SINGLE_NO_REPEAT){
            advanceSelfExercise();
            exerciseControlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_start),ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
            exerciseControlsPresenter.toggleSecondaryActionVisibility(true);
            exerciseControlsPresenter.displayAll();
        }

        getFragment().switchViewType(ActivityViewType.RESULTS);

    }

    private void initDataTables(BodyPartSide bodyPartSide, ComponentExerciseDataTableBinding componentDataTableBinding) {

        // The included layout's root is bound again, and the component set on the outer binding so
        // the table's bindings point to it.
        ComponentExerciseDataTableBinding binding = DataBindingUtil.bind(componentDataTableBinding.getRoot());


        exerciseDataTable = new ExerciseDataTableComponent(binding);

        componentDataTableBinding.setComponent(exerciseDataTable);

        exerciseDataTable.setBodyPartSide(bodyPartSide);
        // The three column headers are repetition, points and percentage.
        exerciseDataTable.initialize(R.string.dataTable_header_repetition,
                R.string.dataTable_header_points, R.string.dataTable_header_percentage);
    }

    private void initExerciseControls(){
        FragmentStaticDistributionExerciseBinding binding = getViewDataBinding();

        binding.fsdeControls.setViewmodel(new ExerciseControlsViewModel());

        exerciseControlsPresenter.init(binding.fsdeControls);

        exerciseControlsPresenter.setupSecondaryButton(getContext().getString(R.string.exercise_actions_configure), ContextCompat.getDrawable(getContext(), R.drawable.ic_tune_black_24dp));

        exerciseControlsPresenter.hideExerciseInfo();

        // Starts when no exercise is active and stops otherwise, so the button's label from the
        // display methods and this choice stay in step.
        exerciseControlsPresenter.primaryActionClick.subscribe(aVoid -> {
            if (!exerciseFlowController.isActive()){
                startExercise();
            }else {
                stopExercise();
            }
        }, err -> Log.e(TAG, "primary action", err));

        // Returns to the configuration view for the current exercise without discarding it.
        exerciseControlsPresenter.secondaryButtonClick.subscribe(aVoid -> {
            displayConfigurationScreen();
        }, err -> Log.e(TAG, "secondaryButton", err));

        // Replaces this fragment in its parent with one the factory builds from the same protocol
        // object, using the Realm database.
        exerciseControlsPresenter.nextExerciseButton.subscribe(aVoid -> {

            getFragment().popFragmentFromParent();
            getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, RealmDb.class));

        }, err -> Log.e(TAG, "nextExerciseButton", err));

        exerciseControlsPresenter.setupPostExercisePrimaryButton(
                getContext().getString(R.string.exercise_meter_finished_statistics),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_trending_up_black_24dp)
        );

        // Opens the participant history for the template of the exercise just finished, replacing
        // this fragment.
        exerciseControlsPresenter.postExercisePrimaryButtonClick.subscribe(aVoid -> {
                    getFragment().popFragmentFromParent();
                    getFragment().pushFragmentToParent(ParticipantHistoryFragment.newInstance(
                            exerciseFlowController.getExercise().getExerciseTemplate()));
                },
                throwable -> Log.e(TAG, "post exercise primary action")
                );


    }

    private void initFlowController(){

        FragmentStaticDistributionExerciseBinding binding = getViewDataBinding();

        // Chosen once by orientation and captured by every handler below, so all indicator updates
        // go to the visible layout.
        StaticDistributionWorkoutViewModel viewmodel = exerciseTemplate.getOrientationType() == OrientationType.HORIZONTAL ? binding.fsdeWorkoutHorizontal.getViewmodel() :
                binding.fsdeWorkoutVertical.getViewmodel();

        exerciseFlowController.init(getContext(), deviceCoordinator, DbFactory.get(RealmDb.class));
        // Force samples are thinned to the last one in each 5 ms window, and only the latest is
        // kept under backpressure. skipWhile drops samples until the first one seen while the
        // state is STARTED and passes every later one, so the null rep check below guards the
        // periods without a rep.
        exerciseFlowController.getForceSubject()
                .takeUntil(disposeSubject)
                .throttleLast(5, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .skipWhile(dataChunk -> !exerciseFlowController.is(ExerciseFlowController.ExerciseState.STARTED))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(dataChunk -> {

                    ExcerciseRep currentRep = exerciseFlowController.getCurrentRep();

                    if (currentRep == null) return;

                    // Each side's share of the summed force: left 30 and right 70 give a sum of
                    // 100, 30 % and 70 %. With no force on either plate both divisions are 0/0 and
                    // give NaN.
                    float dataSum = dataChunk.forceLeft + dataChunk.forceRight;
                    float leftPercent = dataChunk.forceLeft * 100 / dataSum;
                    float rightPercent = dataChunk.forceRight * 100 / dataSum;

                    // The balance position comes from the right share only: 70 % gives 0.4.
                    balanceComponentPresenter.setPosition(convertDistribution(leftPercent, rightPercent));

                    // NaN from an empty reading is shown as 0 on both indicators.
                    leftPercent = Float.isNaN(leftPercent) ? 0 : leftPercent;
                    rightPercent = Float.isNaN(rightPercent) ? 0 : rightPercent;

                    viewmodel.leftBalanceIndicator.value.set(leftPercent);
                    viewmodel.rightBalanceIndicator.value.set(rightPercent);

                    // Success is the share of the configured duration, in seconds, that the
                    // current rep spent over target, as a rounded percentage: 4500 ms over target
                    // with a 10 s duration gives 4500 / 10000 = 0.45, shown as 45.
                    int success = (int) Math.round(
                            100 * (
                                    currentRep.getOverTargetDurationMilis() / (((double) exerciseConfig.realmGet$duration())*1000)
                                    )
                    );

                    viewmodel.successIndicator.value.set(success);
                },err -> Log.e(TAG, "forceSubject", err));
        // State changes drive the views: stop and finish both end on the results screen with a
        // sound, and the paused states reset the repetition, success and duration indicators.
        exerciseFlowController.getStateSubject()
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    Log.d(TAG, "State: " +  state.toString());
                    switch (state){

                        case STARTED:
                            break;

                        case STOPPED:
                        case FINISHED:
                            balanceComponentPresenter.resetPosition();

                            displayResutlsScreen();

                            soundEffects.play(SoundType.EXERCISE_FINISHED);
                            break;
                        case PAUSED:
                            // The repetition indicator takes the last recorded rep's ordinal plus
                            // one, so ordinal 1 shows 2.
                            viewmodel.repetitionIndicatorViewmodel.setCurrentRepetition(exercise.getReps().last().getOrdinal() + 1);
                            viewmodel.successIndicator.value.set(0);
                            break;
                        case PAUSED_WAITING:
                            // While waiting after a pause, the workout bar restarts at 0 of the
                            // configured duration.
                            viewmodel.durationIndicator.setWorkout(0, exerciseConfig.realmGet$duration());
                            break;
                        default:
                            break;
                    }
                }, err -> Log.e(TAG, "flow controller state", err));
        // Each interval pairs elapsed milliseconds with the state, converted to seconds: 2500 ms
        // shows 2.5 s. It advances the rest bar against the rest setting while PAUSED and the
        // workout bar against the duration otherwise.
        exerciseFlowController.getIntervalSubject()
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(interval -> {
                    if (!interval.second.equals(ExerciseFlowController.ExerciseState.PAUSED)) {
                        //Workout mode

                        viewmodel.durationIndicator.setWorkout(interval.first / (float)1000, exerciseConfig.realmGet$duration());
                    } else {
                        //Resting Mode
                        viewmodel.durationIndicator.setRest(interval.first / (float)1000, exerciseConfig.realmGet$rest());
                    }
                }, err -> Log.e(TAG, "interval subject", err));
        // At the end of each rep the balance returns to its rest position and the repetition sound
        // plays.
        exerciseFlowController.getRepFinishedSubject()
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(excercise -> {
                    balanceComponentPresenter.resetPosition();

                    soundEffects.play(SoundType.REPETITION_FINISHED);
                }, err -> Log.e(TAG, "rep finished", err));
        exerciseFlowController.getMessageSubject()
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(message -> {

                    // Flow controller messages stay on the overflow signal for 4000 ms.
                    overflowSignallingPresenter.display(message.messageRes, 4000L);

                }, err -> Log.e(TAG, "message subject", err));
    }

    /**
     * Each device the coordinator emits is cast to AKforceDevice and assigned to the left or right
     * plate by its type; a device of any other type gets no plate but still gets the state and
     * battery handlers.
     */
    private void initDevices(){
        FragmentStaticDistributionExerciseBinding binding = getViewDataBinding();

        deviceCoordinator
        .newDeviceSubject
        .takeUntil(disposeSubject)
        .onBackpressureBuffer()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bleDevice -> {

            AKforceDevice device = (AKforceDevice) bleDevice;

            if (device.getDeviceType().equals(BluetoothDeviceType.PLATES_LEFT)){
                exerciseFlowController.setPlateLeft(device);
            }else if (device.getDeviceType().equals(BluetoothDeviceType.PLATES_RIGHT)){
                exerciseFlowController.setPlateRight(device);

            }

            // startWith shows the device's current state at once; later states are thinned to one
            // per 100 ms before the side's label is updated.
            device.stateSubject
                    .takeUntil(disposeSubject)
                    .throttleLast(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(device.getState())
                    .subscribe(state -> {
                        BluetoothDeviceConnection connection = BleDeviceState.toBluetoothDeviceConnection(state, getContext());
                        updateDeviceStatus(bleDevice.getDeviceType(), connection);
                    }, Throwable::printStackTrace);
            // At most one battery reading per second; the first reading for a side makes its icon
            // visible, and each reading picks an icon through BatteryIconCalculator.
            device.batterySubject
                    .takeUntil(disposeSubject)
                    .throttleLast(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(batteryStatus -> {
                        if (bleDevice.getDeviceType().equals(BluetoothDeviceType.PLATES_LEFT)){
                            if (binding.batteryLeft.getVisibility() != View.VISIBLE){
                                binding.batteryLeft.setVisibility(View.VISIBLE);
                            }
                            binding.batteryLeft.setImageResource(BatteryIconCalculator.getIcon(batteryStatus));
                        }else if (bleDevice.getDeviceType().equals(BluetoothDeviceType.PLATES_RIGHT)) {
                            if (binding.batteryRight.getVisibility() != View.VISIBLE){
                                binding.batteryRight.setVisibility(View.VISIBLE);
                            }
                            binding.batteryRight.setImageResource(BatteryIconCalculator.getIcon(batteryStatus));
                        }
                    });
        }, err -> {
            Log.e(TAG, "new device subject", err);
        });

        // Labels read searching and battery icons stay hidden until state and battery readings
        // replace them.
        setupScanningIndicatorBinding(binding);

        binding.indicatorTextViewLeft.setText("L: " + getContext().getString(R.string.device_searching));
        binding.indicatorTextViewRight.setText("R: " + getContext().getString(R.string.device_searching));

        binding.batteryLeft.setVisibility(View.INVISIBLE);
        binding.batteryRight.setVisibility(View.INVISIBLE);

        // Called after all the subscriptions above exist; it asks the coordinator for exactly the
        // left and right plates.
        deviceCoordinator.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT));
    }

    /*
Binds the ScanningForDevices to the indicator  in real time
 */
    private void setupScanningIndicatorBinding(FragmentStaticDistributionExerciseBinding binding) {
        // The loading indicator follows the scanning flag, thinned to one update per second.
        deviceCoordinator.getScanningForDevicesSubject()
                .takeUntil(disposeSubject)
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isScanning -> {
                    if (isScanning){
                        binding.vdsLoadingIndicator.setVisibility(View.VISIBLE);
                    }else {
                        binding.vdsLoadingIndicator.setVisibility(View.INVISIBLE);
                    }
                }, err -> Log.e(TAG, "scanning for devices subject", err));
    }

    /**
     * Refuses to start unless both plates are ready and no exercise is running. The controls are
     * then copied into exerciseConfig before the indicators are reset, so the repetition count and
     * duration shown match the run that beginReps starts.
     */
    private void startExercise(){
        if (!checkAndWarnForConnectedDevice()) {
            return;
        }

        if (exerciseFlowController.isActive()){
            Toast.makeText(getContext(), "An exercise is already running", Toast.LENGTH_SHORT).show();
            return;
        }

        exerciseFlowController.initNewExercise(exercise);

        updateExerciseConfig();

        displayWorkoutScreen();

        StaticDistributionWorkoutViewModel viewmodel;

        if (exerciseTemplate.getOrientationType() == OrientationType.HORIZONTAL){
            viewmodel = getViewDataBinding()
                    .fsdeWorkoutHorizontal
                    .getViewmodel();
        }else {
            viewmodel = getViewDataBinding()
                    .fsdeWorkoutVertical
                    .getViewmodel();
        }



        viewmodel.repetitionIndicatorViewmodel.setNumberOfRepetitions(exerciseConfig.realmGet$repetitions(), getContext());
        viewmodel.repetitionIndicatorViewmodel.setCurrentRepetition(1);
        viewmodel.durationIndicator.setWorkout(0, exerciseConfig.realmGet$duration());
        viewmodel.successIndicator.value.set(0);

        exerciseFlowController.beginReps();



        Toast.makeText(getContext(), "Go", Toast.LENGTH_SHORT).show();
    }

    /**
     * The stop goes through the same device check, so with a plate not ready it is refused with
     * the warning and reps keep running.
     */
    private void stopExercise(){
        if (!checkAndWarnForConnectedDevice()) {
            return;
        }

        exerciseFlowController.stopReps();
        displayResutlsScreen();

        Toast.makeText(getContext(), "Stop", Toast.LENGTH_SHORT).show();
    }

    /**
     * Readiness comes from the flow controller; on false the user gets the not-all-devices-ready
     * toast.
     */
    private boolean checkAndWarnForConnectedDevice() {

        if (exerciseFlowController.areBothDevicesReady()){
            return true;
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.device_warn_not_all_devices_ready), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void displayMessage(String message){
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is tagged with the current time in milliseconds, so each one shown gets its own
     * tag.
     */
    public void displayInstructions(){

        ExerciseInstructionsDialogFragment
                .newInstance(exerciseTemplate)
                .show(getFragment().getFragmentManager(), String.valueOf(System.currentTimeMillis()));

    }

    private void initExerciseConfig(){
        //Setup difficulty

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_difficulty_item);

        // Names are added in Difficulty.values() order, so a spinner position equals the enum
        // ordinal, which bindExerciseConfiguration relies on when it selects by ordinal.
        spinnerAdapter.addAll(
                Stream.of(Difficulty.values())
                        .map((d) -> getContext().getString(d.getStringResId()))
                        .collect(Collectors.toList()));

        getViewDataBinding()
                .fsdeDifficultySpinner
                .setAdapter(spinnerAdapter);

        getViewDataBinding()
                .fsdeDifficultySpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The selected text is mapped back to a Difficulty and passed on as the
                        // balance target difficulty.
                        balanceComponentPresenter.setTargetDifficulty(
                                Difficulty.findByString(getContext(),getViewDataBinding()
                                        .fsdeDifficultySpinner
                                        .getSelectedItem()
                                        .toString())
                                );
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

        allowConfiguration(isConfigurable);

        // doOnSubscribe seeds the balance target from the saved configuration before any edit;
        // after that, each change recomputes it from the component's current split.
        distributionComponent.distributionChangedSubject
                .doOnSubscribe(() -> {
                    balanceComponentPresenter.setTargetDistribution(convertDistribution(exerciseConfig.realmGet$targetLeft(), exerciseConfig.realmGet$targetRight()));
                })
                .subscribe(aVoid -> {
                    balanceComponentPresenter.setTargetDistribution(convertDistribution(distributionComponent.getLeft(),distributionComponent.getRight()));

                }, err -> Log.e(TAG, "Distribution changed", err));


    }

    /**
     * Copies a configuration into the controls: the spinner by enum ordinal, without animation,
     * then the distribution and the duration, rest and repetition sliders.
     */
    private void bindExerciseConfiguration(ExerciseConfig exerciseConfig){

        getViewDataBinding()
                .fsdeDifficultySpinner.setSelection(
                exerciseConfig.getDifficulty().ordinal(), false
        );

        distributionComponent.setDistribution(exerciseConfig.realmGet$targetLeft(), exerciseConfig.realmGet$targetRight());

        getViewDataBinding().getViewmodel().durationSlider.progress.set(exerciseConfig.realmGet$duration());
        getViewDataBinding().getViewmodel().restSlider.progress.set(exerciseConfig.realmGet$rest());
        getViewDataBinding().getViewmodel().repetitionsSlider.progress.set(exerciseConfig.realmGet$repetitions());
    }

    /**
     * Turns all five configuration controls on or off together: distribution, three sliders and
     * difficulty.
     */
    private void allowConfiguration(boolean allow){


        distributionComponent.setEnabled(allow);
        getViewDataBinding().getViewmodel().durationSlider.controlsEnabled.set(allow);
        getViewDataBinding().getViewmodel().restSlider.controlsEnabled.set(allow);
        getViewDataBinding().getViewmodel().repetitionsSlider.controlsEnabled.set(allow);

        getViewDataBinding()
                .fsdeDifficultySpinner.setEnabled(allow);

    }

    /**
     * Writes every control's value back into exerciseConfig; the difficulty is found from the
     * spinner's displayed text, as in the selection listener.
     */
    private void updateExerciseConfig(){

        exerciseConfig.setDifficulty(Difficulty.findByString(getContext(),getViewDataBinding()
                .fsdeDifficultySpinner
                .getSelectedItem()
                .toString()));

        exerciseConfig.realmSet$repetitions(getViewDataBinding().getViewmodel().repetitionsSlider.progress.get());
        exerciseConfig.realmSet$duration(getViewDataBinding().getViewmodel().durationSlider.progress.get());
        exerciseConfig.realmSet$rest(getViewDataBinding().getViewmodel().restSlider.progress.get());

        exerciseConfig.realmSet$targetLeft(distributionComponent.getLeft());
        exerciseConfig.realmSet$targetRight(distributionComponent.getRight());
    }

    /**
     * Current left target from the distribution component, not the saved configuration.
     */
    public float getLeftDistribution(){

        return distributionComponent.getLeft();
    }

    public float getRightDistribution(){

        return distributionComponent.getRight();
    }

    /**
     * Must be called before initializeUI, which initialises this controller and subscribes to its
     * streams.
     */
    public void setExerciseFlowController(StaticDistributionExerciseFlowController exerciseFlowController){
        this.exerciseFlowController = exerciseFlowController;
    }

    /**
     * Must be called before initializeUI; initDevices and initFlowController both use it.
     */
    public void setDeviceCoordinator(DeviceCoordinator deviceCoordinator){
        this.deviceCoordinator = deviceCoordinator;
    }

    public void setProtocol(Protocol protocol){

        this.protocol = protocol;
        // exercise is already set before advanceSelfExercise runs, so its repeat branch or, for a
        // step that cannot repeat, its last branch applies here.
        this.exercise = protocol.getCurrentExercise();

        // advanceSelfExercise builds any new exercise from this same template, so the template and
        // isConfigurable stay valid after it.
        exerciseTemplate = exercise.getExerciseTemplate();
        advanceSelfExercise();
        isConfigurable = exerciseTemplate.isConfigurable;
    }

    private void advanceSelfExercise(){
        // When exercise is null, the protocol's current exercise and its configuration are taken.
        // Otherwise, a repeatable exercise is replaced by a new one created from the same template
        // for the current user, so a rerun starts from a fresh exercise; one that cannot repeat is
        // kept and its configuration taken.
        if (exercise == null){
            exercise = protocol.getCurrentExercise();
            exerciseConfig = exercise.getConfiguration();
        }else if (protocol.getCurrentExerciseRepeatability() != RepeatabilityType.SINGLE_NO_REPEAT){
            exercise = ExerciseCreator.create(exercise.getExerciseTemplate(), UserHelper.instance().getUser());
            exerciseConfig = exercise.getConfiguration();
        }else {
            exerciseConfig = exercise.getConfiguration();
        }
    }

    public void dispose(){

        // This ends every stream guarded by takeUntil(disposeSubject) before reps are stopped, the
        // plates released and the sounds released.
        disposeSubject.onNext(null);
        exerciseFlowController.stopReps();
        exerciseFlowController.releasePlates();
        soundEffects.dispose();
    }

    /**
     * Orientation of the current template, the same value that picks horizontal or vertical
     * layouts here.
     */
    public OrientationType getWorkoutOrientation(){
        return exerciseTemplate.getOrientationType();
    }

    // Maps the right-side percentage (0..100) to a balance position in -1..1
    private float convertDistribution(float left, float right){

        // Right 50 gives 0, right 0 gives -1 and right 100 gives 1; only the right value is read.
        return (right/100*2) - 1;
    }

    /**
     * Shows the side's connection message on its label, stops an active exercise if the connection
     * is lost, then updates the getting-ready signal.
     */
    private void updateDeviceStatus(BluetoothDeviceType deviceType, BluetoothDeviceConnection deviceConnection){

        FragmentStaticDistributionExerciseBinding binding = getViewDataBinding();

        if (deviceType.equals(BluetoothDeviceType.PLATES_LEFT)){
            binding.indicatorTextViewLeft.setText("L: " + deviceConnection.getMessage());
        }else if (deviceType.equals(BluetoothDeviceType.PLATES_RIGHT)){
            binding.indicatorTextViewRight.setText("R: " + deviceConnection.getMessage());
        }
        // Losing a connection while an exercise is active stops reps and hides both battery icons,
        // not only the lost side's.
        if (deviceConnection.getStatus() == BluetoothDeviceConnection.Status.DISCONNECTED){

            if (exerciseFlowController.isActive()){
                exerciseFlowController.stopReps();
                binding.batteryLeft.setVisibility(View.INVISIBLE);
                binding.batteryRight.setVisibility(View.INVISIBLE);
                Toast.makeText(getContext(), "Device disconnected", Toast.LENGTH_SHORT).show();

            }

        }

        // The getting-ready signal is shown while either assigned plate reports it is getting
        // ready, and hidden otherwise; plates not yet assigned are skipped.
        if (
                (exerciseFlowController.getPlateLeft() != null && exerciseFlowController.getPlateLeft().isGettingReady())
                        ||
                        (exerciseFlowController.getPlateRight() != null && exerciseFlowController.getPlateRight().isGettingReady())
                ){

            overflowSignallingPresenter.display(getContext().getString(R.string.device_warn_gettingReady), R.drawable.ic_undo_black_24dp, DeviceType.PLATES.icon, -1L);
        }else {
            overflowSignallingPresenter.hide();
        }
    }

}
