/*
 * Turns a stream of Euler angles into repetition positions: each sample's roll is compared with
 * the first roll seen after start, and the absolute difference is tested against the config's
 * start and end windows. Position advances GETTING_READY, AT_START, GOING_TO_END, AT_END,
 * GOING_TO_START and back to AT_START, at most one step per sample, and each step is published as
 * an (old, new) pair. Every processed sample also publishes the angle and a percentage from start
 * to end; stop ends the subscription.
 */
package com.peltenia.kforce.services.exercises.sens;

import android.support.v4.util.Pair;

import com.peltenia.kforce.models.SensExerciseConfig;
import com.mbientlab.metawear.data.EulerAngles;

import rx.Subscription;
import rx.subjects.PublishSubject;

public class SensPositionDeterminator {

    private static final String TAG = SensPositionDeterminator.class.getSimpleName();

    private SensExerciseConfig config;

    private SensPositionState positionState = SensPositionState.IDLE;

    private final PublishSubject<Pair<SensPositionState, SensPositionState>> positionTransitionSubject = PublishSubject.create();

    private final PublishSubject<Float> positionPercentageSubject = PublishSubject.create();

    private final PublishSubject<Float> currentAngleSubject = PublishSubject.create();

    private Float baselineRoll;

    private Subscription anglesSubscription;

    public void start(PublishSubject<EulerAngles> anglesSubject, SensExerciseConfig config) {
        positionState = SensPositionState.GETTING_READY;
        // Cleared so the first sample after this start becomes the zero point for later angles.
        baselineRoll = null;
        this.config = config;
        anglesSubscription = anglesSubject.subscribe(value -> processData(value));
    }

    public void stop() {
        positionState = SensPositionState.IDLE;
        if (anglesSubscription != null) {
            anglesSubscription.unsubscribe();
            anglesSubscription = null;
        }
    }

    private void processData(EulerAngles value) {
        if (positionState == SensPositionState.IDLE) {
            return;
        }

        float currentRoll = value.roll();
        if (baselineRoll == null) {
            baselineRoll = currentRoll;
        }

        // Direction is lost: with a baseline of 10, rolls of -25 and 45 both give 35.
        float currentAngle = Math.abs(baselineRoll - currentRoll);

        if (positionState == SensPositionState.GETTING_READY) {
            // With a start of 0 the first sample gives 0, inside the window, so it moves to
            // AT_START at once.
            if (withinThreshold(currentAngle, config.getAngle().getStart(), config.getStartAngleTolerance())) {
                updatePositionState(SensPositionState.AT_START);
            }
        } else if (positionState == SensPositionState.AT_START) {
            // has started going to end
            boolean startedGoingTo = !withinThreshold(currentAngle, config.getAngle().getStart(), config.getStartAngleTolerance());
            correctDirection(currentAngle);
            if (startedGoingTo) {
                updatePositionState(SensPositionState.GOING_TO_END);
            }
        } else if (positionState == SensPositionState.GOING_TO_END) {
            // With end 90 and tolerance 20 this fires anywhere from 80 to 100.
            if (withinThreshold(currentAngle, config.getAngle().getEnd(), config.getEndAngleTolerance())) {
                updatePositionState(SensPositionState.AT_END);
            }
        } else if (positionState == SensPositionState.AT_END) {
            // Leaving the end window on either side, such as past 100, counts as heading back.
            boolean startedGoingTo = !withinThreshold(currentAngle, config.getAngle().getEnd(), config.getEndAngleTolerance());
            correctDirection(currentAngle);
            if (startedGoingTo) {
                updatePositionState(SensPositionState.GOING_TO_START);
            }
        } else if (positionState == SensPositionState.GOING_TO_START) {
            if (withinThreshold(currentAngle, config.getAngle().getStart(), config.getStartAngleTolerance())) {
                updatePositionState(SensPositionState.AT_START);
            }
        }

        // If a transition subscriber called stop, state is now IDLE and the percentage below is 0.
        currentAngleSubject.onNext(currentAngle);

        if (positionState.equals(SensPositionState.AT_START) ||
                positionState.equals(SensPositionState.AT_END) ||
                positionState.equals(SensPositionState.GOING_TO_START) ||
                positionState.equals(SensPositionState.GOING_TO_END)) {
            // With start 0 and end 90, angle 45 gives 50 and angle 99 gives 110, so values above
            // 100 occur; equal start and end give infinity or NaN.
            float positionPercentage = (Math.abs(currentAngle - config.getAngle().getStart()) * 100) / Math.abs(config.getAngle().getEnd() - config.getAngle().getStart());
            positionPercentageSubject.onNext(positionPercentage);
        } else {
            positionPercentageSubject.onNext(0F);
        }

    }

    private void updatePositionState(SensPositionState newState) {
        SensPositionState oldState = positionState;
        positionState = newState;
        // Assigned before emitting so subscribers calling getPositionState see the new state.
        positionTransitionSubject.onNext(Pair.create(oldState, newState));
    }

    private boolean correctDirection(float currentRoll) {
        return true;
    }

    private boolean withinThreshold(float value, float target, float tolerance) {
        // Tolerance is a full width and the bounds are inclusive: target 0 with tolerance 15 gives
        // -7.5 to 7.5.
        float lowTarget = target - tolerance / 2;
        float highTarget = target + tolerance / 2;
        return value >= Math.min(lowTarget, highTarget) && value <= Math.max(lowTarget, highTarget);
    }

    public PublishSubject<Pair<SensPositionState, SensPositionState>> getPositionTransitionSubject() {
        return positionTransitionSubject;
    }

    public SensPositionState getPositionState() {
        return positionState;
    }

    public PublishSubject<Float> getPositionPercentageSubject() {
        return positionPercentageSubject;
    }

    public PublishSubject<Float> getCurrentAngleSubject() {
        return currentAngleSubject;
    }
}
