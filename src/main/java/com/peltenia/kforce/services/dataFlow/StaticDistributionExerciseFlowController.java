/*
 * Scores a static weight-distribution exercise on two plates. For each repetition, every call to
 * processMeasurements checks whether the left plate carries the configured target share of the
 * total force, within a tolerance set by the difficulty. While it does, the time since the
 * previous measurement is added to the repetition, and the points are recomputed and the claps
 * play; when it does not, the claps pause. Each measurement also emits the current left and right
 * forces through forceSubject. Repetition flow and timing come from the parent class, which these
 * overrides extend.
 */
package com.peltenia.kforce.services.dataFlow;

import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.services.StaticDistributionExerciseDifficultyParametersCalculator;

import rx.subjects.PublishSubject;

@SuppressWarnings("unchecked")
public class StaticDistributionExerciseFlowController extends AbstractPlatesFlowController {

    /**
     * Total force must exceed this for any measurement to count as within target.
     */
    public final static float MIN_ACCEPTABLE_FORCE = 5.0f;

    private static final String TAG = StaticDistributionExerciseFlowController.class.getSimpleName();

    private PublishSubject<PlatesForceWrapper> forceSubject = PublishSubject.create();
    private final PlatesForceWrapper platesForceWrapper = new PlatesForceWrapper();

    private float difficultyDivergence;
    /**
     * Zero means no previous measurement in this repetition, so the first in-target measurement
     * adds no time.
     */
    private long lastMeasurement;

    @Override
    public void stopReps() {
        if (exercise != null) {
            exercise.getReps().remove(currentRep);
            currentRep = null;
        }

        lastMeasurement = 0;
        super.stopReps();
    }

    @Override
    protected void prepareNewRep() {
        // The ordinal is one more than the number of NONE-side repetitions already in the
        // exercise, so the first rep is 1.
        currentRep = new ExcerciseRep(countRepsBy(BodyPartSide.NONE) + 1);
        currentRep.setBodyPartSide(BodyPartSide.NONE);
        exercise.getReps().add(currentRep);
        calculateDivergence();
        lastMeasurement = 0;
        super.prepareNewRep();
    }

    private void calculateDivergence() {
        difficultyDivergence = StaticDistributionExerciseDifficultyParametersCalculator
                .getDifficultyDivergence(exercise.getConfiguration().getDifficulty());
    }

    @Override
    protected void prepareRepFinished() {
        super.prepareRepFinished();
        currentRep = null;
    }

    @Override
    protected void prepareExerciseFinished() {
        prepareRepFinished();

        super.prepareExerciseFinished();
    }

    @Override
    protected void processMeasurements() {
        double totalForce = getTotalForce();
        // Half the width of the accepted band. Example: a difficulty divergence of 0.2 and a total
        // of 100 give 10.
        float divergence = (float) (0.5f * difficultyDivergence * totalForce);
        long currentMeasurement = System.currentTimeMillis();
        if (lastMeasurement > 0 && isWithinTarget((float) totalForce, divergence)) {
            // Adds the time since the previous measurement to the accumulated time. Example: 1500
            // ms accumulated, last at t=10000, now t=10050 gives 1550.
            long duration = (currentMeasurement + currentRep.getOverTargetDurationMilis()) - lastMeasurement;
            currentRep.setOverTargetDurationMilis(adjustOverTargetMilis(duration));
            currentRep.setPoints(calculatePoints());
            playClaps();
        } else if (!isWithinTarget((float) totalForce, divergence)) {
            pauseClaps();
        }
        lastMeasurement = currentMeasurement;

        platesForceWrapper.forceLeft = (float) getLeftForce();
        platesForceWrapper.forceRight = (float) getRightForce();
        forceSubject.onNext(platesForceWrapper);
    }

    private int calculatePoints() {
        return StaticDistributionExerciseDifficultyParametersCalculator
                .calculatePoints(exercise.getConfiguration().getDifficulty(), currentRep.getOverTargetDurationMilis());
    }

    private boolean isWithinTarget(float totalForce, float divergence) {
        double leftForce = getLeftForce();
        if (totalForce > MIN_ACCEPTABLE_FORCE) {
            // The target is a percentage of the total. Example: target 60, total 100 and
            // divergence 10 give min 50, so left forces from 50 to 70 count.
            float left = exercise.getConfiguration().realmGet$targetLeft() / 100f;
            float min = totalForce * left - divergence;
            return leftForce >= min && leftForce <= min + 2 * divergence;
        } else {
            return false;
        }
    }

    @Override
    protected void reset() {
        super.reset();
        currentRep = null;
        lastMeasurement = 0;
    }

    @Override
    protected boolean isTheLastRep() {
        // The configured repetition count is compared with the ordinal assigned in prepareNewRep.
        return exercise.getConfiguration().realmGet$repetitions() == currentRep.getOrdinal();
    }

    public PublishSubject<PlatesForceWrapper> getForceSubject() {
        return forceSubject;
    }

    public class PlatesForceWrapper {
        public float forceLeft;
        public float forceRight;
    }
}
