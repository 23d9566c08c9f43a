/*
 * Defines the Realm accessor pairs for one repetition inside an exercise. It covers the side, the
 * measurement samples, summary values and timing. It also has a read-only path back to exercises.
 */
package io.realm;

import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.Measurement;

public interface ExcerciseRepRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$bodyPartSide();
    public void realmSet$bodyPartSide(String value);
    public RealmList<Measurement> realmGet$measurements();
    public void realmSet$measurements(RealmList<Measurement> value);
    public double realmGet$averageValue();
    public void realmSet$averageValue(double value);
    public int realmGet$ordinal();
    public void realmSet$ordinal(int value);
    public double realmGet$maxValue();
    public void realmSet$maxValue(double value);
    public double realmGet$maxLeftRatio();
    public void realmSet$maxLeftRatio(double value);
    /**
     * A primitive long, so unlike startTime below it can never be null.
     */
    public long realmGet$overTargetDurationMilis();
    public void realmSet$overTargetDurationMilis(long value);
    /**
     * A boxed Long, so this field can be null where the primitive fields cannot.
     */
    public Long realmGet$startTime();
    public void realmSet$startTime(Long value);
    /**
     * Getter only: returns a query result of Excercise objects rather than a settable list.
     */
    public RealmResults<Excercise> realmGet$exercise();
}
