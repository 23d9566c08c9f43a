/*
 * Repeatability modes attached to each RepeatableExercise and parcelled by constant name.
 */
package com.peltenia.kforce.models;

import org.parceler.Parcel;

@Parcel
public enum RepeatabilityType {
    SINGLE_NO_REPEAT,
    SINGLE_KEEP_ANY,
    REPEATABLE_LOOSE,
    REPEATABLE_STRICT
}
