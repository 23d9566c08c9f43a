/*
 * Drives the Nordic hamstring exercise screen for two paired devices: it binds the exercise
 * configuration to the layout, assigns the first device that arrives as left and the next as
 * right, and starts the flow controller's run from the primary button. Force samples from the flow
 * controller feed the data analyzer, the max and distribution labels, the distribution bars and
 * the timeline chart, all on the main thread. setFlowController and setProtocol must be called
 * before initializeUi, which reads both. dispose interrupts the flow and then emits on
 * disposeSubject, ending every stream that applies takeUntil to it.
 */
package com.peltenia.kforce.presenters;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.databinding.FragmentNordicHamstringBinding;
import com.peltenia.kforce.fragments.NordicHamstringFragment;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.services.dataAnalyzers.NordicHamstringDataAnalyzer;
import com.peltenia.kforce.services.dataFlow.ExerciseFlowController;
import com.peltenia.kforce.services.dataFlow.NordicHamstringFlowController;
import com.peltenia.kforce.services.sound.SoundEffects;
import com.peltenia.kforce.services.sound.SoundType;
import com.peltenia.kforce.views.viewmodels.NordicHamstringViewModel;

import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class NordicHamstringPresenter extends BasePresenter<NordicHamstringFragment,
        FragmentNordicHamstringBinding> {
    private static final String TAG = NordicHamstringPresenter.class.getSimpleName();

    // disposal signal and members set by setters
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();
    /**
     * Supplied by setFlowController; it holds the left and right devices and the exercise state,
     * and it must be set before initializeUi runs.
     */
    private NordicHamstringFlowController flowController;
    /**
     * Supplied by setProtocol; its current exercise provides the view-model configuration, the
     * start time used for chart timestamps and the exercise passed to start.
     */
    private Protocol protocol;

    // local instances and data
    private final PlatesGraphPresenter forcesTimelinePresenter  = new PlatesGraphPresenter();
    private final ExerciseControlsPresenter controlsPresenter;
    private final SoundEffects soundEffects;
    private final NordicHamstringDataAnalyzer dataAnalyzer;
    private final OverflowSignallingPresenter overflowSignallingPresenter;

    public NordicHamstringPresenter(BaseActivity activity, NordicHamstringFragment fragment) {
        super(activity, fragment);
        forcesTimelinePresenter.setInitialYmax(5);
        controlsPresenter = new ExerciseControlsPresenter();
        soundEffects = new SoundEffects(activity);
        dataAnalyzer = new NordicHamstringDataAnalyzer();
        overflowSignallingPresenter = new OverflowSignallingPresenter();
    }

    //region Init
    public void initializeUi() {
        getViewDataBinding().setViewmodel(new NordicHamstringViewModel(
                protocol.getCurrentExercise().getConfiguration()
        ));

        forcesTimelinePresenter.setChart(getViewDataBinding().fnhForcesTimeGraph);
        forcesTimelinePresenter.initChart(getContext());
        overflowSignallingPresenter.init(getViewDataBinding().fnhOveflowSignals);
        initDevice();
        initExercise();
        initExerciseControls();

        overflowSignallingPresenter.display("Nordic Hamstring Exercise is in BETA.\nRequires " +
                "two Muscle Controller devices.", OverflowSignallingPresenter.LENGTH_SHORT);
    }

    private void initDevice() {
        final FragmentNordicHamstringBinding viewDataBinding = getViewDataBinding();
        viewDataBinding.fnhDevice1Status.setText(R.string.device_searching);
        viewDataBinding.fnhDevice2Status.setText(R.string.device_searching);

        final DeviceCoordinator deviceCoordinator = getFragment().getDeviceCoordinator();

        deviceCoordinator.newDeviceSubject
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .cast(AKforceDevice.class)
                .subscribe(device -> {
                    // The first device received becomes the left one and its status goes in the
                    // first label; every later device is set as the right one and its status goes
                    // in the second label.
                    if (flowController.getDeviceLeft() == null) {
                        flowController.setDeviceLeft(device);
                        setupDeviceStatus(device, viewDataBinding.fnhDevice1Status);
                    } else {
                        flowController.setDeviceRight(device);
                        setupDeviceStatus(device, viewDataBinding.fnhDevice2Status);
                    }
                }, e -> Log.e(TAG, "newDevice", e));

        RxView.clicks(viewDataBinding.fnhDeviceSettings).subscribe(v -> {
            // The identification dialog, which may swap left and right, is refused while the
            // exercise is STARTED.
            if (flowController.stateIs(ExerciseFlowController.ExerciseState.STARTED)) {
                displayWarning(getContext().getString(R.string.exercise_nordic_warn_cannotConfigDevicesWhileDoingExercise));
            } else {
                displayDeviceIdentificationDialog();
            }
        });

        // Asks for two muscle controllers, after subscribing to newDeviceSubject so the assignment
        // handler is in place when devices are reported.
        deviceCoordinator.prepareDevices(Arrays.asList(BluetoothDeviceType.MUSCLE_CONTROLLER,
                BluetoothDeviceType.MUSCLE_CONTROLLER));
    }

    private void initExercise() {
        // The flow controller gets the same coordinator the devices come from before its subjects
        // are subscribed.
        flowController.setDeviceCoordinator(getFragment().getDeviceCoordinator());

        final FragmentNordicHamstringBinding viewDataBinding = getViewDataBinding();
        // onBackpressureLatest keeps only the newest pending sample if the main thread falls
        // behind; the emitted value is ignored and the last left and right forces are read from
        // the flow controller instead.
        flowController.deviceForceSubject
                .takeUntil(disposeSubject)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(leftAndRight -> {
                    final double leftForceLbs = flowController.getLastLeftForce();
                    final double rightForceLbs = flowController.getLastRightForce();

                    // The analyzer only sees pairs that reach this handler, so its max and
                    // distribution figures exclude samples dropped by backpressure.
                    dataAnalyzer.addForces(leftForceLbs, rightForceLbs);
                    viewDataBinding.fnhMaxForce.setText(getContext().getString(
                            R.string.exercise_meter_indicator_maxFormat,
                            dataAnalyzer.getMax()));

                    // The left share is treated as a fraction of 1 and shown as percentages, e.g.
                    // 0.6 gives 60 on the left and 40 on the right; while it is NaN both labels
                    // keep their previous text.
                    final Double maxLeftPercentDist = dataAnalyzer.getMaxPercentDistributionOnLeft();
                    if (!Double.isNaN(maxLeftPercentDist)) {
                        viewDataBinding.fnhMaxDistributionLeft.setText(getContext()
                                .getString(R.string.exercise_nordic_indicator_percentage_format, maxLeftPercentDist * 100));
                        viewDataBinding.fnhMaxDistributionRight.setText(getContext()
                                .getString(R.string.exercise_nordic_indicator_percentage_format, 100 - maxLeftPercentDist * 100));
                    }

                    final float avgLeftPercentDist = dataAnalyzer.getAveragePercentDistributionOnLeft();
                    // Unlike the max figures, a NaN average resets both average labels to 0.
                    if (!Float.isNaN(avgLeftPercentDist)) {
                        viewDataBinding.fnhAvgDistributionLeft.setText(getContext()
                                .getString(R.string.exercise_nordic_indicator_percentage_format, avgLeftPercentDist * 100));
                        viewDataBinding.fnhAvgDistributionRight.setText(getContext()
                                .getString(R.string.exercise_nordic_indicator_percentage_format, 100f - (avgLeftPercentDist * 100)));
                    } else {
                        viewDataBinding.fnhAvgDistributionLeft.setText(getContext()
                                .getString(R.string.exercise_nordic_indicator_percentage_format, 0f));
                        viewDataBinding.fnhAvgDistributionRight.setText(getContext()
                                .getString(R.string.exercise_nordic_indicator_percentage_format, 0f));
                    }

                    viewDataBinding.fnhForceDistribution.setLeftBarValue((float) leftForceLbs);
                    viewDataBinding.fnhForceDistribution.setRightBarValue((float) rightForceLbs);

                    // Milliseconds since the current exercise started, used as the chart's X
                    // value; a sample taken 1500 ms after the start is plotted at 1500.
                    final long currentTime = (System.currentTimeMillis() -
                            protocol.getCurrentExercise().getStartTime().getTime());
                    forcesTimelinePresenter.appendData(
                            (float) leftForceLbs,
                            (float) rightForceLbs,
                            currentTime
                    );

                }, e -> displayWarning("Couldn't process data"));

        flowController.stateSubject
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Only FINISHED is acted on; other states leave the screen unchanged.
                    switch (state) {
                        case FINISHED:
                            onExerciseFinished();
                            break;
                    }
                }, e -> Log.e(TAG, "flowController.state", e));

        flowController.intervalSubject
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(interval -> {
                    // The interval is divided by 1000 for display, so 2500 is shown as 2.5.
                    viewDataBinding.fnhInterval.setText(getContext().getString(
                            R.string.exercise_nordic_indicator_interval_format, interval / 1000f));
                }, e -> Log.e(TAG, "flowController.interval", e));
    }

    private void initExerciseControls() {
        controlsPresenter.init(getViewDataBinding().fnhControls);
        controlsPresenter.displayPrimaryActionOnly();

        controlsPresenter.setupPrimaryButton(
                getContext().getString(R.string.exercise_actions_start),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp)
        );

        controlsPresenter.primaryActionClick
                .subscribe(v -> {
                    // Only states other than STARTED, FINISHED and STOPPED reach startExercise,
                    // which repeats the state checks and also requires ready devices.
                    if (flowController.stateIs(ExerciseFlowController.ExerciseState.STARTED)) {
                        displayWarning(getContext().getString(R.string.exercise_actions_alreadyStarted));
                    } else if (flowController.stateIs(ExerciseFlowController.ExerciseState.FINISHED) ||
                            flowController.stateIs(ExerciseFlowController.ExerciseState.STOPPED)) {
                        displayWarning(getContext().getString(R.string.exercise_actions_exercisefinished));
                    } else {
                        startExercise();
                    }
                }, e -> displayWarning("Could not start exercise"));
    }
    //endregion

    private void startExercise() {
        // Both devices must exist and report READY; a missing device short-circuits before
        // getState is called on it.
        if (flowController.getDeviceLeft() == null ||
                flowController.getDeviceRight() == null ||
                flowController.getDeviceLeft().getState() != BleDeviceState.READY ||
                flowController.getDeviceRight().getState() != BleDeviceState.READY) {
            displayWarning(getContext().getString(R.string.device_warn_not_all_devices_ready));
            return;
        }

        // Combined with the next check, only IDLE gets through: other active states warn as
        // already started, while STOPPED or FINISHED warn that the exercise has ended.
        if (!flowController.stateIs(ExerciseFlowController.ExerciseState.IDLE) &&
                !flowController.stateIs(ExerciseFlowController.ExerciseState.FINISHED) &&
                !flowController.stateIs(ExerciseFlowController.ExerciseState.STOPPED)) {
            displayWarning(getContext().getString(R.string.exercise_actions_alreadyStarted));
            return;
        }

        if (flowController.stateIs(ExerciseFlowController.ExerciseState.STOPPED) ||
                flowController.stateIs(ExerciseFlowController.ExerciseState.FINISHED)) {
            displayWarning(getContext().getString(R.string.exercise_meter_exercisefinished));
            return;
        }

        // The configuration panel is replaced by the live analytics before the run starts.
        getViewDataBinding().fnhConfigContainer.setVisibility(View.GONE);
        getViewDataBinding().fnhAnalytics.setVisibility(View.VISIBLE);

        controlsPresenter.setupPrimaryButton(
                getContext().getString(R.string.exercise_actions_inProgress),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_settings_black_24dp)
        );

        // The force handler subtracts this exercise's start time to build chart timestamps.
        flowController.start(protocol.getCurrentExercise());
    }

    /**
     * Called on the main thread from the state stream; it zeroes the bars, plays the finish sound
     * and leaves the primary button disabled.
     */
    private void onExerciseFinished() {
        // stop marking distribution when exercise is finished
        getViewDataBinding().fnhForceDistribution.setLeftBarValue(0);
        getViewDataBinding().fnhForceDistribution.setRightBarValue(0);

        soundEffects.play(SoundType.EXERCISE_FINISHED);
        controlsPresenter.setupPrimaryButton(
                getContext().getString(R.string.exercise_actions_exercisefinished),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_done_black_24dp)
        );
        controlsPresenter.disablePrimaryAction();
    }

    private void displayDeviceIdentificationDialog() {
        // A new identification presenter is built each time the dialog opens and is given the
        // current left and right devices; if the user swapped them, the flow controller swaps its
        // devices as well.
        final DeviceIdentificationPresenter deviceIdentificationPresenter = new DeviceIdentificationPresenter();
        deviceIdentificationPresenter.init(getFragment().getDeviceIdentificationBinding(),
                getFragment().getDeviceCoordinator(),
                flowController.getDeviceLeft(), flowController.getDeviceRight());
        deviceIdentificationPresenter.displayAsDialog()
                .subscribe(v -> {
                    if (deviceIdentificationPresenter.getUserSwappedDevices()) {
                        flowController.swapDevices();
                    }
                }, e -> {
                    displayWarning("Couldn't swap devices");
                    Log.e(TAG, "swap devices", e);
                });
    }

    //region Helpers
    private void setupDeviceStatus(AKforceDevice device, TextView textView) {
        // startWith emits the device's current state first, so the label is filled at once instead
        // of waiting for the next state change.
        device.stateSubject
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(device.getState())
                .subscribe(state -> textView.setText(
                        BleDeviceState.toBluetoothDeviceConnection(state, getContext()).getMessage()
                ), e -> {
                    textView.setText(R.string.device_error_unspecified);
                    Log.e(TAG, "device status", e);
                });
    }

    private void displayWarning(String message) {
        // The toast is skipped when getContext returns null.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    public void setFlowController(NordicHamstringFlowController flowController) {
        this.flowController = flowController;
    }

    public void dispose() {
        // The flow is interrupted before the dispose signal, while the force and state
        // subscriptions are still attached.
        flowController.interrupt();
        disposeSubject.onNext(null);
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
