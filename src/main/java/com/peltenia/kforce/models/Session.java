/*
 * Groups exercises into a session and derives a date and a duration from them. Sessions compare by
 * that date.
 */
package com.peltenia.kforce.models;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Session {

    /**
     * Orders sessions by getDate, so an empty session compares as the moment the comparison runs.
     */
    public final static Comparator<Session> COMPARATOR = (session1, session2) -> session1.getDate().compareTo(session2.getDate());

    private List<Excercise> excercises = new ArrayList<>();

    public List<Excercise> getExcercises() {
        return excercises;
    }

    public void setExcercises(List<Excercise> excercises) {
        this.excercises = excercises;
    }

    /**
     * Uses the first exercise in list order, not the earliest one; an empty list gives the current
     * time.
     */
    public Date getDate() {
        if (!excercises.isEmpty()) {
            return excercises.get(0).getStartTime();
        }

        return new Date();
    }

    /**
     * Measures from the earliest start to the end of the last exercise, where the end is its start
     * plus repetitions × (duration + rest), taken as seconds. For example, 3 repetitions of 10 s
     * with 5 s rest add 45 s. An empty list gives 0.
     */
    public long getDurationSec() {
        long duration = 0;

        if (!excercises.isEmpty()) {
            Date minDate = Stream.of(excercises).min(Excercise.COMPARATOR).get().getStartTime();
            Excercise lastExcercise = Stream.of(excercises).max(Excercise.COMPARATOR).get();

            int lastExDurSec = lastExcercise.getConfiguration().realmGet$repetitions() * (lastExcercise.getConfiguration().realmGet$duration() + lastExcercise.getConfiguration().realmGet$rest());

            Date maxDate = new Date(lastExcercise.getStartTime().getTime() + lastExDurSec * 1000);

            duration = (maxDate.getTime() - minDate.getTime()) / 1000;
        }

        return duration;
    }
}
