/*
 * Runs a timed exercise with two force devices, one per leg, and handles each side's readings
 * separately. setDeviceCoordinator and both devices must be set before start. start stamps the
 * start time, starts both devices, enters STARTED and runs a countdown that publishes the
 * remaining millis every 100 ms. Each device subscription passes readings through its own
 * transformer, stores them in forces with millis since start, and publishes them on
 * deviceForceSubject while STARTED. When the countdown ends, the state becomes FINISHED and the
 * devices stop; interrupt instead cancels the countdown, sets STOPPED and ends the device
 * subscriptions.
 */
package com.peltenia.kforce.services.dataFlow;

import android.os.CountDownTimer;
import android.util.Log;
import android.util.Pair;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * This controller is expecting 2 separated devices (left and right leg) to measure and process their data separately.
 */
public class NordicHamstringFlowController extends AFlowController {
    private static final String TAG = NordicHamstringFlowController.class.getSimpleName();

    private Excercise exercise;

    /**
     * Carries the remaining countdown millis, ending with 0 when the countdown finishes.
     */
    public final PublishSubject<Long> intervalSubject = PublishSubject.create();
    public final PublishSubject<Pair<BodyPartSide, Double>> deviceForceSubject = PublishSubject.create();
    public final PublishSubject<ExerciseFlowController.ExerciseState> stateSubject = PublishSubject.create();

    protected final PublishSubject<Void> disposeSubject = PublishSubject.create();

    private ExerciseFlowController.ExerciseState state;

    private CountDownTimer countDownTimer;

    private AKforceDevice deviceLeft;
    private AKforceDevice deviceRight;

    private DeviceCoordinator deviceCoordinator;

    private double lastLeftForce;
    private double lastRightForce;

    private static final double MIN_FORCE_VALUE = 0.6;

    /**
     * Both keys are created in the constructor; each list holds pairs of millis since exercise
     * start and the transformed force.
     */
    public final HashMap<BodyPartSide, List<Pair<Long, Double>>> forces = new HashMap<>();

    public final ADataTransformer deviceLeftTransformer;
    public final ADataTransformer deviceRightTransformer;

    public NordicHamstringFlowController() {
        forces.put(BodyPartSide.LEFT, new ArrayList<>());
        forces.put(BodyPartSide.RIGHT, new ArrayList<>());

        // This IDLE emission happens before any subscriber can exist, so listeners learn the
        // initial state only from getState.
        setState(ExerciseFlowController.ExerciseState.IDLE);

        deviceLeftTransformer = new AverageDataTransformer(7);
        deviceLeftTransformer.setMinNonZeroValue(MIN_FORCE_VALUE);

        deviceRightTransformer = new AverageDataTransformer(7);
        deviceRightTransformer.setMinNonZeroValue(MIN_FORCE_VALUE);
    }

    public void start(Excercise exercise) {
        this.exercise = exercise;
        exercise.setStartTime(new Date());

        deviceCoordinator.startDevice(Arrays.<ABleDevice>asList(deviceLeft, deviceRight));

        setState(ExerciseFlowController.ExerciseState.STARTED);

        // The configured duration is in seconds: a duration of 30 gives a 30000 ms countdown with
        // a tick every 100 ms.
        countDownTimer = new CountDownTimer(exercise.getConfiguration().realmGet$duration() * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                intervalSubject.onNext(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Sends the final 0 explicitly, since a CountDownTimer calls onFinish rather than
                // a last tick at zero.
                intervalSubject.onNext(0L);
                // FINISHED makes each device subscription drop its later readings.
                // countDownTimer stays set, so a later interrupt still cancels it and
                // moves the state to STOPPED.
                onExerciseFinished();
            }
        }.start();
    }

    private void onExerciseFinished() {
        setState(ExerciseFlowController.ExerciseState.FINISHED);
        deviceCoordinator.stopDevice(Arrays.<ABleDevice>asList(deviceLeft, deviceRight));
    }

