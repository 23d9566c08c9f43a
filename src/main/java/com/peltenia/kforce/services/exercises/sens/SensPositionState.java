/*
 * Positions in one repetition cycle, moved through by the position determinator.
 */
package com.peltenia.kforce.services.exercises.sens;

public enum  SensPositionState {
    IDLE,
    GETTING_READY,
    AT_START,
    AT_END,
    GOING_TO_START,
    GOING_TO_END
}
