/*
 * Supplies the counter-clockwise pattern: eight compass positions starting at north and going
 * round westward.
 */
package com.peltenia.kforce.services.balanceTesting;

import com.peltenia.kforce.models.BalancePattern;

public class CounterClockwiseTemplateMarkerPositionFinder extends PositionTemplateMarkerPositionFinder {

    private static final PositionType[] POSITION_PATTERN = new PositionType[]{
            PositionType.NORTH,
            PositionType.NORTH_WEST,
            PositionType.WEST,
            PositionType.WEST_SOUTH,
            PositionType.SOUTH,
            PositionType.SOUTH_EAST,
            PositionType.EAST,
            PositionType.EAST_NORTH
    };

    @Override
    public BalancePattern getPattern() {
        return BalancePattern.COUNTER_CLOCKWISE;
    }

    @Override
    protected PositionType[] getPositionTemplate() {
        return POSITION_PATTERN;
    }

    @Override
    public int defaultNumberOfMarkers() {
        // Eight template positions plus one, so nine markers by default.
        return POSITION_PATTERN.length + 1;
    }
}
