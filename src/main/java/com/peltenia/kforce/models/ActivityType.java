/*
 * Lists three kinds of activity, each with a title string resource and a numeric sort order from 0
 * to 2.
 */
package com.peltenia.kforce.models;

import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

public enum ActivityType {
    EVALUATION(R.string.activityType_evaluation, 0),
    EXERCISE(R.string.activityType_exercise, 1),
    EXERCISE_GAME(R.string.activityType_exercise_game, 2);

    @StringRes public final int title;

    /**
     * Equals ordinal() for every constant here; sorting by it does not depend on the order of
     * declaration.
     */
    public final int order;

    ActivityType(@StringRes int title, int order) {
        this.title = title;
        this.order = order;
    }
}
