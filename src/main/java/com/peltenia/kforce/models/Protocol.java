/*
 * Holds an ordered list of exercises, each paired with a repeatability type, along with a title,
 * the required device types and a cursor over the exercises. Callers advance the cursor with
 * getNextExercise before using any accessor that reads currentExerciseIndex.
 */
package com.peltenia.kforce.models;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Protocol {

    /**
     * Starts empty and grows only through addExercise or forSingleExercise.
     */
    private ArrayList<RepeatableExercise> exercises = new ArrayList<>();
    public List<DeviceType> requiredDevices = new ArrayList<>();
    public String title;

    /**
     * Stays null until the first getNextExercise call. The current-exercise accessors,
     * peekNextExercise, hasNextExercise and the ordinal all unbox it, so they throw
     * NullPointerException before that call.
     */
    private Integer currentExerciseIndex;

    public Protocol() {
    }

    /**
     * Adds the given device types into this Protocol's own list; a null deviceTypes argument makes
     * addAll throw NullPointerException.
     */
    public Protocol(String title, List<DeviceType> deviceTypes) {
        this();
        this.title = title;
        this.requiredDevices.addAll(deviceTypes);
    }

    public Excercise getCurrentExercise() {
        return exercises.get(currentExerciseIndex).exercise;
    }

    public Excercise peekNextExercise() {
        // At the last exercise, index + 1 is out of range and get throws
        // IndexOutOfBoundsException.
        return exercises.get(currentExerciseIndex + 1).exercise;
    }

    public RepeatabilityType getCurrentExerciseRepeatability() {
        return exercises.get(currentExerciseIndex).repeatabilityType;
    }

    /**
     * The first call moves the cursor to 0; each later call adds one. With no range check, calling
     * it past the end throws from getCurrentExercise.
     */
    public Excercise getNextExercise() {
        if (currentExerciseIndex == null) {
            currentExerciseIndex = 0;
        }
        else {
            currentExerciseIndex++;
        }

        return getCurrentExercise();
    }

    public boolean hasNextExercise() {
        // With 3 exercises, index 1 gives 1 < 2, which is true, and index 2 gives false.
        return currentExerciseIndex < exercises.size() - 1;
    }

    public void addExercise(Excercise exercise, RepeatabilityType repeatabilityType) {
        this.exercises.add(new RepeatableExercise(exercise, repeatabilityType));
    }

    public static Protocol forSingleExercise(Excercise exercise, RepeatabilityType repeatabilityType) {
        // Title stays null and requiredDevices stays empty.
        Protocol protocol = new Protocol();
        protocol.exercises.add(new RepeatableExercise(exercise, repeatabilityType));
        return protocol;
    }

    public boolean hasSingleExercise() {
        return exercises.size() == 1;
    }

    public Integer getCurrentExerciseOrdinal() {
        // Converts the zero-based cursor into a one-based position: index 0 gives 1.
        return currentExerciseIndex + 1;
    }

    public int totalExercises() {
        return exercises.size();
    }
}
