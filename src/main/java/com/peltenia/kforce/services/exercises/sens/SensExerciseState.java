/*
 * Exercise-level phases emitted by the controller as a workout progresses.
 */
package com.peltenia.kforce.services.exercises.sens;

public enum SensExerciseState {
    IDLE,
    GETTING_READY,
    WORKING,
    RESTING,
    COMPLETED
}
