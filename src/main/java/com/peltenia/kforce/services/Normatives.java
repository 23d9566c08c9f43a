/*
 * Derives per-exercise force targets from a template's default and the user's multiplier.
 */
package com.peltenia.kforce.services;

import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;

/**
 * Logic of normative for different populations.
 */
public class Normatives {

    public float targetForceForPopulation(ExerciseTemplate et, User user) {
        // A null user uses factor 1.
        float userCorrectionFactor = user != null ? user.getExerciseMultiplier() : 1f;
        float fixedMin = Math.max(0f, et.getDefaultMax() * userCorrectionFactor);
        // Floors the target at 2; for example, default 1.5 with factor 1 returns 2.
        return fixedMin < 2f ? 2f : fixedMin;
    }

    /**
     * Always four thirds of the target; target 3 gives 4.
     */
    public float maxForceForPopulation(ExerciseTemplate et, User user) {
        return 4f * targetForceForPopulation(et, user) / 3f;
    }
}
