/*
 * Pairs one Excercise with its RepeatabilityType. The no-argument constructor, marked
 * @ParcelConstructor, is the one the parcel wrapper calls before it assigns both fields.
 */
package com.peltenia.kforce.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class RepeatableExercise {
    public RepeatabilityType repeatabilityType;
    public Excercise exercise;

    @ParcelConstructor
    public RepeatableExercise(){}

    public RepeatableExercise(Excercise exercise, RepeatabilityType repeatabilityType) {
        this.exercise = exercise;
        this.repeatabilityType = repeatabilityType;
    }
}
