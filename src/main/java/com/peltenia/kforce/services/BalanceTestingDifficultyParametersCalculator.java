/*
 * Maps a Difficulty to game parameters: a score multiplier, a horizontal scale factor and a
 * collision duration. Each method is a stateless switch with a default for values it does not
 * list.
 */
package com.peltenia.kforce.services;

import com.peltenia.kforce.models.Difficulty;

public class BalanceTestingDifficultyParametersCalculator {
    public static int calculatePoints(Difficulty difficulty, long startTime, int numberOfCollisions, long time) {
        // Stays 0 for any Difficulty not listed, which makes the score 0.
        int difficultyMultiplier = 0;

        switch(difficulty) {
            case VERY_EASY:
                difficultyMultiplier = 1;
                break;
            case EASY:
                difficultyMultiplier = 2;
                break;
            case MEDIUM:
                difficultyMultiplier = 3;
                break;
            case HARD:
                difficultyMultiplier = 4;
                break;
            case VERY_HARD:
                difficultyMultiplier = 5;
                break;
        }


        // Integer division truncates before Math.round, so 2999 ms counts as 2 s.
        long exerciseDurationInSeconds = Math.round((time - startTime) / 1000);

        // Each elapsed second cancels one collision, e.g. MEDIUM, 10 collisions, 4500 ms gives 3 ×
        // (10 − 4) = 18; a long run can score negative.
        return (int)(difficultyMultiplier * (numberOfCollisions - exerciseDurationInSeconds));
    }

    public static float getDifficultyXModifier(Difficulty difficulty) {
        // MEDIUM and unlisted values keep 1.0.
        float xModifier = 1.0f;
        switch (difficulty) {
            case VERY_EASY:
                xModifier = 0.8f;
                break;
            case EASY:
                xModifier = 0.9f;
                break;
            case HARD:
                xModifier = 1.1f;
                break;
            case VERY_HARD:
                xModifier = 1.2f;
                break;
        }
        return xModifier;
    }

    public static long getCollisionDuration(Difficulty difficulty) {
        // Rises from 50 at VERY_EASY to 1000 at VERY_HARD; unlisted values keep 50.
        long collideDuration = 50;

        switch(difficulty) {
            case VERY_EASY:
                collideDuration = 50;
                break;
            case EASY:
                collideDuration = 250;
                break;
            case MEDIUM:
                collideDuration = 500;
                break;
            case HARD:
                collideDuration = 750;
                break;
            case VERY_HARD:
                collideDuration = 1000;
                break;
        }

        return collideDuration;
    }
}
