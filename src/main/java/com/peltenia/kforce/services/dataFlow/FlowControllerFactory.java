/*
 * Maps an exercise template to the flow controller that runs it, choosing by exercise type and,
 * for two types, also by the template's device or orientation. The result is returned as the
 * common AFlowController type. Callers get null for types without a case, and for kinesthesia
 * templates whose orientation is neither horizontal nor vertical.
 */
package com.peltenia.kforce.services.dataFlow;

import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.services.balanceTesting.BalanceTestingFlowController;
import com.peltenia.kforce.services.exercises.sens.SensExerciseController;

import java.util.Arrays;
import java.util.List;

public class FlowControllerFactory {
    /**
     * Only the static factory method is meant to be used.
     */
    private FlowControllerFactory() {
        // do not instantiate
    }

    public static AFlowController create(ExerciseTemplate template) {
        AFlowController fc = null;

        switch (template.getExerciseType()) {
            case MAX_EVALUATION:
                fc = new MaxEvaluationFlowController();
                break;

            case METER:
                // Meter templates for a grip, muscle tester or bubble device get the force
                // controller. Any other device, including none, gets the angle controller.
                List<DeviceType> forceDevices = Arrays.asList(DeviceType.GRIP, DeviceType.MUSCLE_TESTER, DeviceType.BUBBLE);
                if (forceDevices.contains(template.getCompatibleDevice())) {
                    fc = new ForceEvaluationFlowController();
                } else {
                    fc = new AngleEvaluationFlowController();
                }
                break;

            case KINESTHESIA:
                // equals is called on the orientation, so kinesthesia templates need a non-null
                // orientation.
                if (template.getOrientationType().equals(OrientationType.HORIZONTAL)) {
                    fc = new KinesthesiaGameFlowController();
                } else if (template.getOrientationType().equals(OrientationType.VERTICAL)) {
                    fc = new DualKinesthesiaGameFlowController();
                }
                break;

            case DYNAMIC_DISTRIBUTION_EVALUATION:
                fc = new DynamicDistributionEvaluationFlowController();
                break;

            case STATIC_DISTRIBUTION_EXERCISE:
                fc = new StaticDistributionExerciseFlowController();
                break;

            case STABILITY:
                fc = new BalanceTestingFlowController();
                break;

            case STANDING_EVALUATION:
                fc = new StandingEvaluationFlowController();
                break;

            case MOTION_EVALUATION:
                fc = new SensExerciseController();
                break;

            case NORDIC_HAMSTRING:
                fc = new NordicHamstringFlowController();
                break;
        }

        // Still null when no case matched.
        return fc;
    }
}
