package com.peltenia.kforce.reports;

/**
 * Holds a fixed group size and does not check its range.
 */
public class SequentialProjection extends AProjection {
    private final int groupSize;

    /**
     *
     * @param groupSize - group size of the index of the measurements
     */
    public SequentialProjection(int groupSize) {
        this.groupSize = groupSize;
    }

    public int getGroupSize() {
        return groupSize;
    }
}
