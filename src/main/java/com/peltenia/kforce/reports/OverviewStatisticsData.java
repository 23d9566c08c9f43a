/*
 * An immutable holder for the overview statistics view. It keeps the exercise list and projection
 * as given and tags itself with the OVERVIEW view type.
 */
package com.peltenia.kforce.reports;

import com.peltenia.kforce.models.Excercise;

import java.util.List;

public class OverviewStatisticsData extends AStatisticsData {

    private final List<Excercise> exercises;
    private final AProjection projection;

    protected OverviewStatisticsData(List<Excercise> exercises, AProjection projection) {
        super(StatisticsViewType.OVERVIEW);
        this.exercises = exercises;
        this.projection = projection;
    }

    public List<Excercise> getExercises() {
        return exercises;
    }

    public AProjection getProjection() {
        return projection;
    }
}
