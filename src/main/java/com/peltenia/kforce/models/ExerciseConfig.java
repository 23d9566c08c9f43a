/*
 * Holds one exercise's settings as a Realm object that Parceler can also pass between Android
 * components: targets, repetitions, duration, rest, difficulty, balance pattern and a list of
 * ExerciseSet entries. Public accessors convert enums to and from their stored strings. They
 * delegate to the realmGet$ and realmSet$ methods of ExerciseConfigRealmProxyInterface, which read
 * and write the fields directly here; a subclass implementing RealmObjectProxy can override them.
 * Each new instance receives a random UUID key and an empty set list, and the copy constructor
 * deep-copies the sets.
 */
package com.peltenia.kforce.models;

import com.peltenia.kforce.utils.RealmListParcelConverter;

import io.realm.ExerciseConfigRealmProxy;
import io.realm.ExerciseConfigRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization makes Parceler use getters and setters. The analyze and implementations
 * attributes let the Realm proxy class be handled as this type.
 */
@Parcel(value= Parcel.Serialization.BEAN,
        analyze = ExerciseConfig.class,
        implementations = {ExerciseConfigRealmProxy.class})
public class ExerciseConfig extends RealmObject implements Cloneable, ExerciseConfigRealmProxyInterface {
    // Filled with a random UUID in the no-argument constructor, so every instance, copies
    // included, gets its own key.
    @PrimaryKey
    public String id;
    public float targetKg;
    public float targetLeft;
    public float targetRight;
    public int repetitions;
    public int duration;
    public int rest;
    // When Parceler handles this property, the sets are converted through
    // RealmListParcelConverter.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public RealmList<ExerciseSet> sets;
    public int numOfTargets;
    // Stored as the enum constant names
    private String difficulty;
    private String balancePattern;

    public ExerciseConfig() {
        // Only an instance that implements RealmObjectProxy gets its object context injected; a
        // plain instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through the setter rather than the field, so an overriding proxy receives the
        // value.
        realmSet$id(UUID.randomUUID().toString());
        realmSet$sets(new RealmList<ExerciseSet>());
    }

    // Copies every setting from the given config except its id, which stays the fresh UUID set by
    // this(). Each ExerciseSet is copied through its own copy constructor into the new empty list,
    // so the copy shares no set objects with the source. For example, a source with two sets
    // yields two new sets with new ids and the same side and target.
    public ExerciseConfig(ExerciseConfig exerciseConfig) {
        this();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$targetKg(exerciseConfig.realmGet$targetKg());
        realmSet$targetLeft(exerciseConfig.realmGet$targetLeft());
        realmSet$targetRight(exerciseConfig.realmGet$targetRight());
        realmSet$repetitions(exerciseConfig.realmGet$repetitions());
        realmSet$duration(exerciseConfig.realmGet$duration());
        realmSet$rest(exerciseConfig.realmGet$rest());
        for (ExerciseSet exerciseSet : (RealmList<ExerciseSet>) exerciseConfig.realmGet$sets()) {
            realmGet$sets().add(new ExerciseSet(exerciseSet));
        }
        realmSet$difficulty(exerciseConfig.realmGet$difficulty());
        realmSet$balancePattern(exerciseConfig.realmGet$balancePattern());
        realmSet$numOfTargets(exerciseConfig.realmGet$numOfTargets());
    }

    public Difficulty getDifficulty() {
        // Converts the stored name back with valueOf. Null stays null, and a string naming no
        // Difficulty constant throws IllegalArgumentException.
        return realmGet$difficulty() != null ? Difficulty.valueOf(realmGet$difficulty()) : null;
    }

    public void setDifficulty(Difficulty difficulty) {
        if (difficulty != null) {
            // Stores the constant's toString, which getDifficulty reads back with valueOf, so the
            // two must agree on the name.
            realmSet$difficulty(difficulty.toString());
        } else {
            realmSet$difficulty(null);
        }
    }

    public BalancePattern getBalancePattern() {
        // Same conversion as getDifficulty, applied to BalancePattern.
        return realmGet$balancePattern() != null ? BalancePattern.valueOf(realmGet$balancePattern()) : null;
    }

    public void setBalancePattern(BalancePattern balancePattern) {
        if (balancePattern != null) {
            realmSet$balancePattern(balancePattern.toString());
        } else {
            realmSet$balancePattern(null);
        }
    }

    // Returns the live list, not a copy, so adding to it changes this config.
    public RealmList<ExerciseSet> getSets() {
        return realmGet$sets();
    }

    public void setRepetitions(int repetitions) {
        realmSet$repetitions(repetitions);
    }

    public int getRepetitions() {
        return realmGet$repetitions();
    }

    public void setRest(int rest) {
        realmSet$rest(rest);
    }

    public int getRest() {
        return realmGet$rest();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setNumOfTargets(int numOfTargets) {
        realmSet$numOfTargets(numOfTargets);
    }

    public void setTargetKg(float targetKg) {
        realmSet$targetKg(targetKg);
    }

    public void setTargetLeft(float targetLeft) {
        realmSet$targetLeft(targetLeft);
    }

    public void setTargetRight(float targetRight) {
        realmSet$targetRight(targetRight);
    }

    // These realmGet$ and realmSet$ methods implement ExerciseConfigRealmProxyInterface and touch
    // the fields directly; the public accessors above route through them.
    @Override
    public String realmGet$balancePattern() {
        return balancePattern;
    }

    @Override
    public String realmGet$difficulty() {
        return difficulty;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$numOfTargets() {
        return numOfTargets;
    }

    @Override
    public int realmGet$repetitions() {
        return repetitions;
    }

    @Override
    public int realmGet$rest() {
        return rest;
    }

    @Override
    public RealmList<ExerciseSet> realmGet$sets() {
        return sets;
    }

    @Override
    public float realmGet$targetKg() {
        return targetKg;
    }

    @Override
    public float realmGet$targetLeft() {
        return targetLeft;
    }

    @Override
    public float realmGet$targetRight() {
        return targetRight;
    }

    @Override
    public void realmSet$balancePattern(String balancePattern) {
        this.balancePattern = balancePattern;
    }

    @Override
    public void realmSet$difficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$numOfTargets(int numOfTargets) {
        this.numOfTargets = numOfTargets;
    }

    @Override
    public void realmSet$repetitions(int repetitions) {
        this.repetitions = repetitions;
    }

    @Override
    public void realmSet$rest(int rest) {
        this.rest = rest;
    }

    // Takes a raw RealmList, so the element type is not checked here.
    @Override
    public void realmSet$sets(RealmList sets) {
        this.sets = sets;
    }

    @Override
    public void realmSet$targetKg(float targetKg) {
        this.targetKg = targetKg;
    }

    @Override
    public void realmSet$targetLeft(float targetLeft) {
        this.targetLeft = targetLeft;
    }

    @Override
    public void realmSet$targetRight(float targetRight) {
        this.targetRight = targetRight;
    }
}
