package com.peltenia.kforce.services.sound;

/**
 * MOVING_TARGET_ACQUIRED alternates two coin tracks, and REPETITION_FINISHED reuses the first.
 */
public enum SoundType {
    MOVING_TARGET_ACQUIRED, //Sound when a moving target was acquired
    REPETITION_FINISHED, //Sound when an exercise repetition finishes
    EXERCISE_FINISHED //Sound when an exercise finishes
}
