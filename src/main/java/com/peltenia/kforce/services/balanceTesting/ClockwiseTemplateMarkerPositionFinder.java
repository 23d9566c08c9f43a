/*
 * Supplies the clockwise pattern: a template of eight compass positions starting at north and
 * going round clockwise.
 */
package com.peltenia.kforce.services.balanceTesting;

import com.peltenia.kforce.models.BalancePattern;

public class ClockwiseTemplateMarkerPositionFinder extends PositionTemplateMarkerPositionFinder {

    private static final PositionType[] POSITION_PATTERN = new PositionType[]{
            PositionType.NORTH,
            PositionType.EAST_NORTH,
            PositionType.EAST,
            PositionType.SOUTH_EAST,
            PositionType.SOUTH,
            PositionType.WEST_SOUTH,
            PositionType.WEST,
            PositionType.NORTH_WEST
    };

    @Override
    public BalancePattern getPattern() {
        return BalancePattern.CLOCKWISE;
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
