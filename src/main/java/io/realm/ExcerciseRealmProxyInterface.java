/*
 * Defines the Realm accessor contract for one recorded exercise session. Each persisted field has
 * a realmGet$ and realmSet$ pair. The record links to its template, configuration and user as
 * single objects, and holds its repetitions as a list.
 */
package io.realm;

import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;

public interface ExcerciseRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * A single-object link: callers assign the whole ExerciseTemplate rather than an id.
     */
    public ExerciseTemplate realmGet$exerciseTemplate();
    public void realmSet$exerciseTemplate(ExerciseTemplate value);
    /**
     * Ordered list of repetition records. Per-rep details stay in those records rather than here.
     */
    public RealmList<ExcerciseRep> realmGet$reps();
    public void realmSet$reps(RealmList<ExcerciseRep> value);
    public double realmGet$distanceTravelled();
    public void realmSet$distanceTravelled(double value);
    public int realmGet$points();
    public void realmSet$points(int value);
    public double realmGet$markersDistance();
    public void realmSet$markersDistance(double value);
    public ExerciseConfig realmGet$configuration();
    public void realmSet$configuration(ExerciseConfig value);
    public User realmGet$user();
    public void realmSet$user(User value);
    /**
     * Typed as java.util.Date, whereas the repetition records store their start time as a boxed
     * Long.
     */
    public java.util.Date realmGet$startTime();
    public void realmSet$startTime(java.util.Date value);
}
