/*
 * Defines the Realm accessor pairs for an exercise configuration. It covers a string id, integer
 * timing and count settings, float targets, text-valued difficulty and balance settings, and an
 * ordered list of sets. Each field has a matching getter and setter.
 */
package io.realm;

import com.peltenia.kforce.models.ExerciseSet;

public interface ExerciseConfigRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$rest();
    public void realmSet$rest(int value);
    public int realmGet$repetitions();
    public void realmSet$repetitions(int value);
    public int realmGet$numOfTargets();
    public void realmSet$numOfTargets(int value);
    /**
     * The targets use float, while the rep and exercise records store their measured values as
     * double.
     */
    public float realmGet$targetLeft();
    public void realmSet$targetLeft(float value);
    public float realmGet$targetRight();
    public void realmSet$targetRight(float value);
    public float realmGet$targetKg();
    public void realmSet$targetKg(float value);
    /**
     * Stored as free text, so this contract puts no limit on which values are accepted.
     */
    public String realmGet$difficulty();
    public void realmSet$difficulty(String value);
    public String realmGet$balancePattern();
    public void realmSet$balancePattern(String value);
    /**
     * Ordered list of ExerciseSet links, replaced as a whole by the setter below.
     */
    public RealmList<ExerciseSet> realmGet$sets();
    public void realmSet$sets(RealmList<ExerciseSet> value);
}
