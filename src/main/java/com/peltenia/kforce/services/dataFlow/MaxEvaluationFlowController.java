/*
 * Extends the plates flow so that each rep records its peak force and the time spent at or above
 * the target force. prepareNewRep appends a NONE-side rep to the exercise. processMeasurements
 * then updates that rep on every measurement and publishes the total force. The rep and the timing
 * reference are cleared when a rep or the exercise finishes, on reset, and on stopReps, which also
 * removes the unfinished rep from the exercise.
 */
package com.peltenia.kforce.services.dataFlow;

import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.ExcerciseRep;

import rx.subjects.PublishSubject;

/**
 * Controller that expands functionality from Plates controller
 * to store all data for max evaluation measurement in single rep
 * and to calculate maxForce of conducted exercise
 */
public class MaxEvaluationFlowController extends AbstractPlatesFlowController {

    private PublishSubject<Double> forceSubject = PublishSubject.create();
    private ExcerciseRep currentRep;
    /**
     * Wall-clock millis of the previous measurement in this rep; 0 means none yet, so the first
     * measurement adds no over-target time.
     */
    private long lastMeasurement;

    public PublishSubject<Double> getForceSubject() {
        return forceSubject;
    }

    @Override
    public void stopReps (){
        // discard the current rep
        exercise.getReps().remove(currentRep);
        currentRep = null;
        lastMeasurement = 0;
        super.stopReps();
    }

    @Override
    protected void prepareNewRep() {
        // The ordinal is one past the existing NONE-side reps: with two already recorded, the new
        // rep gets 3.
        currentRep = new ExcerciseRep(countRepsBy(BodyPartSide.NONE) + 1);
        currentRep.setBodyPartSide(BodyPartSide.NONE);
        exercise.getReps().add(currentRep);

        super.prepareNewRep();
    }

    @Override
    protected void prepareRepFinished(){
        currentRep = null;
        lastMeasurement = 0;
        super.prepareRepFinished();
    }

    @Override
    protected void prepareExerciseFinished(){
        prepareRepFinished();
        super.prepareExerciseFinished();
    }

    @Override
    protected void processMeasurements() {
        double newForce = getTotalForce();

        long currentMeasurement = System.currentTimeMillis();
        long overtargetDelta;

        if (lastMeasurement > 0 && newForce >= exercise.getConfiguration().realmGet$targetKg()) {
            // The whole gap since the previous measurement counts as over target. For example, a
            // stored 400 ms, a previous reading at 1000 and a current one at 1250 give 650 before
            // adjustOverTargetMilis.
            overtargetDelta = currentRep.getOverTargetDurationMilis() + currentMeasurement - lastMeasurement;
            currentRep.setOverTargetDurationMilis(adjustOverTargetMilis(overtargetDelta));
            playClaps();
        } else if (newForce < exercise.getConfiguration().realmGet$targetKg()) {
            pauseClaps();
        }
        lastMeasurement = currentMeasurement;

        if (newForce > currentRep.getMaxValue()) {
            currentRep.setMaxValue(newForce);
            // Stores the left side's share of the new peak; for example, 30 of 80 gives 0.375.
            currentRep.setMaxLeftRatio(getLeftForce() / newForce);
        }
        forceSubject.onNext(newForce);
    }

    @Override
    protected void reset() {
        currentRep = null;
        lastMeasurement = 0;
        super.reset();
    }

    @Override
    protected boolean isTheLastRep() {
        // The rep is last when its ordinal equals the configured repetition count; this requires
        // currentRep to be set.
        return exercise.getConfiguration().realmGet$repetitions() == currentRep.getOrdinal();
    }
}
