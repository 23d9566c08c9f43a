/*
 * Names the two senses in which a configured rotation angle runs.
 */
package com.peltenia.kforce.services.exercises.sens;

public enum RotationDirectionType {
    CLOCKWISE, COUNTER_CLOCKWISE
}
