/*
 * Exposes one interface over whichever evaluation controller is set. Every method forwards to the
 * force controller when it is non-null, and otherwise to the angle controller. The choice is made
 * again on each call, so changing either field switches all later calls. If neither controller is
 * set, each method throws a NullPointerException.
 */
package com.peltenia.kforce.services.dataFlow;

import android.content.Context;
import android.support.v4.util.Pair;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.models.Message;

import java.util.List;

import rx.subjects.PublishSubject;

public class MeterFlowControllerWrapper {

    /**
     * When non-null, this takes precedence in every method, even if an angle controller is also
     * set.
     */
    private ForceEvaluationFlowController forceFlowController;
    /**
     * Used only while forceFlowController is null.
     */
    private AngleEvaluationFlowController angleFlowController;

    public void setForceFlowController(ForceEvaluationFlowController forceFlowController) {
        this.forceFlowController = forceFlowController;
    }

    public ForceEvaluationFlowController getForceFlowController() {
        return forceFlowController;
    }

    public void setAngleFlowController(AngleEvaluationFlowController angleFlowController) {
        this.angleFlowController = angleFlowController;
    }

    public AngleEvaluationFlowController getAngleFlowController() {
        return angleFlowController;
    }

    /**
     * Read from the controller selected at call time; this matches the one given to
     * initNewExercise only if the fields have not changed since then.
     */
    public Excercise getExercise() {
        if (forceFlowController != null) {
            return forceFlowController.getExercise();
        } else {
            return angleFlowController.getExercise();
        }
    }

    /**
     * Reported by the selected controller, so it tracks that controller's own progress through the
     * sets.
     */
    public int getCurrentSetIndex() {
        if (forceFlowController != null) {
            return forceFlowController.getCurrentSetIndex();
        } else {
            return angleFlowController.getCurrentSetIndex();
        }
    }

    public ExerciseConfig getExerciseConfig() {
        if (forceFlowController != null) {
            return forceFlowController.getExerciseConfig();
        } else {
            return angleFlowController.getExerciseConfig();
        }
    }

    public void skipToNextSet() {
        if (forceFlowController != null) {
            forceFlowController.skipToNextSet();
        } else {
            angleFlowController.skipToNextSet();
        }
    }

    public void stopReps() {
        if (forceFlowController != null) {
            forceFlowController.stopReps();
        } else {
            angleFlowController.stopReps();
        }
    }

    /**
     * Only the selected controller is initialised. A controller set afterwards, or an angle
     * controller shadowed by a force controller, is not initialised by this call.
     */
    public void init(Context context, DeviceCoordinator deviceCoordinator, ADb db) {
        if (forceFlowController != null) {
            forceFlowController.init(context, deviceCoordinator, db);
        } else {
            angleFlowController.init(context, deviceCoordinator, db);
        }
    }

    /**
     * The same subject type carries force values or angle values, depending on which controller is
     * selected, so subscribers must know the mode to read the Double.
     */
    public PublishSubject<Pair<ExcerciseRep, Double>> getDataSubject() {
        if (forceFlowController != null) {
            return forceFlowController.getForceSubject();
        } else {
            return angleFlowController.getAngleSubject();
        }
    }

    public ExerciseSet currentSet() {
        if (forceFlowController != null) {
            return forceFlowController.currentSet();
        } else {
            return angleFlowController.currentSet();
        }
    }

    public PublishSubject<Pair<Long, ExerciseFlowController.ExerciseState>> getIntervalSubject() {
        if (forceFlowController != null) {
            return forceFlowController.getIntervalSubject();
        } else {
            return angleFlowController.getIntervalSubject();
        }
    }

    public PublishSubject<Pair<Excercise, ExcerciseRep>> getRepStartedSubject() {
        if (forceFlowController != null) {
            return forceFlowController.getRepStartedSubject();
        } else {
            return angleFlowController.getRepStartedSubject();
        }
    }

    public PublishSubject<Excercise> getRepFinishedSubject() {
        if (forceFlowController != null) {
            return forceFlowController.getRepFinishedSubject();
        } else {
            return angleFlowController.getRepFinishedSubject();
        }
    }

    /**
     * Counts come only from the selected controller's exercise.
     */
    public int countRepsBy(BodyPartSide bodyPartSide) {
        if (forceFlowController != null) {
            return forceFlowController.countRepsBy(bodyPartSide);
        } else {
            return angleFlowController.countRepsBy(bodyPartSide);
        }
    }

    public PublishSubject<Integer> getSetChanged() {
        if (forceFlowController != null) {
            return forceFlowController.getSetChanged();
        } else {
            return angleFlowController.getSetChanged();
        }
    }

    public PublishSubject<Excercise> getExcerciseStartedSubject() {
        if (forceFlowController != null) {
            return forceFlowController.getExcerciseStartedSubject();
        } else {
            return angleFlowController.getExcerciseStartedSubject();
        }
    }

    public PublishSubject<Excercise> getExerciseFinishedSubject() {
        if (forceFlowController != null) {
            return forceFlowController.getExerciseFinishedSubject();
        } else {
            return angleFlowController.getExerciseFinishedSubject();
        }
    }

    public PublishSubject<Message> getMessageSubject() {
        if (forceFlowController != null) {
            return forceFlowController.getMessageSubject();
        } else {
            return angleFlowController.getMessageSubject();
        }
    }

    public ExerciseFlowController.ExerciseState getState() {
        if (forceFlowController != null) {
            return forceFlowController.getState();
        } else {
            return angleFlowController.getState();
        }
    }

    /**
     * Both controllers' devices are returned as ABleDevice.
     */
    public ABleDevice getDevice() {
        if (forceFlowController != null) {
            return forceFlowController.getDevice();
        } else {
            return angleFlowController.getDevice();
        }
    }

    public boolean isActive() {
        if (forceFlowController != null) {
            return forceFlowController.isActive();
        } else {
            return angleFlowController.isActive();
        }
    }

    /**
     * Maps onto the selected controller's is method.
     */
    public boolean stateIs(ExerciseFlowController.ExerciseState state) {
        if (forceFlowController != null) {
            return forceFlowController.is(state);
        } else {
            return angleFlowController.is(state);
        }
    }

    /**
     * The exercise goes only to the selected controller; the other controller keeps whatever
     * exercise it had.
     */
    public void initNewExercise(Excercise exercise) {
        if (forceFlowController != null) {
            forceFlowController.initNewExercise(exercise);
        } else {
            angleFlowController.initNewExercise(exercise);
        }
    }

    /**
     * Rep flow starts on the selected controller only, so its subjects are the ones that emit
     * afterwards.
     */
    public void beginReps() {
        if (forceFlowController != null) {
            forceFlowController.beginReps();
        } else {
            angleFlowController.beginReps();
        }
    }

    public void discardExercise() {
        if (forceFlowController != null) {
            forceFlowController.discardExercise();
        } else {
            angleFlowController.discardExercise();
        }
    }

    public void resetReps(BodyPartSide bodyPartSide) {
        if (forceFlowController != null) {
            forceFlowController.resetReps(bodyPartSide);
        } else {
            angleFlowController.resetReps(bodyPartSide);
        }
    }

    /**
     * Returns the selected controller's list as it comes, without merging in data from the other
     * controller.
     */
    public List<Measurement> getMeasurements() {
        if (forceFlowController != null) {
            return forceFlowController.getMeasurements();
        } else {
            return angleFlowController.getMeasurements();
        }
    }
}
