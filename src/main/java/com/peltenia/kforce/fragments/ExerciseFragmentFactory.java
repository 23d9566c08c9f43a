/*
 * Chooses and builds the fragment for a protocol's next exercise from that exercise template's
 * type.
 */
package com.peltenia.kforce.fragments;

import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Protocol;

public class ExerciseFragmentFactory {

    /**
     * Only METER, KINESTHESIA, STANDING_EVALUATION and DYNAMIC_DISTRIBUTION_EVALUATION receive
     * dbType. MOTION_EVALUATION receives only the template, not the protocol. Any type without a
     * case returns null.
     */
    public static BaseFragment createExerciseFragment(Protocol protocol, Class<? extends ADb> dbType) {
        BaseFragment fragment;
        // The fragment is picked from the next exercise, not the current one, and getNextExercise
        // must return non-null here.
        ExerciseTemplate exerciseTemplate = protocol.getNextExercise().getExerciseTemplate();

        switch (exerciseTemplate.getExerciseType()) {
            case METER:
                fragment = MeterExerciseFragment.newInstance(protocol, dbType);
                break;
            case KINESTHESIA:
                fragment = KinesthesiaGameFragment.newInstance(protocol, dbType);
                break;
            case MAX_EVALUATION:
                fragment = MaxEvaluationFragment.newInstance(protocol);
                break;
            case STATIC_DISTRIBUTION_EXERCISE:
                fragment = StaticDistributionExerciseFragment.newInstance(protocol);
                break;
            case STABILITY:
                fragment = BalanceTestingFragment.newInstance(protocol);
                break;
            case STANDING_EVALUATION:
                fragment = StandingEvaluationFragment.newInstance(protocol, dbType);
                break;
            case DYNAMIC_DISTRIBUTION_EVALUATION:
                fragment = DynamicDistributionEvaluationFragment.newInstance(protocol, dbType);
                break;
            case NORDIC_HAMSTRING:
                fragment = NordicHamstringFragment.newInstance(protocol);
                break;
            case MOTION_EVALUATION:
                fragment = SensExerciseFragment.newInstance(exerciseTemplate);
                break;
            default:
                fragment = null;
                break;
        }

        return fragment;
    }
}
