/*
 * Hands out marker positions one at a time for a balance pattern. init chooses the strategy
 * matching the pattern and takes its full position list. getNext then walks that list, and
 * haveNext reports whether any positions remain.
 */
package com.peltenia.kforce.services.balanceTesting;

import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.peltenia.kforce.models.BalancePattern;

import java.util.List;

public class BalanceTestingMarkerPositionFinder {

    /**
     * Shared by every instance. A pattern with no matching entry falls back to a new
     * RandomMarkerPositionFinder.
     */
    private static final MarkerPositionFinderStrategy[] positionFinderStrategies = new MarkerPositionFinderStrategy[]{
            new RandomMarkerPositionFinder(),
            new ClockwiseTemplateMarkerPositionFinder(),
            new CounterClockwiseTemplateMarkerPositionFinder()
    };

    /**
     * -1 means no position has been taken yet. init restores it.
     */
    private int lastPositionIndex = -1;
    private List<PositionType> positions;

    public void init(BalancePattern pattern, int numOfTargets) {
        lastPositionIndex = -1;

        final MarkerPositionFinderStrategy strategy = getStrategy(pattern);
        positions = strategy.findPositions(numOfTargets);
    }

    public static MarkerPositionFinderStrategy getStrategy(BalancePattern pattern) {
        final Optional<MarkerPositionFinderStrategy> optionalStrategy = Stream.of(positionFinderStrategies).filter(x -> pattern.equals(x.getPattern())).findFirst();

        if (!optionalStrategy.isPresent()) {
            Log.i(BalanceTestingMarkerPositionFinder.class.getSimpleName(), "getStrategy: Strategy not implemented for pattern " + pattern + ". Maybe forgot to add to strategies?");
            return new RandomMarkerPositionFinder();
        } else {
            return optionalStrategy.get();
        }
    }

    /**
     * Call only when haveNext is true, because past the end list access throws.
     */
    public PositionType getNext() {
        lastPositionIndex++;
        return positions.get(lastPositionIndex);
    }

    /**
     * Example: with 9 positions, after nine getNext calls the index is 8 and 9 < 9 is false.
     */
    public boolean haveNext() {
        return lastPositionIndex + 1 < positions.size();
    }
}
