/*
 * Turns orientation samples from one motion sensor into joint angles and tracks them as
 * repetitions grouped into configured sets. Each quaternion is converted to an angle, smoothed,
 * and forced to zero when it is below the current threshold or an external pause is on; the result
 * is handed to the base class through onDataReceived. The base class then calls back into
 * prepareNewRep, processMeasurements and prepareRepFinished. currentSetIndex and setRepsOffset
 * together decide which set and body side a new rep belongs to, and advanceSet is the only place
 * that moves them forward after the first set.
 */
package com.peltenia.kforce.services.dataFlow;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.Log;

import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.QuaternionToThetaDataTransformer;
import com.peltenia.kforce.bluetooth.mbient.SensDevice;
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

public class AngleEvaluationFlowController extends ExerciseFlowController {
    private static final double MIN_ANGLE_VALUE = 5D;
    /**
     * After each rep the start threshold becomes that rep's average angle divided by this ratio.
     */
    private static final double MIN_FORCE_VALUE_RATIO = 3D; //minimal range is 1 / 3 of the previous rep's average

    private static final String TAG = ForceEvaluationFlowController.class.getSimpleName();

    public final ADataTransformer dataTransformer;
    private final QuaternionToThetaDataTransformer quaternionToThetaDataTransformer;

    private double minAngleValue = MIN_ANGLE_VALUE;
    /**
     * Holds every sampled angle of the current rep for the average; iteration over the
     * synchronized list still needs an explicit lock, hence the synchronized blocks below.
     */
    private final List<Double> angleBuffer = Collections.synchronizedList(new ArrayList<>());

    private PublishSubject<Pair<ExcerciseRep, Double>> angleSubject = PublishSubject.create();
    private PublishSubject<Integer> setChanged = PublishSubject.create();

    private DeviceCoordinator deviceCoordinator;
    private long lastMeasurementTimestamp;
    private double angle;
    private int currentSetIndex;
    private int setRepsOffset; // reps of the current set's side counted before this set began
    private boolean externalPause;

    private SensDevice device;
    private ADb db;

    public AngleEvaluationFlowController() {
        super();
        dataTransformer = new AverageDataTransformer();
        dataTransformer.setMinNonZeroValue(MIN_ANGLE_VALUE);

        quaternionToThetaDataTransformer = new QuaternionToThetaDataTransformer();
    }

    public void init(Context context, DeviceCoordinator deviceCoordinator, ADb db) {
        this.db = db;
        this.deviceCoordinator = deviceCoordinator;
        // -1 means no set has begun yet; beginReps turns it into 0.
        this.currentSetIndex = -1;

        super.init(context, db);
    }

    @Override
    protected void ping() {
        //intentionally empty
    }

    @Override
    public void beginReps() {
        if (device == null || !device.is(BleDeviceState.READY)) {
            Log.w(TAG, "device missing or not ready");
            return;
        }

        // The first call starts set 0 with no reps counted yet; later calls move one set forward
        // unless the last set is already active.
        if (currentSetIndex < 0) {
            currentSetIndex = 0;
            setRepsOffset = 0;
        } else if (currentSetIndex < exercise.getConfiguration().realmGet$sets().size() - 1){
            advanceSet();
        }

        // Each start falls back to the fixed 5-degree threshold until a finished rep replaces it.
        minAngleValue = MIN_ANGLE_VALUE;

        deviceCoordinator.startDevice(device);

        super.beginReps();
    }

    @Override
    public void stopReps() {
        currentSetIndex = -1;
        deviceCoordinator.stopDevice(device);

        if (exercise != null) {
            // The rep in progress is unfinished, so it is dropped from the exercise before the
            // state is cleared.
            exercise.getReps().remove(currentRep);
        }

        currentRep = null;
        lastMeasurementTimestamp = 0;

        super.stopReps();
    }

    @Override
    protected void prepareNewRep() {
        // The current set is complete once its side holds the configured number of reps in this
        // set. The new rep then goes to the next set.
        if (countRepsInCurrentSet() == exercise.getConfiguration().realmGet$repetitions()) {
            advanceSet();
        }

        BodyPartSide bodyPartSide = exercise.getConfiguration().realmGet$sets().get(currentSetIndex).getSide();

        // Rep numbers continue the per-side count: if the side already has 4 reps, the new rep is
        // number 5.
        currentRep = new ExcerciseRep(countRepsBy(bodyPartSide) + 1);
        currentRep.setBodyPartSide(bodyPartSide);
        currentRep.setStartTime(System.currentTimeMillis());
        exercise.getReps().add(currentRep);

        Measurement measurement = new Measurement();
        measurement.setBodyPartSide(bodyPartSide);
        measurement.setDevice(device.getDeviceType());
        measurements.add(measurement);
        // processMeasurements appends this rep's samples to this measurement.
        currentMeasurement = measurement;
    }

    @Override
    protected void prepareRepFinished() {
        double averageValue = calculateAverageValue();
        currentRep.setAverageValue(averageValue);
        // Example: a rep averaging 45 degrees makes 15 degrees the threshold for starting the next
        // rep.
        minAngleValue = averageValue / MIN_FORCE_VALUE_RATIO;

        currentRep = null;
        lastMeasurementTimestamp = 0;
        // Clearing the buffer keeps the next rep's average limited to its own samples.
        synchronized (angleBuffer) {
            angleBuffer.clear();
        }
        dataTransformer.reset();
    }

    private double calculateAverageValue() {
        double sum = 0;

        synchronized (angleBuffer) {
            for (Double value : angleBuffer) {
                sum += value;
            }

            // With an empty buffer this is 0.0 / 0, which gives NaN.
            return sum / angleBuffer.size();
        }
    }

