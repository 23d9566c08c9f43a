/*
 * Realm-persisted record of one exercise session: its template, configuration, user, start time,
 * reps and scores. It is also made parcelable through Parceler bean serialization, with the Realm
 * proxy class listed as an implementation. New sessions get id -1, an empty rep list and a default
 * configuration, and the three-argument constructor then replaces the template, user and
 * configuration. The lookup helpers treat reps with the same ordinal as one group, and getOtherRep
 * pairs them by body side. personalizeForPatient rewrites the force target of the configuration
 * and of all its sets from population normatives, so the template and user must be set first.
 */
package com.peltenia.kforce.models;

import com.peltenia.kforce.services.Normatives;

import io.realm.ExcerciseRealmProxy;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel(
    value = Parcel.Serialization.BEAN, 
    analyze = { Excercise.class }, 
    implementations = { ExcerciseRealmProxy.class }
)
public class Excercise extends RealmObject {

    // Useful for sorting
    public static final Comparator<Excercise> COMPARATOR = (o1, o2) -> o1.getStartTime().compareTo(o2.getStartTime());

    @PrimaryKey
    private int id;
    private Date startTime;
    private RealmList<ExcerciseRep> reps;
    private ExerciseTemplate exerciseTemplate;
    private ExerciseConfig configuration;
    private int points;
    private double markersDistance;
    private double distanceTravelled;

    private User user;

    public Excercise() {
        setId(-1);
        setReps(new RealmList<>());
        setConfiguration(new ExerciseConfig());
    }

    public Excercise(ExerciseTemplate template, User currentUser, ExerciseConfig config) {
        this();
        setExerciseTemplate(template);
        setUser(currentUser);
        setConfiguration(config);
    }

    public double getEfficiency() {
        // A distanceTravelled of 0, as in a new or aborted exercise, yields an efficiency of 0.
        if (getDistanceTravelled() == 0) {
            return 0;
        }
        // Example: a markers distance of 3.0 over a distance travelled of 4.0 gives 0.75.
        return getMarkersDistance() * 1.0 / getDistanceTravelled();
    }

    // Percentage of the configured duration, scaled by 1000 to milliseconds, that the rep spent
    // over target, capped at 100: 4500 ms over a duration of 5 gives 90. A duration of 0 divides
    // by float zero and gives infinity, so the cast yields Integer.MAX_VALUE and the result is
    // 100.
    public int getRepSuccessRate(ExcerciseRep rep) {
        return Math.min(
                (int) (rep.getOverTargetDurationMilis() / (getConfiguration().duration * 1000f) * 100),
                100);
    }

    // Finds the rep with the same ordinal but a different body side, returning the first match or
    // null when none exists.
    public ExcerciseRep getOtherRep(ExcerciseRep excercise) {
        for (ExcerciseRep rep : getReps()) {
            if (rep.getOrdinal() == excercise.getOrdinal() && rep.getBodyPartSide() != excercise.getBodyPartSide()) {
                return rep;
            }
        }
        return null;
    }

    public List<ExcerciseRep> getReps(int ordinal) {
        List<ExcerciseRep> pairReps = new ArrayList<>();
        for (ExcerciseRep rep : getReps()) {
            if (rep.getOrdinal() == ordinal) {
                pairReps.add(rep);
            }
        }
        return pairReps;
    }

    // Only METER exercises on a device other than SENS are changed. Every set's target is
    // overwritten with the same computed force, so any earlier per-set targets are lost.
    public void personalizeForPatient() {
        Normatives normatives = new Normatives();
        switch (getExerciseTemplate().getExerciseType()) {
            case METER:
                if (!getExerciseTemplate().getCompatibleDevice().equals(DeviceType.SENS)) {
                    getConfiguration().targetKg = normatives.targetForceForPopulation(getExerciseTemplate(), getUser());
                    for (ExerciseSet set : getConfiguration().sets) {
                        set.setTarget(getConfiguration().targetKg);
                    }
                }
                break;
            default:
                break;
        }
    }

    public ExerciseTemplate getExerciseTemplate() {
        return exerciseTemplate;
    }

    public void setExerciseTemplate(ExerciseTemplate exerciseTemplate) {
        this.exerciseTemplate = exerciseTemplate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    // Marked transient so Parceler leaves the list out; the generated wrapper never writes it.
    @Transient
    public RealmList<ExcerciseRep> getReps() {
        return reps;
    }

    @Transient
    public void setReps(RealmList<ExcerciseRep> reps) {
        this.reps = reps;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public double getMarkersDistance() {
        return markersDistance;
    }

    public void setMarkersDistance(double distance) {
        this.markersDistance = distance;
    }

    public double getDistanceTravelled() {
        return distanceTravelled;
    }

    public void setDistanceTravelled(double distanceTravelled) {
        this.distanceTravelled = distanceTravelled;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "id:%1$d, title:%2$s start:%3$s reps:%4$d", getId(),
                getExerciseTemplate().getTitle(), getStartTime(), getReps().size());
    }

    public ExerciseConfig getConfiguration() {
        return configuration;
    }

    public void setConfiguration(ExerciseConfig configuration) {
        this.configuration = configuration;
    }

}
