/*
 * Stores one set of an exercise as a Realm object with a random UUID key, a body-part side kept as
 * its enum constant string, and a float target. Public accessors translate the side enum and go
 * through the realmGet$ and realmSet$ methods of ExerciseSetRealmProxyInterface, which read and
 * write the fields directly.
 */
package com.peltenia.kforce.models;

import io.realm.ExerciseSetRealmProxy;
import io.realm.ExerciseSetRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

import org.parceler.Parcel;

@Parcel(value= Parcel.Serialization.BEAN,
        analyze = ExerciseSet.class,
        implementations = {ExerciseSetRealmProxy.class})
public class ExerciseSet extends RealmObject implements ExerciseSetRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String side;
    private float target;

    public ExerciseSet() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    // Copies side and target but keeps the new UUID from this(), so a copy is a distinct record.
    public ExerciseSet(ExerciseSet exerciseSet) {
        this();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$side(exerciseSet.realmGet$side());
        realmSet$target(exerciseSet.realmGet$target());
    }

    public ExerciseSet(BodyPartSide side, float target) {
        this();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through setSide so the enum is turned into its stored string, with null kept as
        // null.
        this.setSide(side);
        realmSet$target(target);
    }

    public float getTarget() {
        return realmGet$target();
    }

    public void setTarget(float target) {
        realmSet$target(target);
    }

    public void setSide(BodyPartSide side) {
        realmSet$side(side != null ? side.toString() : null);
    }

    public BodyPartSide getSide() {
        // Null gives null. A stored string naming no BodyPartSide constant throws
        // IllegalArgumentException.
        return realmGet$side() != null ? BodyPartSide.valueOf(realmGet$side()) : null;
    }

    @Override
    public String toString() {
        // Prints the id, the side string and the target rounded to two decimals; for example, a
        // target of 12.5 shows as 12.50. The decimal separator follows the default locale.
        return String.format("%1$s %2$s %3$.2f", realmGet$id(), realmGet$side(), realmGet$target());
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$side() {
        return side;
    }

    @Override
    public float realmGet$target() {
        return target;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$side(String side) {
        this.side = side;
    }

    @Override
    public void realmSet$target(float target) {
        this.target = target;
    }
}
