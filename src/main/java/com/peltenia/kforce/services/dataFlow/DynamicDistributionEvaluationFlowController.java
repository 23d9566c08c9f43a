/*
 * Measures how load is split between a left and a right force plate over one timed exercise. start
 * runs a 3-second countdown, then startInternal records a single both-sides rep, turns the plates
 * on and runs a second countdown of the configured duration, publishing the remaining milliseconds
 * every 100 ms. Each plate sample is smoothed into forceLeft or forceRight and stored raw in the
 * rep. The pair is published on forceSubject only while the state is STARTED. When the duration
 * timer finishes, stop runs and exerciseFinishedSubject fires; interrupt runs the same stop
 * without that event.
 */
package com.peltenia.kforce.services.dataFlow;

import android.os.CountDownTimer;
import android.util.Log;
import android.util.Pair;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.services.mock.MockSquatPackages;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DynamicDistributionEvaluationFlowController extends AFlowController {
    private static final String TAG = DynamicDistributionEvaluationFlowController.class.getSimpleName();
    /**
     * Smoothing floor for each plate, passed to setMinNonZeroValue.
     */
    private static final double MIN_FORCE_VALUE_PER_PLATE = 2.5D;
    /**
     * Length of the lead-in countdown before measuring starts.
     */
    private static final Long START_COUNTDOWN_DURATION_MS = 3 * 1000L;

    private final ADataTransformer leftForceTransformer;
    private final ADataTransformer rightForceTransformer;
    public final PublishSubject<ExerciseFlowController.ExerciseState> stateSubject;
    public final PublishSubject<Long> intervalSubject;
    private final PublishSubject<Pair<Double, Double>> forceSubject;
    private final PublishSubject<Void> exerciseFinishedSubject;
    public final PublishSubject<Long> startCountdownSubject;

    private ExerciseFlowController.ExerciseState state;
    private double forceLeft;
    private double forceRight;

    private Subscription deviceForceSubscription;
    private AKforceDevice leftPlate;
    private AKforceDevice rightPlate;

    private DeviceCoordinator deviceCoordinator;
    private Excercise exercise;
    private ExcerciseRep currentRep;
    private CountDownTimer countDownTimer;
    private CountDownTimer startCountDownTimer;

    public DynamicDistributionEvaluationFlowController() {
        leftForceTransformer = new AverageDataTransformer();
        leftForceTransformer.setMinNonZeroValue(MIN_FORCE_VALUE_PER_PLATE);

        rightForceTransformer = new AverageDataTransformer();
        rightForceTransformer.setMinNonZeroValue(MIN_FORCE_VALUE_PER_PLATE);

        stateSubject = PublishSubject.create();
        intervalSubject = PublishSubject.create();
        forceSubject = PublishSubject.create();
        exerciseFinishedSubject = PublishSubject.create();
        startCountdownSubject = PublishSubject.create();
    }

    public void init(DeviceCoordinator deviceCoordinator) {
        this.deviceCoordinator = deviceCoordinator;
    }

    public void test() {
        initExercise();
        setState(ExerciseFlowController.ExerciseState.STARTED);

        MockSquatPackages packages = new MockSquatPackages();

        // Replays mock samples every 40 ms on the io scheduler instead of device data. The sums
        // are used unsmoothed, and no duration timer is started.
        deviceForceSubscription = Observable.interval(40, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(i -> {
                    ForceSample left = packages.getNextLeftPackage();
                    ForceSample right = packages.getNextRightPackage();

                    forceLeft = left.f1 + left.f2;
                    forceRight = right.f1 + right.f2;

                    processMeasurements();
                }, Throwable::printStackTrace);
    }

    public void start(Excercise exercise) {
        this.exercise = exercise;

        // This countdown is stored, so stop() can cancel it. It calls startInternal
        // when it finishes.
        startCountDownTimer = new CountDownTimer(START_COUNTDOWN_DURATION_MS, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Publishes the milliseconds left in the lead-in countdown.
                startCountdownSubject.onNext(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // A final 0 is sent so listeners see the countdown end before measuring begins.
                startCountdownSubject.onNext(0L);

                startInternal();
            }
        }.start();
    }

    private void startInternal() {
        initExercise();

        deviceCoordinator.startDevice(Arrays.<ABleDevice>asList(leftPlate, rightPlate));

        // Clears smoothing left over from an earlier run, so the first samples are not mixed with
        // old values.
        leftForceTransformer.reset();
        rightForceTransformer.reset();

        setState(ExerciseFlowController.ExerciseState.STARTED);

        // The configured duration is in seconds: 30 gives a 30000 ms timer, which ticks every 100
        // ms.
        countDownTimer = new CountDownTimer(exercise.getConfiguration().realmGet$duration() * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                intervalSubject.onNext(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                intervalSubject.onNext(0L);

                onExerciseFinished();
            }
        }.start();
    }

    private void processMeasurements() {
        // Samples outside STARTED still update the stored forces and the rep, but nothing is
        // published.
        if (!stateIs(ExerciseFlowController.ExerciseState.STARTED)) {
            return;
        }

        forceSubject.onNext(Pair.create(forceLeft, forceRight));
    }

    public boolean stateIs(ExerciseFlowController.ExerciseState state) {
        return this.state == state;
    }

    public void onExerciseFinished() {
        stop();

        exerciseFinishedSubject.onNext(null);
    }

    public void interrupt() {
        stop();
    }

    private void initExercise() {
        exercise.setStartTime(new Date());

        // The whole exercise is recorded as one rep, number 0, for both sides, starting at the
        // exercise start time.
        currentRep = new ExcerciseRep(0);
        currentRep.setBodyPartSide(BodyPartSide.BOTH);
        currentRep.setStartTime(exercise.getStartTime().getTime());

        exercise.getReps().add(currentRep);
    }

    private void initializeDevice(AKforceDevice device) {
        device.forceSubject
                .onBackpressureBuffer()
                .subscribe(force -> {
                    if (device.is(BluetoothDeviceType.PLATES_LEFT)) {
                        // Each plate's two channels are summed, then smoothed by that plate's own
                        // transformer.
                        forceLeft = leftForceTransformer.add(force.f1 + force.f2).doubleValue();
                    } else if (device.is(BluetoothDeviceType.PLATES_RIGHT)) {
                        forceRight = rightForceTransformer.add(force.f1 + force.f2).doubleValue();
                    }

                    // The raw channel values, not the smoothed sum, are stored with the device's
                    // own timestamp.
                    currentRep.addForceData(force.timestamp.getTime(), device.getDeviceType(),
                            (float) force.f1, (float) force.f2, null, null);

                    processMeasurements();
                }, e -> {
                    Log.e(TAG, "initializeDevice: force", e);
                });
    }

    private void stop() {
        // Cancelling the lead-in countdown here stops a pending start from ever calling
        // startInternal.
        if (startCountDownTimer != null) {
            startCountDownTimer.cancel();
            startCountDownTimer = null;
        }
        if (deviceForceSubscription != null) {
            deviceForceSubscription.unsubscribe();
            deviceForceSubscription = null;
        }

        // Only the duration timer marks a run as stoppable. This makes repeat calls do nothing
        // beyond the cancels above.
        if (countDownTimer == null) {
            return;
        }

        countDownTimer.cancel();
        countDownTimer = null;

        setState(ExerciseFlowController.ExerciseState.STOPPED);
        deviceCoordinator.stopDevice(Arrays.<ABleDevice>asList(leftPlate, rightPlate));
    }

    private void setState(ExerciseFlowController.ExerciseState state) {
        this.state = state;
        // Every state change is also published to subscribers.
        stateSubject.onNext(this.state);
    }

    public PublishSubject<Void> getExerciseFinishedSubject() {
        return exerciseFinishedSubject;
    }

    public PublishSubject<Pair<Double, Double>> getForceSubject() {
        return forceSubject;
    }

    public void setLeftPlate(AKforceDevice leftPlate) {
        this.leftPlate = leftPlate;
        initializeDevice(leftPlate);
    }

    public void setRightPlate(AKforceDevice rightPlate) {
        this.rightPlate = rightPlate;
        initializeDevice(rightPlate);
    }

    public AKforceDevice getLeftPlate() {
        return leftPlate;
    }

    public AKforceDevice getRightPlate() {
        return rightPlate;
    }

    public boolean areBothDevicesReady() {
        // Both plates must be present and in the READY state.
        return leftPlate != null &&
                leftPlate.is(BleDeviceState.READY) &&
                rightPlate != null &&
                rightPlate.is(BleDeviceState.READY);
    }
}
