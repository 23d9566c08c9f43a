/*
 * Runs a repetition exercise by feeding an injected stream of Euler angles into a
 * SensPositionDeterminator and turning its position transitions into exercise states and a
 * repetition count. Callers choose a preset with setExerciseTemplate and supply angles with
 * setAnglesSubject before calling start, which reads the config at that moment. Results leave only
 * through the exposed subjects, and as PublishSubjects they do not replay earlier values to late
 * subscribers. When the count reaches the configured repetitions, the controller emits COMPLETED
 * and stops the determinator.
 */
package com.peltenia.kforce.services.exercises.sens;

import android.support.v4.util.Pair;

import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.SensExerciseConfig;
import com.peltenia.kforce.models.SensExerciseMovementDisplayType;
import com.peltenia.kforce.services.dataFlow.AFlowController;
import com.mbientlab.metawear.data.EulerAngles;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SensExerciseController extends AFlowController {

    private final PublishSubject<SensExerciseState> exerciseStateSubject = PublishSubject.create();

    private final SensPositionDeterminator positionDeterminator = new SensPositionDeterminator();

    private PublishSubject<EulerAngles> anglesSubject;

    private final PublishSubject<Integer> completedRepetitionsSubject;

    private final SensExerciseConfig config;


    private SensExerciseState exerciseState;

    private int completedRepetitions;

    public SensExerciseController() {
        super();
        // Subscribed at construction so every transition the determinator ever emits reaches
        // onPositionStateChange.
        positionDeterminator.getPositionTransitionSubject().subscribe(positionStateChange -> onPositionStateChange(positionStateChange));
        completedRepetitionsSubject = PublishSubject.create();
        config = new SensExerciseConfig();
        // No one can have subscribed yet, so this IDLE is never observed; it only initialises
        // exerciseState.
        updateExerciseState(SensExerciseState.IDLE);
    }

    public void start() {
        updateExerciseState(SensExerciseState.GETTING_READY);
        SensExerciseConfig localConfig = new SensExerciseConfig(config);
        float sweepAngle = localConfig.getAngle().sweepAngle();
        // Angles are measured as a non-negative roll change from the first sample, so the range
        // becomes 0 to the absolute sweep whatever the preset's direction.
        localConfig.getAngle().setStart(0F).setEnd(Math.abs(sweepAngle)).setDirection(RotationDirectionType.CLOCKWISE);
        // anglesSubject must be set by now; a null one makes the determinator's subscribe call
        // throw.
        positionDeterminator.start(anglesSubject, localConfig);
    }

    private void stop() {
        updateExerciseState(SensExerciseState.COMPLETED);
        positionDeterminator.stop();
    }

    private void onPositionStateChange(Pair<SensPositionState, SensPositionState> positionStateChange) {
        // Only the first arrival at start after GETTING_READY starts work; each later
        // GOING_TO_START to AT_START step counts one repetition.
        if (positionStateChange.first == SensPositionState.GETTING_READY && positionStateChange.second == SensPositionState.AT_START) {
            updateExerciseState(SensExerciseState.WORKING);
        } else if (positionStateChange.first == SensPositionState.GOING_TO_START && positionStateChange.second == SensPositionState.AT_START) {
            completedRepetitions++;
            completedRepetitionsSubject.onNext(completedRepetitions);
        }

        // Checked after every transition: with 3 repetitions the third return to start stops, and
        // with 0 the first transition of any kind stops.
        if (config.getRepetitions() == completedRepetitions) {
            stop();
        }
    }

    public PublishSubject<SensExerciseState> getExerciseStateSubject() {
        return exerciseStateSubject;
    }

    public PublishSubject<Float> getRepetitionPercentageSubject() {
        return positionDeterminator.getPositionPercentageSubject();
    }

    public PublishSubject<Integer> getCompletedRepetitionsSubject() {
        return completedRepetitionsSubject;
    }

    public void setAnglesSubject(PublishSubject<EulerAngles> anglesSubject) {
        this.anglesSubject = anglesSubject;
    }

    public SensExerciseConfig getConfig() {
        return config;
    }

    public void setExerciseTemplate(ExerciseTemplate exerciseTemplate) {
        config.setExerciseTemplate(exerciseTemplate);
        // Squat and back use 90 to 0 clockwise, while shoulder and knee use 270 to 0
        // counter-clockwise; tolerances are full widths, halved on each side by the determinator.
        // Other types keep the earlier angle settings.
        if (exerciseTemplate.getBuiltInType() == BuiltInExerciseTemplateType.SENS_SQUAT) {
            config.setAngle(90, 0, RotationDirectionType.CLOCKWISE)
                    .setStartAngleTolerance(15)
                    .setEndAngleTolerance(20)
                    .setMovementDisplayType(SensExerciseMovementDisplayType.ANGLE);
        } else if (exerciseTemplate.getBuiltInType() == BuiltInExerciseTemplateType.SENS_SHOULDER) {
            config.setAngle(270, 0, RotationDirectionType.COUNTER_CLOCKWISE)
                    .setStartAngleTolerance(15)
                    .setEndAngleTolerance(20)
                    .setMovementDisplayType(SensExerciseMovementDisplayType.ANGLE);
        } else if (exerciseTemplate.getBuiltInType() == BuiltInExerciseTemplateType.SENS_BACK) {
            config.setAngle(90, 0, RotationDirectionType.CLOCKWISE)
                    .setStartAngleTolerance(15)
                    .setEndAngleTolerance(20)
                    .setMovementDisplayType(SensExerciseMovementDisplayType.ANGLE);
        } else if (exerciseTemplate.getBuiltInType() == BuiltInExerciseTemplateType.SENS_KNEE) {
            config.setAngle(270, 0, RotationDirectionType.COUNTER_CLOCKWISE)
                    .setStartAngleTolerance(15)
                    .setEndAngleTolerance(20)
                    .setMovementDisplayType(SensExerciseMovementDisplayType.ANGLE);
        }
    }

    private void updateExerciseState(SensExerciseState newState) {
        exerciseState = newState;
        exerciseStateSubject.onNext(exerciseState);
    }

    public Observable<Float> getCurrentAngleSubject() {
        // Shown as distance from 90: an angle of 0 becomes 90, 30 becomes 60, and 120 becomes 30.
        return positionDeterminator.getCurrentAngleSubject()
                .map(value -> Math.abs(90 - value));
    }
}
