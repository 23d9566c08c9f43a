/*
 * Runs the balance-testing screen. It fills the pattern and difficulty spinners and the marker
 * count from the current exercise's configuration, and connects the start/stop, replay, save and
 * next-exercise buttons to a balance-testing flow controller. It feeds the controller's force,
 * marker and progress streams into the bound balance view and labels, and feeds the view's
 * collisions back to the controller. It asks the device coordinator to prepare the left and right
 * plates, gives each plate it finds to the controller, and shows that plate's connection state and
 * battery. setProtocol, setExerciseFlowController and setDeviceCoordinator must run before
 * initializeUI, because initializeUI reads their fields.
 */
package com.peltenia.kforce.presenters;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.SpinnerAdapter;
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
import com.peltenia.kforce.databinding.FragmentBalanceTestingBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.BalanceTestingFragment;
import com.peltenia.kforce.fragments.ExerciseFragmentFactory;
import com.peltenia.kforce.fragments.ExerciseInstructionsDialogFragment;
import com.peltenia.kforce.models.BalancePattern;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Difficulty;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.services.balanceTesting.BalanceTestingFlowController;
import com.peltenia.kforce.services.balanceTesting.BalanceTestingMarkerPositionFinder;
import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;
import com.peltenia.kforce.utils.validators.RangeValidator;