    @Override
    protected void prepareExerciseFinished() {
        prepareRepFinished();
        deviceCoordinator.stopDevice(device);
    }

    @Override
    protected boolean shouldStartSampling() {
        return angle > minAngleValue && !externalPause;
    }

    @Override
    protected void processMeasurements() {
        synchronized (angleBuffer) {
            angleBuffer.add(angle);
        }

        if (currentMeasurement != null) {
            // Sample time is stored relative to the rep's start time.
            currentMeasurement.add(System.currentTimeMillis() - currentRep.getStartTime(), (float) angle, null, null, null);
        }

        float target = currentSet().getTarget();
        long timestamp = System.currentTimeMillis();
        // add over target duration

        if (lastMeasurementTimestamp > 0 && angle >= target) {
            // Adds the gap since the previous sample to the running total: with 500 ms stored, a
            // previous sample at 1000 and now 1040, the total becomes 540 ms before
            // adjustOverTargetMilis. The first sample of a rep adds nothing, because the timestamp
            // is still 0 then.
            long duration = timestamp + currentRep.getOverTargetDurationMilis() - lastMeasurementTimestamp;
            currentRep.setOverTargetDurationMilis(adjustOverTargetMilis(duration));
            playClaps();
        } else if (angle < target) {
            pauseClaps();
        }

        // Updated on every sample, so a below-target sample still starts the next measured gap.
        lastMeasurementTimestamp = timestamp;

        if (angle > currentRep.getMaxValue()) {
            currentRep.setMaxValue(angle);
        }

        angleSubject.onNext(new Pair<>(currentRep, angle));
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
        // delete reps
        Iterator<ExcerciseRep> iterator = exercise.getReps().iterator();
        while (iterator.hasNext()) {
            ExcerciseRep rep = iterator.next();
            if (rep.getBodyPartSide().equals(side)) {
                db.deleteRepetition(rep);
                iterator.remove();
            }
        }

        // The exercise is saved again if any reps remain on either side, and deleted otherwise.
        if (exercise.getReps().size() > 0) {
            db.addExercise(exercise);
        } else {
            db.deleteExercise(exercise);
        }
    }

    @Override
    protected boolean isTheLastRep() {
        // Example: with 3 sets of 10 reps, the last rep is reached when the index is 2 and the
        // third set's side holds 10 reps counted since that set began.
        return currentSetIndex == exercise.getConfiguration().realmGet$sets().size() - 1 &&
                countRepsInCurrentSet() == exercise.getConfiguration().realmGet$repetitions();
    }

    private int countRepsInCurrentSet() {
        return countRepsBy(currentSet().getSide()) - setRepsOffset;
    }

    private void advanceSet() {
        currentSetIndex++;
        // The offset records the side's reps so far: if the side already has 10, reps in the new
        // set are counted as total minus 10.
        setRepsOffset = countRepsBy(currentSet().getSide());
        setChanged.onNext(currentSetIndex);
        Log.i(TAG, "advanceSet: setChanged");
    }

    public PublishSubject<Pair<ExcerciseRep, Double>> getAngleSubject() {
        return angleSubject;
    }

    public ExerciseSet currentSet() {
        return exercise.getConfiguration().realmGet$sets().get(currentSetIndex);
    }

    public int getCurrentSetIndex() {
        return currentSetIndex;
    }

    /**
     * Skip one set if possible and move to next one.
     * Keep the current one if it's the last one.
     *
     * @return true if the current state allows skipping
     */
    public boolean skipToNextSet() {

        // Skipping is refused unless the exercise is paused, waiting or pending.
        if (!is(ExerciseState.PAUSED) && !is(ExerciseState.PAUSED_WAITING) && !is(ExerciseState.PENDING)) {
            return false;
        }

        if (currentSetIndex < exercise.getConfiguration().realmGet$sets().size() - 1) {
            advanceSet();
        }

        return true;
    }

    public void setSensDevice(SensDevice device) {
        this.device = device;
        initDevice();
    }

    private void initDevice() {
        // Quaternions stop arriving at dispose and are ignored in any state other than pending,
        // paused-waiting or started; buffering absorbs bursts from the sensor.
        device.quaternionsSubject
                .takeUntil(disposeSubject)
                .filter(f -> is(ExerciseState.PENDING) || is(ExerciseState.PAUSED_WAITING) || is(ExerciseState.STARTED))
                .onBackpressureBuffer()
                .subscribe(quaternion -> {
                    Float theta = quaternionToThetaDataTransformer.add(quaternion);
                    // No angle is produced yet, so nothing is passed on.
                    if (theta == null) {
                        return;
                    }

                    angle =  dataTransformer.add((double) theta).doubleValue();

                    if (!shouldStartSampling()) {
                        // A sub-threshold or paused sample is reported as 0 rather than dropped,
                        // so the base class still sees it.
                        angle = 0;
                    }

                    onDataReceived();
                }, Throwable::printStackTrace);
    }

    public PublishSubject<Integer> getSetChanged() {
        return setChanged;
    }

    public SensDevice getDevice() {
        return device;
    }

    public void setExternalPause(boolean externalPause) {
        Log.d(TAG, "setExternalPause: " + externalPause);
        this.externalPause = externalPause;
    }

    public boolean getExternalPause() {
        return externalPause;
    }

    public void resetBaseline() {
        // Both transformers are cleared, so the next angles are computed from fresh state.
        quaternionToThetaDataTransformer.reset();
        dataTransformer.reset();
    }
}
