package com.peltenia.kforce.services;

import com.peltenia.kforce.models.Difficulty;

/**
 * Calculates the parameters of an exercise based on difficulty.
 */
public class StaticDistributionExerciseDifficultyParametersCalculator {

    /**
     * Get the points from given difficulty
     *
     * @param d                  Difficulty
     * @param timeInFocusZoneInMs time in focus zone
     * @return Points
     */
    public static int calculatePoints(Difficulty d, long timeInFocusZoneInMs){
        // Counts one unit per whole 100 ms, so 2550 ms on HARD gives 25 * 4 = 100. A difficulty
        // with no case here earns 0, and a null d throws NullPointerException at the switch.
        int pointsPerSecond = 0;
        switch (d) {
            case VERY_EASY:
                pointsPerSecond = 1;
                break;
            case EASY:
                pointsPerSecond = 2;
                break;
            case MEDIUM:
                pointsPerSecond = 3;
                break;
            case HARD:
                pointsPerSecond = 4;
                break;
            case VERY_HARD:
                pointsPerSecond = 5;
                break;
        }
        // one unit per 100 ms in the focus zone, weighted by difficulty
        return (int)(timeInFocusZoneInMs/100L)*pointsPerSecond;
    }

    /**
     *
     * @param d Difficulty
     * @return the standard deviation multiplier for a given difficulty. The harder the difficulty,
     * the smaller the multiplier.
     */
    public static float getDifficultyDivergence(Difficulty d) {
        // A difficulty with no case keeps 0.5, the widest spread. A null d throws
        // NullPointerException at the switch.
        float stdDeviationMultiplier = 0.5f;
        switch (d) {
            case VERY_EASY:
                stdDeviationMultiplier = 0.2f;
                break;
            case EASY:
                stdDeviationMultiplier = 0.15f;
                break;
            case MEDIUM:
                stdDeviationMultiplier = 0.1f;
                break;
            case HARD:
                stdDeviationMultiplier = 0.06f;
                break;
            case VERY_HARD:
                stdDeviationMultiplier = 0.03f;
                break;
        }
        return stdDeviationMultiplier;
    }
}
