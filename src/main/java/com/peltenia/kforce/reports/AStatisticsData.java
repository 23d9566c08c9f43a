package com.peltenia.kforce.reports;

/**
 * Data handed to a statistics view, tagged with the kind of view that presents it.
 */
public abstract class AStatisticsData {

    protected final StatisticsViewType viewType;

    protected AStatisticsData(StatisticsViewType viewType) {
        this.viewType = viewType;
    }
}
