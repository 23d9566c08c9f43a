/*
 * Runs force evaluations on one kforce device, split into configured sets. Each set belongs to one
 * body side and holds a fixed number of repetitions. Device samples are smoothed by an averaging
 * transformer, zeroed below a start threshold, and passed to onDataReceived. Once the base class
 * has started a rep, processMeasurements records each sample, tracks peak force and the time spent
 * at or above the set's target, and toggles the clapping sound. Set progress lives in
 * currentSetIndex and setRepsOffset, and changes are published on setChanged. init and
 * setkforceDevice must both run before beginReps.
 */
package com.peltenia.kforce.services.dataFlow;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.Log;

import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.Measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.subjects.PublishSubject;

public class ForceEvaluationFlowController extends ExerciseFlowController {
    private static final String TAG = ForceEvaluationFlowController.class.getSimpleName();

    /**
     * Start threshold before any rep has been measured.
     */
    private static final double MIN_FORCE_VALUE = 0.5D;
    /**
     * After each rep the threshold becomes the rep's average force divided by this.
     */
    private static final double MIN_FORCE_VALUE_RATIO = 3D;

    /**
     * −1 means no set has been chosen yet; init, stopReps and reset all return it to −1.
     */
    private int currentSetIndex;
    private int setRepsOffset; // reps of the current set's side counted before this set began

    private AKforceDevice device;
    /**
     * Holds the same ADb that init also passes to the base class.
     */
    private ADb db;
    private DeviceCoordinator deviceCoordinator;

    private double force; // current force reading
    private double minForceValue = MIN_FORCE_VALUE;
    /**
     * 0 means no earlier sample in the current rep, so the first sample adds no over-target time.
     */
    private long lastMeasurementTimestamp;
    /**
     * Samples arrive on the device subscription's thread. Explicit locking is still used because
     * iterating a synchronized list is not atomic on its own.
     */
    private final List<Double> forcesBuffer = Collections.synchronizedList(new ArrayList<>());
    private PublishSubject<Pair<ExcerciseRep, Double>> forceSubject = PublishSubject.create();
    private PublishSubject<Integer> setChanged = PublishSubject.create();
    public final ADataTransformer forceTransformer = new AverageDataTransformer();

    public ForceEvaluationFlowController() {
        forceTransformer.setMinNonZeroValue(MIN_FORCE_VALUE);
    }

    public void init(Context context, DeviceCoordinator deviceCoordinator, ADb db) {
        this.db = db;
        this.deviceCoordinator = deviceCoordinator;

        // −1 makes the first beginReps choose set 0.
        currentSetIndex = -1;
        super.init(context, db);
    }

    protected boolean shouldStartSampling() {
        return force > minForceValue;
    }

    public void beginReps() {
        // Returns silently without changing state if there is no device or it is not READY.
        if (device == null || !device.is(BleDeviceState.READY)) {
            Log.w(TAG, "device missing or not ready");
            return;
        }

        // The first start chooses set 0. Each later start moves to the next set, unless the
        // current set is already the last one.
        if (currentSetIndex < 0) {
            currentSetIndex = 0;
            setRepsOffset = 0;
        } else if (currentSetIndex < exercise.getConfiguration().realmGet$sets().size() - 1) {
            advanceSet();
        }

        // Restores the base threshold, so the first rep is not gated by the previous rep's
        // average.
        minForceValue = MIN_FORCE_VALUE;
        deviceCoordinator.startDevice(device);

        super.beginReps();
    }

    public void stopReps() {
        currentSetIndex = -1;
        deviceCoordinator.stopDevice(device);
        if (exercise != null) {
            // Drops the rep that was interrupted, so the unfinished rep is not kept with the
            // exercise.
            exercise.getReps().remove(currentRep);
        }
        currentRep = null;
        lastMeasurementTimestamp = 0;

        super.stopReps();
    }

    @Override
    protected void prepareNewRep() {
        // Counts the reps of this side made in the current set. Once the count reaches the
        // configured repetitions, the next set is taken.
        if (countRepsInCurrentSet() == exercise.getConfiguration().realmGet$repetitions()) {
            advanceSet();
        }

        BodyPartSide side = exercise.getConfiguration().realmGet$sets().get(currentSetIndex).getSide();
        // Rep numbers run across all sets of a side. For example, with two LEFT reps already
        // present, the new LEFT rep is number 3.
        int nextRepNum = countRepsBy(side) + 1;
        currentRep = new ExcerciseRep(nextRepNum);

        currentRep.setBodyPartSide(side);
        currentRep.setStartTime(System.currentTimeMillis());
        exercise.getReps().add(currentRep);

        Measurement newMeasurement = new Measurement();
        newMeasurement.setBodyPartSide(side);
        newMeasurement.setDevice(device.getDeviceType());
        measurements.add(newMeasurement);

        currentMeasurement = newMeasurement;

        // Cleared so that the average covers only this rep's samples.
        synchronized (forcesBuffer) {
            forcesBuffer.clear();
        }

        deviceCoordinator.startDevice(device);
    }

    @Override
    protected void prepareRepFinished() {
        // With no samples in the buffer the result is 0.0/0, which is NaN.
        double averageForce = calculateAverageValue();
        currentRep.setAverageValue(averageForce);
        // For example, an average of 12 sets the threshold to 4, so the next rep starts only above
        // 4.
        minForceValue = averageForce / MIN_FORCE_VALUE_RATIO;

        currentRep = null;
        lastMeasurementTimestamp = 0;
    }

