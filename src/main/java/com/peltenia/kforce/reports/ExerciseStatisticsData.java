/*
 * Wraps one exercise as statistics data tagged with the EXERCISE view type, so a chart entry can
 * carry the exercise behind it.
 */
package com.peltenia.kforce.reports;

import com.peltenia.kforce.models.Excercise;

/**
 * Holds one exercise for the EXERCISE statistics view.
 */
public class ExerciseStatisticsData extends AStatisticsData {

    private final Excercise exercise;

    public ExerciseStatisticsData(Excercise exercise) {
        super(StatisticsViewType.EXERCISE);
        this.exercise = exercise;
    }

    public Excercise getExercise() {
        return exercise;
    }
}