import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class BalanceTestingPresenter extends BasePresenter<BalanceTestingFragment, FragmentBalanceTestingBinding> {
    public static final String TAG = BalanceTestingPresenter.class.getSimpleName();

    //input
    private BalanceTestingFlowController exerciseFlowController;

    private DeviceCoordinator deviceCoordinator;

    private Protocol protocol;

    private Excercise exercise;
    private ExerciseConfig exerciseConfig;
    private boolean isConfigurable;

    /**
     * initDevice uses takeUntil on this subject to end its scanning, new-device, state and battery
     * subscriptions. Only forceStop emits on it.
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();

    /**
     * Child presenter for the shared control bar. initializeExerciseControls subscribes to its
     * click streams to drive the exercise.
     */
    private final ExerciseControlsPresenter exerciseControlsPresenter = new ExerciseControlsPresenter();
    private final OverflowSignallingPresenter overflowSignallingPresenter = new OverflowSignallingPresenter();

    /**
     * Receives the range message from the validator built in validateField.
     */
    public final BindableCharSequence numberOfMarkersError = new BindableCharSequence();
    /**
     * The marker count as text. validateForm checks it and updateExerciseConfig parses it into the
     * configuration.
     */
    public final BindableCharSequence numberOfMarkers = new BindableCharSequence();

    /**
     * Clears the previous message first so that a stale error is not left showing. It then checks
     * the marker count against the range 1 to 50.
     */
    public boolean validateForm() {
        resetErrors();
        return validateField(numberOfMarkers, numberOfMarkersError, 1, 50);
    }

    /**
     * The message template gets min and max cast to int, so the range 1 to 50 is shown as "1" and
     * "50" rather than "1.0" and "50.0".
     */
    private boolean validateField(BindableCharSequence val, BindableCharSequence error, float min, float max) {
        RangeValidator nommValidator = new RangeValidator(val,
                                                          error,
                                                          getContext().getString(R.string.rangeValueTemplateError, (int) min, (int) max),
                                                          min,
                                                          max);
        return nommValidator.isValid();
    }

    private void resetErrors() {
        numberOfMarkersError.set(null);
    }

    public BalanceTestingPresenter(BaseActivity activity, BalanceTestingFragment fragment) {
        super(activity, fragment);
    }

    /**
     * Order matters. The spinners are filled before their selection is set. initDevice runs last,
     * after the flow controller has received its context and coordinator, because initDevice
     * starts device preparation and hands any plates it finds to that controller.
     */
    @Override
    public void initializeUI() {
        initializeExerciseConfig();
        initializeExerciseControls();
        initializeExerciseFlowController();
        initOverflowMessages();
        initDevice();
    }

    private void initializeExerciseConfig() {
        FragmentBalanceTestingBinding binding = getViewDataBinding();
        // Entries are added in enum declaration order. That is why the enum ordinal set at 107 and
        // 108 selects the matching localized item.
        List<String> difficultyValues = Stream.of(Difficulty.values())
                .map(v -> getContext().getString(v.getStringResId()))
                .collect(Collectors.toList());
        getFragment().getDifficultyAdapter().addAll(difficultyValues);

        List<String> patternValues = Stream.of(BalancePattern.values())
                .map(v -> getContext().getString(v.getStringResId()))
                .collect(Collectors.toList());
        getFragment().getPatternAdapter().addAll(patternValues);

        // Seeds the marker field from the stored target count so the form shows the saved
        // configuration.
        numberOfMarkers.set(String.valueOf(exerciseConfig.realmGet$numOfTargets()));
        binding.patternSpinner.setSelection(exerciseConfig.getBalancePattern().ordinal(), false);
        binding.difficultySpinner.setSelection(exerciseConfig.getDifficulty().ordinal(), false);

        // For templates that can't be configured, the widgets are only disabled. They still show
        // the stored values, and updateExerciseConfig still reads them back when the exercise
        // starts.
        if (!isConfigurable) {
            binding.difficultySpinner.setEnabled(false);
            binding.patternSpinner.setEnabled(false);
            binding.numberOfMarkersText.setEnabled(false);
        }
    }

    private void initOverflowMessages() {
        overflowSignallingPresenter.init(getViewDataBinding().fbtOveflowSignals);
    }

    private void initializeExerciseControls() {
        FragmentBalanceTestingBinding binding = getViewDataBinding();
        exerciseControlsPresenter.init(binding.fbtControls);
        // Initial state: a Start button with a play icon. Replay and the post-exercise actions
        // stay hidden until an exercise stops.
        exerciseControlsPresenter.setupPrimaryButton(getFragment().getString(R.string.exercise_actions_start),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));

        exerciseControlsPresenter.displayAll();
        exerciseControlsPresenter.toggleSecondaryActionVisibility(false);
        exerciseControlsPresenter.hideExerciseInfo();

        exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(false);
        exerciseControlsPresenter.togglePostExercisePrimaryActionVisibility(false);

        // Toggles on the controller's isActive. To start, both plates must be ready and the form
        // must be valid, checked in that order, so a device warning appears before any form error.
        // Tapping while active stops the exercise and restores Start.
        exerciseControlsPresenter.primaryActionClick.subscribe(event -> {
            BalanceTestingFlowController exerciseFlowController = (getFragment()).getExerciseFlowController();
            if (!exerciseFlowController.isActive()) {
                if(!checkAndWarnForConnectedDevices()){
                    return;
                }

                if(!validateForm()) {
                    return;
                }

                // The configuration is written before the progress bar is sized. Typing 12
                // therefore gives a 12-step bar that matches the targets the exercise will use.
                updateExerciseConfig();

                exerciseControlsPresenter.setupPrimaryButton(getFragment().getString(R.string.exercise_actions_stop),
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_stop_black_24dp));
                exerciseControlsPresenter.toggleSecondaryActionVisibility(false);
                exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(false);

                exerciseControlsPresenter.getProgressbarPresenter().start(exerciseConfig.realmGet$numOfTargets(),
                                                R.color.colorPrimary);
                // Resets the balance view before the controller starts emitting positions and
                // markers.
                getViewDataBinding().balanceView.prepareView();
                getFragment().getExerciseFlowController().beginExercise(exercise);
            } else {
                exerciseFlowController.stop();
                exerciseControlsPresenter.setupPrimaryButton(getFragment().getString(R.string.exercise_actions_start),
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
            }
        });

        exerciseControlsPresenter.setupSecondaryButton("Replay", ContextCompat.getDrawable(getContext(), R.drawable.ic_replay_black_24dp));
        // Acts only when nothing is running. It switches the primary button to Stop and hides
        // Replay before beginReplay. The progress bar is not restarted here.
        exerciseControlsPresenter.secondaryButtonClick.subscribe(event -> {
            BalanceTestingFlowController exerciseFlowController = (getFragment()).getExerciseFlowController();
            if (!exerciseFlowController.isActive()) {
                exerciseControlsPresenter.setupPrimaryButton(getFragment().getString(R.string.exercise_actions_stop),
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_stop_black_24dp));
                exerciseControlsPresenter.toggleSecondaryActionVisibility(false);
                getViewDataBinding().balanceView.prepareView();
                exerciseFlowController.beginReplay();
            }
        });
        exerciseControlsPresenter.setupPostExerciseSecondaryButton(getContext().getString(R.string.exercise_actions_save_data),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_save_black_24dp));

        // Saves only while getSavedToFile reports false. Any later tap just shows a toast.
        exerciseControlsPresenter.postExerciseSecondaryButtonClick.subscribe(event -> {
            BalanceTestingFlowController exerciseFlowController = (getFragment()).getExerciseFlowController();
            if (!exerciseFlowController.getSavedToFile()) {
                exerciseFlowController.saveToFile();
            } else {
                Toast.makeText(getContext(), "Exercise already saved", Toast.LENGTH_SHORT).show();
            }
        });

        // Replaces this fragment in its parent with the one the factory builds for the protocol.
        exerciseControlsPresenter.nextExerciseButton.subscribe(event -> {
            getFragment().popFragmentFromParent();
            getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, RealmDb.class));
        });
    }

    /**
     * Initializes the controller, zeroes the labels and subscribes to the controller's streams.
     * Each subscription observes on the main thread because it touches views.
     */
    private void initializeExerciseFlowController() {
        FragmentBalanceTestingBinding binding = getViewDataBinding();
        getFragment().getExerciseFlowController().init(getContext(), deviceCoordinator);
        binding.fbtPointsValue.setText("0");
        binding.fbtTimeValue.setText("0");
        binding.fbtCollectedValue.setText("---");

        // Save results arrive as ready-made messages and are shown directly as toasts.
        exerciseFlowController.getSaveStatusSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(
                savedMessage -> {
                    Toast.makeText(getContext(), savedMessage, Toast.LENGTH_SHORT).show();
                },
                error -> {
                    Log.e(TAG, "saveStatusSubject", error);
                });

        exerciseFlowController.getExerciseProgressSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        state -> {
                            binding.fbtCollectedValue.setText(state.collectedMarkersText);
                            binding.fbtPointsValue.setText(Integer.valueOf(state.points).toString());
                            binding.fbtTimeValue.setText(Integer.valueOf(state.timeEllapsed).toString() + "s");
                            binding.fbtEfficiencyValue.setText(state.efficiency);

                            // Moves the progress bar to the number of markers collected so far, on
                            // the scale set by start() at 152.
                            exerciseControlsPresenter.getProgressbarPresenter().stepTo(state.collectedMarkers);

                            // When the exercise stops, the live drawing is cleared and replaced by
                            // the visited nodes.
                            if (state.exerciseStopped) {
                                binding.balanceView.clear();
                                binding.balanceView.showVisitedNodes();
                            }
                        },
                        error -> {
                            Log.e(TAG, "exerciseProgressSubject", error);
                        });

        // onBackpressureLatest lets force samples be dropped when the main thread falls behind, so
        // only the newest position is drawn. Markers below use a buffer instead, so none is lost.
        exerciseFlowController.getForceSubject()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    v -> binding.balanceView.updatePosition((float) v.x, (float) v.y),
                    error -> Log.e(TAG, "forceSubject",error));

        exerciseFlowController.getMarkerSubject()
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(binding.balanceView::handleMarker,
                        error  ->  Log.e(TAG, "markerSubject",error));

        // Closes the loop. Markers from the controller reach the view, and the view reports
        // collisions back through collidedWithMarker.
        binding.balanceView.getCollisionSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((m) -> exerciseFlowController.collidedWithMarker(m),
                        error -> Log.e(TAG, "collisionSubject",error));

        // A second subscriber to progress handles the buttons at the end of an exercise. In a
        // single-exercise protocol, a live run re-enables Start and shows Save and Replay, while a
        // replay leaves the primary button disabled as finished. In a multi-exercise protocol, the
        // primary button is always disabled and a preview of the next exercise is shown, with the
        // current ordinal plus one. If there is no next exercise, a protocol-finished toast
        // appears.
        getFragment().getExerciseFlowController().getExerciseProgressSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(
                (state) -> {
                    if (state.exerciseStopped) {
                        if (protocol.hasSingleExercise()) {
                            if (!state.isReplay) {
                                exerciseControlsPresenter.setupPrimaryButton(getFragment().getString(R.string.exercise_actions_start),
                                        ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
                                exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(true);
                                exerciseControlsPresenter.toggleSecondaryActionVisibility(true);
                            } else {
                                exerciseControlsPresenter.setupPrimaryButton("Exercise Finished",
                                        ContextCompat.getDrawable(getContext(), R.drawable.ic_done_black_24dp));
                                exerciseControlsPresenter.disablePrimaryAction();
                            }
                        } else {
                            exerciseControlsPresenter.setupPrimaryButton("Exercise Finished",
                                    ContextCompat.getDrawable(getContext(), R.drawable.ic_done_black_24dp));
                            exerciseControlsPresenter.disablePrimaryAction();

                            if (protocol.hasNextExercise()) {
                                exerciseControlsPresenter.displayNextExercise(
                                        protocol.title,
                                        protocol.peekNextExercise(),
                                        protocol.getCurrentExerciseOrdinal() + 1,
                                        protocol.totalExercises()
                                );
                            } else {
                                displayMessage(getContext().getString(R.string.protocol_finished));
                            }
                        }
                    }
                },
                error -> Log.e(TAG, "exerciseProgressSubject", error));
    }

    private void initDevice() {
        DeviceCoordinator dc = getFragment().getDeviceCoordinator();
        FragmentBalanceTestingBinding binding = getViewDataBinding();

        // Both battery indicators start hidden.
        binding.batteryLeft.setVisibility(View.INVISIBLE);
        binding.batteryRight.setVisibility(View.INVISIBLE);

        //region scan device status subject
        dc.getScanningForDevicesSubject()
                .takeUntil(disposeSubject)
                .onBackpressureBuffer()
                .startWith(dc.isScanning())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isScanning -> {
                    // startWith(dc.isScanning()) sets the loading indicator from the current scan
                    // state at once, rather than waiting for the next change.
                    if (isScanning) {
                        binding.vdsLoadingIndicator.setVisibility(View.VISIBLE);
                    } else {
                        binding.vdsLoadingIndicator.setVisibility(View.INVISIBLE);
                    }
                }, Throwable::printStackTrace);
        //endregion

        //do stuff with devices
        dc.newDeviceSubject
                .takeUntil(disposeSubject)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> {
                    // Every emitted device is cast to AKforceDevice. A device of any other type
                    // throws here, and printStackTrace handles the error.
                    final AKforceDevice kforceDevice = (AKforceDevice) device;

                    //init exercise flow
                    if (kforceDevice.getDeviceType().equals(BluetoothDeviceType.PLATES_LEFT)) {
                        getFragment().getExerciseFlowController().setLeftPlate(kforceDevice);
                    } else if (kforceDevice.getDeviceType().equals(BluetoothDeviceType.PLATES_RIGHT)) {
                        getFragment().getExerciseFlowController().setRightPlate(kforceDevice);
                    }

                    //start listening
                    kforceDevice.stateSubject
                            .takeUntil(disposeSubject)
                            .onBackpressureBuffer()
                            .startWith(kforceDevice.getState())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(state -> {
                                // Every state change, starting with the current state, is mapped
                                // to a connection status that updates the label. A disconnect can
                                // also stop the exercise.
                                BluetoothDeviceConnection connection = BleDeviceState.toBluetoothDeviceConnection(state, getContext());
                                updateDeviceStatus(device.getDeviceType(), connection);
                            }, Throwable::printStackTrace);

                    kforceDevice.batterySubject
                            .takeUntil(disposeSubject)
                            .onBackpressureBuffer()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(level -> getFragment().updateDeviceBattery(device.getDeviceType(), level));
                }, Throwable::printStackTrace);

        //do actual device wake up and scan
        dc.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT,
                                        BluetoothDeviceType.PLATES_RIGHT));
    }

    /**
     * Integer.valueOf throws on non-numeric text. The only caller runs this after validateForm has
     * passed. Spinner items are mapped back to enums through their localized text.
     */
    private void updateExerciseConfig() {
        exerciseConfig.realmSet$numOfTargets(Integer.valueOf(numberOfMarkers.get().toString()));
        exerciseConfig.setBalancePattern(BalancePattern.findByString(getContext(), getViewDataBinding().patternSpinner.getSelectedItem().toString()));
        exerciseConfig.setDifficulty(Difficulty.findByString(getContext(), getViewDataBinding().difficultySpinner.getSelectedItem().toString()));
    }

    /**
     * Sets the label for the plate that reported, prefixed "L: " or "R: ". Other device types
     * change no label but still go through the checks below.
     */
    public void updateDeviceStatus(BluetoothDeviceType deviceType, BluetoothDeviceConnection status) {
        FragmentBalanceTestingBinding binding = getViewDataBinding();

        if (deviceType.equals(BluetoothDeviceType.PLATES_LEFT)) {
            binding.indicatorTextViewLeft.setText("L: " + status.getMessage());
        } else if (deviceType.equals(BluetoothDeviceType.PLATES_RIGHT)) {
            binding.indicatorTextViewRight.setText("R: " + status.getMessage());
        }

        // A disconnect during an active exercise stops it, hides both battery indicators and warns
        // the user. A disconnect while idle only updates the label.
        if (status.getStatus() == BluetoothDeviceConnection.Status.DISCONNECTED && exerciseFlowController.isActive()) {
            exerciseFlowController.stop();
            binding.batteryLeft.setVisibility(View.INVISIBLE);
            binding.batteryRight.setVisibility(View.INVISIBLE);
            Toast.makeText(getContext(), "Device disconnected", Toast.LENGTH_SHORT).show();
        }

        // Null checks cover plates not yet found. The warning stays while either plate reports
        // isGettingReady and is hidden once neither does.
        if ((exerciseFlowController.getLeftPlate() != null && exerciseFlowController.getLeftPlate().isGettingReady())
                || (exerciseFlowController.getRightPlate() != null && exerciseFlowController.getRightPlate().isGettingReady())) {

            overflowSignallingPresenter.display(getFragment().getString(R.string.device_warn_gettingReady),
                                                R.drawable.ic_undo_black_24dp,
                                                DeviceType.PLATES.icon,
                                                -1L);

        } else {
            overflowSignallingPresenter.hide();
        }

    }

    /**
     * Maps the selected localized item back to a pattern and overwrites the marker field with that
     * pattern strategy's default count. Any value the user typed is replaced.
     */
    public void onPatternSelected(View view, int position) {
        FragmentBalanceTestingBinding binding = getViewDataBinding();
        SpinnerAdapter adapter = binding.patternSpinner.getAdapter();
        String item = (String) adapter.getItem(position);
        BalancePattern pattern = BalancePattern.findByString(getContext(), item);

        binding.numberOfMarkersText.setText(Integer.toString(BalanceTestingMarkerPositionFinder.getStrategy(pattern).defaultNumberOfMarkers()));
    }

    private void displayMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private boolean checkAndWarnForConnectedDevices(){
        // Returns false and shows a toast unless the controller reports both plates ready. A start
        // then aborts before validation.
        if(!getFragment().getExerciseFlowController().areBothDevicesReady()){
            Toast.makeText(getContext(), getContext().getString(R.string.device_warn_not_all_devices_ready), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void displayInstructions() {
        // Uses the current time as the fragment tag so that repeated taps get distinct tags.
        ExerciseInstructionsDialogFragment.newInstance(exercise.getExerciseTemplate())
                .show(getFragment().getFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Order: emitting first ends the device subscriptions, then the controller is stopped and
     * finally disposed.
     */
    public void forceStop() {
        disposeSubject.onNext(null);
        getFragment().getExerciseFlowController().stop();
        getFragment().getExerciseFlowController().dispose();
    }

    public void setExerciseFlowController(BalanceTestingFlowController exerciseFlowController) {
        this.exerciseFlowController = exerciseFlowController;
    }

    public BalanceTestingFlowController getExerciseFlowController() {
        return exerciseFlowController;
    }

    /**
     * Captures the protocol's current exercise, its configuration and the configurable flag once.
     * They are not re-read if the protocol moves on later.
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
        this.exercise = protocol.getCurrentExercise();
        this.exerciseConfig = exercise.getConfiguration();
        this.isConfigurable = protocol.getCurrentExercise().getExerciseTemplate().isConfigurable;
    }

    public void setDeviceCoordinator(DeviceCoordinator deviceCoordinator) {
        this.deviceCoordinator = deviceCoordinator;
    }

    public DeviceCoordinator getDeviceCoordinator() {
        return deviceCoordinator;
    }

    /**
     * Three cases. If either plate is still unknown, it disconnects whichever one exists and
     * prepares both again. If both are known and either is READY, it asks before invalidating
     * both. Otherwise it invalidates both at once.
     */
    public void restartBluetooth() {
        AKforceDevice leftPlate = exerciseFlowController.getLeftPlate();
        AKforceDevice rightPlate = exerciseFlowController.getRightPlate();

        if (leftPlate == null || rightPlate == null) {
            if (leftPlate != null) {
                leftPlate.disconnect();
            }
            if (rightPlate != null) {
                rightPlate.disconnect();
            }
            deviceCoordinator.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT,
                    BluetoothDeviceType.PLATES_RIGHT));
        } else if (leftPlate.is(BleDeviceState.READY) || rightPlate.is(BleDeviceState.READY)) {
            getFragment().getDialogUtils().getQuestionDialog(R.string.dialog_title_warning, R.string.dialog_device_warning_alreadyConnected)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(c -> {
                        // Both plates are invalidated only when the dialog returns true. Declining
                        // leaves the connections as they are.
                        if (c) {
                            leftPlate.invalidate();
                            rightPlate.invalidate();
                        }
                    }, e -> Log.w(TAG, "question dialog", e));
        } else {
            leftPlate.invalidate();
            rightPlate.invalidate();
        }
    }
}