    private void stop() {
        // Interrupting before start, or a second time, returns here without changing state.
        if (countDownTimer == null) return;
        countDownTimer.cancel();
        countDownTimer = null;

        deviceCoordinator.stopDevice(Arrays.<ABleDevice>asList(deviceLeft, deviceRight));

        setState(ExerciseFlowController.ExerciseState.STOPPED);

        // Ends both device subscriptions; start does not resubscribe, so new readings need
        // setDeviceLeft and setDeviceRight to be called again.
        disposeSubject.onNext(null);
    }

    private void initializeDevice(AKforceDevice device, BodyPartSide side) {
        // Readings that arrive in any state other than STARTED, including readings before start,
        // are dropped.
        device.forceSubject.takeUntil(disposeSubject).filter(v -> stateIs(ExerciseFlowController.ExerciseState.STARTED))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(stamp -> {
                            // Timestamped when the reading is processed on the computation
                            // scheduler, not when the device emitted it.
                            long timestamp = System.currentTimeMillis();
                            Double value = null;

                            if (side == BodyPartSide.LEFT) {
                                deviceLeftTransformer.add(stamp.f1);
                                // Kept in a field so getLastLeftForce can report the latest
                                // transformed value.
                                lastLeftForce = deviceLeftTransformer.get().doubleValue();
                                value = lastLeftForce;
                            } else if (side == BodyPartSide.RIGHT) {
                                deviceRightTransformer.add(stamp.f1);
                                lastRightForce = deviceRightTransformer.get().doubleValue();
                                value = lastRightForce;
                            }

                            // Stored relative to the start time: a start at 10000 ms and a reading
                            // at 12500 ms give 2500.
                            forces.get(side).add(Pair.create(timestamp - exercise.getStartTime().getTime(), value));
                            processMeasurements(side, value);
                        },
                        e -> Log.e(TAG, "force:" + side, e));
    }

    private void processMeasurements(BodyPartSide side, Double force) {
        // The state may have left STARTED after the reading passed the filter, so it is checked
        // again before publishing.
        if (!stateIs(ExerciseFlowController.ExerciseState.STARTED)) return;

        // Left and right values share this subject, tagged by side.
        deviceForceSubject.onNext(Pair.create(side, force));
    }

    public void interrupt() {
        stop();
    }

    public AKforceDevice getDeviceLeft() {
        return deviceLeft;
    }

    public void setDeviceLeft(AKforceDevice device) {
        this.deviceLeft = device;
        // Any subscription already held for this side is not ended here; swapDevices ends them
        // through disposeSubject before calling this.
        initializeDevice(device, BodyPartSide.LEFT);
    }

    public AKforceDevice getDeviceRight() {
        return deviceRight;
    }

    public void setDeviceRight(AKforceDevice device) {
        this.deviceRight = device;
        initializeDevice(device, BodyPartSide.RIGHT);
    }

    /**
     * After the swap, readings from the former left device are recorded as RIGHT. The transformers
     * stay with their sides, so each transformer keeps the samples it received from the other
     * device.
     */
    public void swapDevices() {
        // drop the current subscriptions before subscribing to the swapped devices
        disposeSubject.onNext(null);

        // Holds the left device because setDeviceLeft overwrites the field.
        AKforceDevice swap = deviceLeft;

        setDeviceLeft(deviceRight);
        setDeviceRight(swap);
    }

    public ExerciseFlowController.ExerciseState getState() {
        return state;
    }

    public boolean stateIs(ExerciseFlowController.ExerciseState state) {
        return this.state == state;
    }

    public void setDeviceCoordinator(DeviceCoordinator deviceCoordinator) {
        this.deviceCoordinator = deviceCoordinator;
    }

    public double getLastLeftForce() {
        return lastLeftForce;
    }

    public double getLastRightForce() {
        return lastRightForce;
    }

    private void setState(ExerciseFlowController.ExerciseState state) {
        this.state = state;

        // Publishes on every call, even when the state is unchanged.
        stateSubject.onNext(state);
    }
}
