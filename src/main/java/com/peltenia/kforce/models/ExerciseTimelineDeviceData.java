/*
 * Holds one exercise and two lists of timeline device data. The lists start empty, are never
 * replaced, and are returned live, so callers fill them directly.
 */
package com.peltenia.kforce.models;

import java.util.ArrayList;
import java.util.List;

public class ExerciseTimelineDeviceData {
    private       Excercise               exercise;
    private final List<TimelineDeviceData> firstDeviceData  = new ArrayList<>();
    private final List<TimelineDeviceData> secondDeviceData = new ArrayList<>();

    public Excercise getExercise() {
        return exercise;
    }

    public void setExercise(Excercise exercise) {
        this.exercise = exercise;
    }

    /**
     * Left is backed by the first list and right by the second.
     */
    public List<TimelineDeviceData> getLeftDeviceData() {
        return this.firstDeviceData;
    }

    public List<TimelineDeviceData> getRightDeviceData() {
        return this.secondDeviceData;
    }
}
