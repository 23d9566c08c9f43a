/*
 * Chooses how SensExerciseConfig presents movement: as a bar or as an angle.
 */
package com.peltenia.kforce.models;

public enum SensExerciseMovementDisplayType {
    BAR,
    ANGLE
}
