/*
 * Converts the left and right plate sample lists into TimelineDeviceData entries on a new
 * ExerciseTimelineDeviceData linked to the exercise. Each list is converted separately by the same
 * helper and appended to the matching side, in sample order.
 */
package com.peltenia.kforce.services;

import com.annimon.stream.Stream;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTimelineDeviceData;
import com.peltenia.kforce.models.TimelineDeviceData;

import java.util.ArrayList;
import java.util.List;

public class ExerciseTimelineDeviceDataHandler
{
    public static ExerciseTimelineDeviceData createExerciseTimelineDeviceData(Excercise exercise,
                                                                              List<ForceSample> leftPlateForceSamples,
                                                                              List<ForceSample> rightPlateForceSamples) {
        ExerciseTimelineDeviceData exerciseTimelineDeviceData = new ExerciseTimelineDeviceData();
        exerciseTimelineDeviceData.setExercise(exercise);

        // Appends to the existing left list instead of replacing it.
        Stream.of(createTimelineDeviceData(leftPlateForceSamples))
              .forEach(timelineDeviceData -> {
                  exerciseTimelineDeviceData.getLeftDeviceData().add(timelineDeviceData);
              });

        Stream.of(createTimelineDeviceData(rightPlateForceSamples))
              .forEach(timelineDeviceData -> {
                  exerciseTimelineDeviceData.getRightDeviceData().add(timelineDeviceData);
              });

        return exerciseTimelineDeviceData;
    }

    /**
     * One entry per sample, in the same order; an empty input gives an empty list.
     */
    private static List<TimelineDeviceData> createTimelineDeviceData(List<ForceSample> forceSamples) {
        List<TimelineDeviceData> timelineDeviceData = new ArrayList<>();
        for (ForceSample forceSample : forceSamples) {
            TimelineDeviceData timeline = new TimelineDeviceData();
            // Copies the timestamp and the first three force channels.
            timeline.setWhen(forceSample.timestamp);
            timeline.setF1(forceSample.f1);
            timeline.setF2(forceSample.f2);
            timeline.setF3(forceSample.f3);
            timelineDeviceData.add(timeline);
        }

        return timelineDeviceData;
    }
}
