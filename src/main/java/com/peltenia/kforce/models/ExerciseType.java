/*
 * Lists the kinds of exercise, each tied to a string resource for its display title.
 */
package com.peltenia.kforce.models;

import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

/**
 * Constants are stored and parcelled by name, so renaming one breaks values already saved.
 */
public enum ExerciseType {

    METER(R.string.exercise_type_meter_title),
    KINESTHESIA(R.string.exercise_type_kinesthesia_title),
    MAX_EVALUATION(R.string.exercise_type_maxEvaluation_title),
    STATIC_DISTRIBUTION_EXERCISE(R.string.exercise_type_staticDistributionExercise),
    STABILITY(R.string.exercise_type_stability_title),
    STANDING_EVALUATION(R.string.exercise_type_standingEvaluation_title),
    DYNAMIC_DISTRIBUTION_EVALUATION(R.string.exercise_type_dynamicDistributionEvaluation_title),
    MOTION_EVALUATION(R.string.exercise_type_motionEvaluation_title),
    NORDIC_HAMSTRING(R.string.exercise_type_nordic_hamstring_title);

    /**
     * A resource id, not text; resolve it through a Context.
     */
    @StringRes
    public final int title;

    ExerciseType(int title) {
        this.title = title;
    }
}
