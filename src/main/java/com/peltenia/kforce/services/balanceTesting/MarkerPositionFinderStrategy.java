package com.peltenia.kforce.services.balanceTesting;

import com.peltenia.kforce.models.BalancePattern;

import java.util.List;

public interface MarkerPositionFinderStrategy {
    /**
     * @return for which pattern the position finder applies
     */
    BalancePattern getPattern();

    /**
     * Finds marker positions for the pattern.
     *
     * @param numOfMarkers number of markers to display
     * @return list of marker positions
     */
    List<PositionType> findPositions(int numOfMarkers);

    /**
     * Default marker count for this pattern. Template finders return their template length plus
     * one.
     */
    int defaultNumberOfMarkers();
}
