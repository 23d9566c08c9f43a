/*
 * An immutable holder for the repetitions statistics view. It carries the repetitions, the
 * projection and the data type to chart, and tags itself with the REPETITIONS view type.
 */
package com.peltenia.kforce.reports;

import com.peltenia.kforce.models.ExcerciseRep;

import java.util.List;

public class RepetitionsStatisticsData extends AStatisticsData {

    private final List<ExcerciseRep> repetitions;
    private final AProjection projection;
    private final ChartDataType chartDataType;

    protected RepetitionsStatisticsData(List<ExcerciseRep> repetitions, ChartDataType chartDataType, AProjection projection) {
        super(StatisticsViewType.REPETITIONS);
        this.repetitions = repetitions;
        this.projection = projection;
        this.chartDataType = chartDataType;
    }

    public List<ExcerciseRep> getRepetitions() {
        return repetitions;
    }

    public ChartDataType getChartDataType() {
        return chartDataType;
    }

    public AProjection getProjection() {
        return projection;
    }
}