    private double calculateAverageValue() {
        synchronized (forcesBuffer) {
            double forceSum = 0;
            for (Double aForce : forcesBuffer) {
                forceSum += aForce;
            }
            return forceSum / forcesBuffer.size();
        }
    }

    @Override
    protected void ping() {
        deviceCoordinator.startDevice(device);
    }

    @Override
    protected void prepareExerciseFinished() {
        // The final rep does not go through repFinished, so it is closed here in the same way
        // before the device is stopped.
        prepareRepFinished();
        deviceCoordinator.stopDevice(device);
    }

    @Override
    protected void processMeasurements() {
        synchronized (forcesBuffer) {
            forcesBuffer.add(force);
        }

        if (currentMeasurement != null) {
            // The offset is milliseconds since the rep began, which requires currentRep to be set
            // whenever a measurement exists.
            currentMeasurement.add(System.currentTimeMillis() - currentRep.getStartTime(), (float) force, null, null, null);
        }

        float targetForce = currentSet().getTarget();

        long currentTimeMillis = System.currentTimeMillis();
        // Adds the gap since the previous sample to the over-target total. For example, samples at
        // 1000 and 1100 ms with 400 ms already counted give 500 ms, capped at the rep duration.
        // When the first sample of a rep is at or above target, neither branch runs and the sound
        // is left as it is.
        if (lastMeasurementTimestamp > 0 && force >= targetForce) {
            // increment overtarget counter
            long diffMillis = currentTimeMillis - lastMeasurementTimestamp;
            diffMillis += currentRep.getOverTargetDurationMilis();

            currentRep.setOverTargetDurationMilis(adjustOverTargetMilis(diffMillis));
            playClaps();
        } else if (force < targetForce) {
            pauseClaps();
        }

        lastMeasurementTimestamp = currentTimeMillis;

        if (force > currentRep.getMaxValue()) {
            currentRep.setMaxValue(force);
        }

        forceSubject.onNext(new Pair<>(currentRep, force));
    }

    @Override
    protected void reset() {
        currentSetIndex = -1;
        currentRep = null;
        currentMeasurement = null;
        lastMeasurementTimestamp = 0;

        super.reset();
    }

    @Override
    public void resetReps(BodyPartSide side) {
        // Unlike the base version, this runs even while active, and it keeps the current exercise
        // reference rather than taking the one addExercise returns.
        Iterator<ExcerciseRep> repIterator = exercise.getReps().iterator();
        while (repIterator.hasNext()) {
            ExcerciseRep rep = repIterator.next();
            if (rep.getBodyPartSide().equals(side)) {
                db.deleteRepetition(rep);
                repIterator.remove();
            }
        }

        if (exercise.getReps().size() > 0) {
            db.addExercise(exercise);
        } else {
            db.deleteExercise(exercise);
        }
    }

    @Override
    protected boolean isTheLastRep() {
        // The rep being timed is already in the reps list. For example, with 2 sets of 3 reps, the
        // exercise ends when the third rep of set index 1 finishes.
        return currentSetIndex == exercise.getConfiguration().realmGet$sets().size() - 1 &&
            countRepsInCurrentSet() == exercise.getConfiguration().realmGet$repetitions();
    }

    private int countRepsInCurrentSet() {
        // For example, with 5 LEFT reps in total and an offset of 3, the current LEFT set holds 2.
        return countRepsBy(currentSet().getSide()) - setRepsOffset;
    }

    private void advanceSet() {
        currentSetIndex++;
        // Records the side's rep count at the moment the set begins; later counts in this set are
        // taken relative to it.
        setRepsOffset = countRepsBy(currentSet().getSide());
        setChanged.onNext(currentSetIndex);
        Log.i(TAG, "advanceSet: setChanged");
    }

    public PublishSubject<Pair<ExcerciseRep, Double>> getForceSubject() {
        return forceSubject;
    }

    public ExerciseSet currentSet() {
        // Valid only once currentSetIndex is 0 or more, that is, after beginReps.
        return exercise.getConfiguration().realmGet$sets().get(currentSetIndex);
    }

    public int getCurrentSetIndex() {
        return currentSetIndex;
    }

    public boolean skipToNextSet() {
        // Skipping is allowed only outside a running rep. The result is true even on the last set,
        // where nothing changes.
        boolean shouldSkip = is(ExerciseState.PAUSED) || is(ExerciseState.PAUSED_WAITING)
            || is(ExerciseState.PENDING);
        if (shouldSkip) {
            if (currentSetIndex < exercise.getConfiguration().realmGet$sets().size() - 1) {
                advanceSet();
            }
        }
        return shouldSkip;
    }

    public void setkforceDevice(AKforceDevice device) {
        this.device = device;
        initDevice();
    }

    private void initDevice() {
        // Completes on stop or finish through disposeSubject, so setkforceDevice must be called
        // again before samples are received after that.
        device.forceSubject.takeUntil(disposeSubject)
            .onBackpressureBuffer()
            .subscribe(sample -> {
                // The raw value f1 passes through the averaging transformer before any threshold
                // check.
                force = forceTransformer.add(sample.f1).doubleValue();

                if (!shouldStartSampling()) {
                    // Below the threshold the force becomes 0, so during a rep these samples count
                    // as zero in the average, the measurement and the over-target check.
                    force = 0; // to be sure
                }

                onDataReceived();
            }, Throwable::printStackTrace);
    }

    public PublishSubject<Integer> getSetChanged() {
        return setChanged;
    }

    public AKforceDevice getDevice() {
        return device;
    }
}
