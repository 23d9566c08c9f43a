/*
 * Holds two load readings, one for the left or top side and one for the right or bottom side, and
 * turns them into percentage shares of their sum. Every read and write of the two loads locks on
 * the instance, so the percentage getters see a consistent pair. The getters call each other and
 * the private total while holding that lock, which Java allows because monitors are reentrant.
 * copy takes the source's lock and then its own lock one after the other, never both at once.
 */
package com.peltenia.kforce.models;

import java.util.Locale;

public class Distribution {

    /**
     * Share returned by both percentage getters whenever there is no load to divide by.
     */
    private static final Float noLoadDistribution = 0f;
    private Float leftTopLoad;
    private Float rightBottomLoad;

    /**
     * Returns the left share of the total as a percentage: loads 30 and 10 give 100 * 30 / 40 =
     * 75. When the left load is unset, its share is the complement of the right share.
     */
    public float getLeftDistribution() {
        synchronized(this) {
            Float totalLoad = getTotalLoad();
            if (totalLoad == null || totalLoad == 0f) {
                return noLoadDistribution;
            } else if (leftTopLoad == null) {
                return 100 - getRightDistribution();
            } else {
                return 100 * leftTopLoad / totalLoad;
            }
        }
    }

    public float getRightDistribution() {
        synchronized(this) {
            Float totalLoad = getTotalLoad();
            if (totalLoad == null || totalLoad == 0f) {
                return noLoadDistribution;
            } else if (rightBottomLoad == null) {
                return 100 - getLeftDistribution();
            } else {
                return 100 * rightBottomLoad / totalLoad;
            }
        }
    }

    /**
     * Counts a missing side as contributing nothing and returns null only when both sides are
     * unset; it is only called while the instance lock is held.
     */
    private Float getTotalLoad() {
        Float totalLoad = null;
        if (leftTopLoad == null && rightBottomLoad == null) {
            totalLoad = null;
        } else if (leftTopLoad == null) {
            totalLoad = rightBottomLoad;
        } else if (rightBottomLoad == null) {
            totalLoad = leftTopLoad;
        } else {
            totalLoad = leftTopLoad + rightBottomLoad;
        }
        return totalLoad;
    }

    public float getTopDistribution() {
        return getLeftDistribution();
    }

    public float getBottomDistribution() {
        return getRightDistribution();
    }

    public Float getLeftTopLoad() {
        synchronized(this) {
           return leftTopLoad;
        }
    }

    /**
     * A null argument is stored as zero, so after any setter call this side is no longer unset;
     * only copy can bring a null back.
     */
    public void setLeftTopLoad(Float leftTopLoad) {
        synchronized(this) {
            this.leftTopLoad = (leftTopLoad != null) ? leftTopLoad : Float.valueOf(0f);
        }
    }

    public Float getRightBottomLoad() {
        synchronized(this) {
            return rightBottomLoad;
        }
    }

    public void setRightBottomLoad(Float rightBottomLoad) {
        synchronized(this) {
            this.rightBottomLoad = (rightBottomLoad != null) ? rightBottomLoad : Float.valueOf(0f);
        }
    }

    public void copy(Distribution distribution) {
        Float left;
        Float right;
        synchronized(distribution) {
            left = distribution.leftTopLoad;
            right = distribution.rightBottomLoad;
        }
        synchronized(this) {
            leftTopLoad = left;
            rightBottomLoad = right;
        }
    }

    @Override
    public String toString() {
        synchronized(this) {
            return String.format(Locale.US, "%1$.1f - %2$.1f = %3$.1f - %4$.1f",
                    leftTopLoad, rightBottomLoad, getLeftDistribution(),
                    getRightDistribution());
        }
    }
}
