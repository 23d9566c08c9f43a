/*
 * Runs a live squat evaluation on a left and a right force plate, then shows the results and saves
 * the exercise. The owner must call setFlowController, setDb and setProtocol before initializeUI,
 * because the init steps read protocol and flowController straight away. Plate discovery hands
 * each plate to the flow controller. The flow controller's force pairs then drive the limit bars,
 * the chart and the data analyzer. When the flow controller reports the end, the first rep's two
 * measurements are analyzed, the stats are shown and the exercise is stored through db. dispose
 * emits on disposeSubject, which ends every device subscription.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceConnection;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.databinding.FragmentDynamicDistributionEvaluationBinding;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.fragments.DynamicDistributionEvaluationFragment;
import com.peltenia.kforce.fragments.ExerciseInstructionsDialogFragment;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.services.dataAnalyzers.DataAnalyzerFactory;
import com.peltenia.kforce.services.dataAnalyzers.SquatEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataFlow.DynamicDistributionEvaluationFlowController;
import com.peltenia.kforce.services.dataFlow.ExerciseFlowController;
import com.peltenia.kforce.services.sound.SoundEffects;
import com.peltenia.kforce.services.sound.SoundType;
import com.peltenia.kforce.utils.BatteryIconCalculator;
import com.peltenia.kforce.utils.math.MathUtils;
import com.peltenia.kforce.views.viewmodels.DynamicDistributionEvaluationViewModel;

import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DynamicDistributionEvaluationPresenter extends BasePresenter<DynamicDistributionEvaluationFragment, FragmentDynamicDistributionEvaluationBinding> {
    private static final String TAG = DynamicDistributionEvaluationPresenter.class.getSimpleName();

    /**
     * Used for live plotting; start calls initChart and reset on it before each run, so an earlier
     * run's points never show up in a new one.
     */
    private PlatesGraphPresenter graphPresenter = new PlatesGraphPresenter();
    private final ExerciseControlsPresenter controlsPresenter = new ExerciseControlsPresenter();
    private final OverflowSignallingPresenter overflowSignallingPresenter = new OverflowSignallingPresenter();
    private final SoundEffects soundEffects;
    /**
     * Null until initExerciseResults runs. It collects live samples during a run and is reset by
     * start, so each run begins with a zero squat count.
     */
    private SquatEvaluationDataAnalyzer dataAnalyzer;
    private ADb db;

    private DynamicDistributionEvaluationFlowController flowController;

    private Protocol protocol;
    /**
     * Each device, state and battery stream ends with takeUntil on this subject, so the single
     * emission in dispose ends them all.
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();

    public DynamicDistributionEvaluationPresenter(BaseActivity activity, DynamicDistributionEvaluationFragment fragment) {
        super(activity, fragment);
        this.soundEffects = new SoundEffects(activity);

    }

    @Override
    public void initializeUI() {
        // The view model must exist before initConfig, which subscribes to its duration slider
        // through getViewmodel.
        getViewDataBinding().setViewmodel(new DynamicDistributionEvaluationViewModel(protocol.getCurrentExercise().getConfiguration()));
        // Runs after the setters. Plates found here are passed straight to flowController, and
        // initExerciseFlowController later subscribes to that same controller.
        initDevice();
        initExerciseControls();
        initOverflowMessages();
        initConfig();

        initExerciseFlowController();

        initExerciseResults();

    }

    private void initExerciseControls() {
        controlsPresenter.init(getViewDataBinding().fseControls);

        controlsPresenter.displayPrimaryActionOnly();

        controlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_start),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));

        // One button does both jobs. While the flow is STARTED a click stops it. Otherwise a click
        // starts a run, but only when both plates are ready. The limit bars are cleared on every
        // click.
        controlsPresenter.primaryActionClick.subscribe(aVoid -> {
            getViewDataBinding().limitBars.reset();
            if (flowController.stateIs(ExerciseFlowController.ExerciseState.STARTED)) {
                stop();
            } else {
                if(checkAndWarnForConnectedDevices()) {
                    start();
                }
            }

        });
    }

    private void initOverflowMessages() {
        overflowSignallingPresenter.init(getViewDataBinding().fseOveflowSignals);
    }

    private void initExerciseFlowController() {
        flowController.init(getFragment().getDeviceCoordinator());

        // onBackpressureLatest keeps only the newest force pair when the main thread falls behind.
        // The bars, chart and live analyzer may therefore skip samples, but they never lag.
        flowController.getForceSubject()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forcesPair -> {
                            getViewDataBinding().limitBars.setLeftBarValue((float) forcesPair.first.doubleValue());
                            getViewDataBinding().limitBars.setRightBarValue((float) forcesPair.second.doubleValue());

                    // No rep exists before the flow controller has started one, so there is no
                    // start time yet. In that case only the bars move, and the chart and analyzer
                    // get nothing.
                    if(protocol.getCurrentExercise().getReps().size() == 0)
                        return;

                    long startTime = protocol.getCurrentExercise().getReps().get(0).getStartTime();

                    // The chart's x value is the time in milliseconds since the first rep began.
                    // For example, a rep start of 10,000 and a current time of 12,500 plot at
                    // 2,500.
                    long currentTime = System.currentTimeMillis() - startTime;
                            graphPresenter.appendData((float) forcesPair.first.doubleValue(), (float) forcesPair.second.doubleValue(), currentTime);
                            dataAnalyzer.addLiveMeasurement((float) forcesPair.first.doubleValue(), (float) forcesPair.second.doubleValue());
                        }, e -> displayWarning("Exercise Stopped. Problem with the devices.")
                );

        // Delivers a countdown value in milliseconds before the exercise. For example, 3000 shows
        // the text formatted with 3.0 seconds for 4000 ms, and a value of zero or less removes the
        // message.
        flowController.startCountdownSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(switchingTo -> {
                    if (switchingTo > 0) {
                        overflowSignallingPresenter.display(getContext().getString(R.string.exercise_dynamic_distribution_evaluation_countdown_format, switchingTo / 1000.0f)
                                , 4000L);
                    } else {
                        overflowSignallingPresenter.hide();
                    }
                });
        flowController.intervalSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        time -> getViewDataBinding().fseInterval.setText(getContext().getString(R.string.exercise_dynamic_distribution_evaluation_indicator_interval_format, time / 1000.0f)),
                        e -> Log.e(TAG, "initExerciseFlowController: interval subject", e)
                );

        // The end of the exercise is reported here, and exerciseFinished then analyzes and saves
        // it.
        flowController.getExerciseFinishedSubject()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> exerciseFinished());

    }

    private void initDevice() {

        final FragmentDynamicDistributionEvaluationBinding viewDataBinding = getViewDataBinding();
        DeviceCoordinator deviceCoordinator = getFragment().getDeviceCoordinator();

        // The loading spinner and both battery icons start hidden. They appear only once the
        // scanning stream or a battery reading reports something.
        getViewDataBinding().fddeLoadingIndicator.setVisibility(View.INVISIBLE);

        getViewDataBinding().batteryLeft.setVisibility(View.INVISIBLE);

        getViewDataBinding().batteryRight.setVisibility(View.INVISIBLE);

        deviceCoordinator
                .getScanningForDevicesSubject()
                .takeUntil(disposeSubject)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scanning -> {
                    if (scanning) {
                        viewDataBinding.fddeLoadingIndicator.setVisibility(View.VISIBLE);
                    } else {
                        viewDataBinding.fddeLoadingIndicator.setVisibility(View.INVISIBLE);
                    }
                }, Throwable::printStackTrace);

        // Each new device is cast to AKforceDevice and routed by its type. A device that is
        // neither plate type is not given to the flow controller, but its state and battery still
        // get subscribed.
        deviceCoordinator.newDeviceSubject
                .takeUntil(disposeSubject)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        device -> {
                            AKforceDevice kforceDevice = (AKforceDevice) device;
                            if (kforceDevice.getDeviceType().equals(BluetoothDeviceType.PLATES_LEFT)) {
                                flowController.setLeftPlate(kforceDevice);
                            } else if (kforceDevice.getDeviceType().equals(BluetoothDeviceType.PLATES_RIGHT)) {
                                flowController.setRightPlate(kforceDevice);
                            }
                            // startWith adds the plate's present state, so the status text is
                            // filled at once and not only on the next state change.
                            kforceDevice.stateSubject
                                    .takeUntil(disposeSubject)
                                    .onBackpressureBuffer()
                                    .startWith(kforceDevice.getState())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(state -> {
                                        BluetoothDeviceConnection connection = BleDeviceState.toBluetoothDeviceConnection(state, getContext());
                                        updateDeviceStatus(device.getDeviceType(), connection);
                                    }, Throwable::printStackTrace);

                            // Only the newest battery level matters, so older readings may be
                            // dropped. Each icon is made visible on the first reading for its
                            // side.
                            kforceDevice.batterySubject
                                    .takeUntil(disposeSubject)
                                    .onBackpressureLatest()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(battery -> {
                                        if (device.getDeviceType().equals(BluetoothDeviceType.PLATES_LEFT)) {
                                            if (viewDataBinding.batteryLeft.getVisibility() != View.VISIBLE) {
                                                viewDataBinding.batteryLeft.setVisibility(View.VISIBLE);
                                            }
                                            viewDataBinding.batteryLeft.setImageResource(BatteryIconCalculator.getIcon(battery));
                                        } else if (device.getDeviceType().equals(BluetoothDeviceType.PLATES_RIGHT)) {
                                            if (viewDataBinding.batteryRight.getVisibility() != View.VISIBLE) {
                                                viewDataBinding.batteryRight.setVisibility(View.VISIBLE);
                                            }
                                            viewDataBinding.batteryRight.setImageResource(BatteryIconCalculator.getIcon(battery));
                                        }
                                    }, e -> Log.e(TAG, "battery subject", e));
                        }, Throwable::printStackTrace);

        // This request is made only after every subscription above is in place, so devices it
        // brings up are routed by those handlers.
        deviceCoordinator.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT));
    }


    /**
     * Shows the configured duration in the interval field before a run, and again each time the
     * slider moves. It uses the same format that the interval stream fills with milliseconds
     * divided by 1000, so the duration value is read as seconds.
     */
    private void initConfig() {
        getViewDataBinding()
                .getViewmodel()
                .durationSlider.valueChanged
                .startWith(protocol.getCurrentExercise().getConfiguration().realmGet$duration())
                .subscribe(length -> {
                    getViewDataBinding().fseInterval
                            .setText(getContext()
                                    .getString(R.string.exercise_dynamic_distribution_evaluation_indicator_interval_format, length * 1.0f)
                            );
                });

    }

    private void initExerciseResults() {
        graphPresenter.setChart(getViewDataBinding().platesChart);

        getViewDataBinding().statsContainer.setVisibility(View.GONE);


        // The factory's result is cast, so the current exercise's template must map to a
        // SquatEvaluationDataAnalyzer, or this line throws ClassCastException.
        dataAnalyzer = (SquatEvaluationDataAnalyzer) DataAnalyzerFactory.create(protocol.getCurrentExercise().getExerciseTemplate());

        // Each emission carries the running squat count. The counter text is updated and a
        // repetition sound plays for every squat the analyzer detects.
        dataAnalyzer
                .onSquatSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    getViewDataBinding()
                            .fseSquatCount
                            .setText(String.format("%s", integer));
                    soundEffects.play(SoundType.REPETITION_FINISHED);
                });
    }

    /**
     * Called on every state change of either plate. It sets that side's status text and interrupts
     * a STARTED run when the plate disconnects. It then shows or hides the getting-ready message
     * from both plates' current flags.
     */
    private void updateDeviceStatus(BluetoothDeviceType deviceType, BluetoothDeviceConnection connection) {
        FragmentDynamicDistributionEvaluationBinding binding = getViewDataBinding();

        if (deviceType.equals(BluetoothDeviceType.PLATES_LEFT)) {
            binding.indicatorTextViewLeft.setText("L: " + connection.getMessage());
        } else if (deviceType.equals(BluetoothDeviceType.PLATES_RIGHT)) {
            binding.indicatorTextViewRight.setText("R: " + connection.getMessage());
        }

        if (connection.getStatus() == BluetoothDeviceConnection.Status.DISCONNECTED
                && flowController.stateIs(ExerciseFlowController.ExerciseState.STARTED)) {
            flowController.interrupt();
            binding.batteryLeft.setVisibility(View.INVISIBLE);
            binding.batteryRight.setVisibility(View.INVISIBLE);

            Toast.makeText(getContext(), "Device disconnected", Toast.LENGTH_SHORT).show();
        }

        // A plate that has not been found yet is null and counts as not getting ready.
        if (
                (flowController.getLeftPlate() != null && flowController.getLeftPlate().isGettingReady())
                        || (flowController.getRightPlate() != null && flowController.getRightPlate().isGettingReady())
                ) {
            // The message is given -1L where the countdown passes 4000L. It stays until a later
            // status update finds neither plate getting ready.
            overflowSignallingPresenter.display(getFragment().getString(R.string.device_warn_gettingReady),
                    Integer.valueOf(R.drawable.ic_undo_black_24dp), Integer.valueOf(DeviceType.PLATES.icon),
                    -1L);
        } else {
            overflowSignallingPresenter.hide();
        }
    }

    /**
     * All visible state and the analyzer are reset before flowController.start. Force pairs from
     * the new run therefore never mix with the previous run's bars, chart points or squat count.
     */
    private void start() {
        getViewDataBinding().statsContainer.setVisibility(View.GONE);
        getViewDataBinding().limitBars.reset();
        getViewDataBinding().limitBars.setVisibility(View.VISIBLE);
        graphPresenter.initChart(getContext());
        graphPresenter.reset();
        dataAnalyzer.reset();

        controlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_stop),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_stop_black_24dp));

        flowController.start(protocol.getCurrentExercise());
    }

    /**
     * Interrupts the run and throws away its data. The first rep's measurements and the rep list
     * are cleared, so the next start begins with no rep, and the force handler skips the chart
     * until a new rep exists.
     */
    private void stop() {
        flowController.interrupt();
        getViewDataBinding().limitBars.reset();
        graphPresenter.reset();
        if(!protocol.getCurrentExercise().getReps().isEmpty())
        {
            protocol.getCurrentExercise().getReps().get(0).getMeasurements().clear();
            protocol.getCurrentExercise().getReps().clear();
        }


        controlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_start),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
    }

    /**
     * Requires the current exercise to have at least one rep, and that rep to hold a measurement
     * for each plate. Otherwise the get calls fail and nothing is analyzed or saved.
     */
    private void exerciseFinished() {

        getViewDataBinding().limitBars.setVisibility(View.GONE);
        getViewDataBinding().statsContainer.setVisibility(View.VISIBLE);


        ExcerciseRep rep = protocol.getCurrentExercise().getReps().get(0);

        Measurement leftMeasurement = (Measurement) rep.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_LEFT).get();
        Measurement rightMeasurement = (Measurement) rep.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_RIGHT).get();

        // The final stats come from a full analysis of the stored measurements, not from the live
        // samples the analyzer received during the run.
        dataAnalyzer.analyze(leftMeasurement, rightMeasurement);

        updateStats();
        controlsPresenter
                .setupPrimaryButton(
                        getContext().getString(R.string.exercise_actions_exercisefinished),
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_done_black_24dp)
                );
        // The button is disabled after a finished run, so the same exercise cannot be started
        // again from this screen.
        controlsPresenter.disablePrimaryAction();
        getViewDataBinding().limitBars.reset();

        // The exercise is saved only after analysis, and only on a normal finish. stop and
        // interrupt never reach this line.
        db.addExercise(protocol.getCurrentExercise());

        soundEffects.play(SoundType.EXERCISE_FINISHED);
    }

    /**
     * Shows the analyzer's results. Rate is squats per minute over the configured duration: 12
     * squats in a duration of 30 give 60 × 12 / 30 = 24.0 squat/m. The load ratios are fractions
     * shown as percentages, so 0.253 becomes "25.3 %".
     */
    private void updateStats() {
        Excercise exercise = protocol.getCurrentExercise();

        getViewDataBinding().squatsRateValue.setText(
                String.format("%.1f squat/m",
                        60f * dataAnalyzer.getNumberOfSquats() / (float) exercise.getConfiguration().realmGet$duration()
                )
        );

        getViewDataBinding().meanLeftValue.setText(MathUtils.formatPercentage(dataAnalyzer.getLeftDeviceMean(), dataAnalyzer.getTotalForce()));
        getViewDataBinding().meanRightValue.setText(MathUtils.formatPercentage(dataAnalyzer.getRightDeviceMean(), dataAnalyzer.getTotalForce()));
        getViewDataBinding().smallLoadsValue.setText(String.format("L: %.1f %% R: %.1f %% ",
                100 * dataAnalyzer.getSmallLoadsLeftLimbRatio(), 100 * dataAnalyzer.getSmallLoadsRightLimbRatio()));
        getViewDataBinding().normalLoadsValue.setText(String.format("L: %.1f %% R: %.1f %% ",
                100 * dataAnalyzer.getNormalLoadsLeftLimbRatio(), 100 * dataAnalyzer.getNormalLoadsRightLimbRatio()));
        getViewDataBinding().bigLoadsValue.setText(String.format("L: %.1f %% R: %.1f %% ",
                100 * dataAnalyzer.getBigLoadsLeftLimbRatio(), 100 * dataAnalyzer.getBigLoadsRightLimbRatio()));
    }

    /**
     * There are three cases. If either plate is missing, any known plate is disconnected and both
     * plates are requested again. If both are known and either is READY, the user is asked first,
     * and both plates are invalidated only on a yes. Otherwise both plates are invalidated at
     * once.
     */
    public void restartBluetooth() {
        AKforceDevice leftPlate = flowController.getLeftPlate();
        AKforceDevice rightPlate = flowController.getRightPlate();

        if (leftPlate == null || rightPlate == null) {
            if (leftPlate != null) {
                leftPlate.disconnect();
            }
            if (rightPlate != null) {
                rightPlate.disconnect();
            }
            getFragment().getDeviceCoordinator()
                    .prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT));
        } else if(leftPlate.is(BleDeviceState.READY)
                || rightPlate.is(BleDeviceState.READY)
                ) { //device already connected, but we want to restart
            getFragment().getDialogUtils()
                    .getQuestionDialog(R.string.dialog_title_warning, R.string.dialog_device_warning_alreadyConnected)
                    .observeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response) {
                                    leftPlate.invalidate();
                                    rightPlate.invalidate();
                                }
                            }, e -> Log.w(TAG, "question dialog", e)
                    );
        } else {
            leftPlate.invalidate();
            rightPlate.invalidate();
        }
    }

    /**
     * Returns true only when the flow controller reports both plates ready. Otherwise it shows a
     * short toast and returns false, so start is not called.
     */
    private boolean checkAndWarnForConnectedDevices() {
        if (flowController.areBothDevicesReady()) {
            return true;
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.device_warn_not_all_devices_ready), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void displayInstructions() {
        ExerciseInstructionsDialogFragment
                .newInstance(protocol.getCurrentExercise().getExerciseTemplate())
                .show(getFragment().getFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Used from the force stream's error path. getContext may return null by then, and in that
     * case the warning is skipped.
     */
    private void displayWarning(String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The device streams are released first, then the running flow is stopped, and the sound
     * resources are freed last.
     */
    public void dispose() {
        disposeSubject.onNext(null);
        flowController.interrupt();
        soundEffects.dispose();
    }



    /**
     * Must be called before initializeUI, since initDevice and initExerciseFlowController use this
     * controller at once.
     */
    public void setFlowController(DynamicDistributionEvaluationFlowController flowController) {
        this.flowController = flowController;
    }

    public void setDb(ADb db) {
        this.db = db;
    }

    public ADb getDb() {return db; }

    /**
     * Must be set before initializeUI; nearly every step reads the current exercise from it.
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public Protocol getProtocol() {
        return protocol;
    }
}
