/*
 * Moves an ExerciseConfig across an Android Parcel by wrapping it. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which must emit and consume values in exactly the same order. Within one pass, the
 * identity collection lets an instance written twice go out as a bare key and come back as the
 * same object. Enums travel as constant names, and null is kept as a null string.
 */
package com.peltenia.kforce.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExerciseConfig$$Parcelable
    implements Parcelable, ParcelWrapper<ExerciseConfig>
{

    private ExerciseConfig exerciseConfig;
    /**
     * The Android runtime uses this creator to rebuild the wrapper from a parcel. newArray only
     * allocates an empty array of the requested size.
     */
    public final static Parcelable.Creator<ExerciseConfig$$Parcelable> CREATOR = new Creator<ExerciseConfig$$Parcelable>() {


        public ExerciseConfig$$Parcelable createFromParcel(Parcel parcel) {
            return new ExerciseConfig$$Parcelable(ExerciseConfig$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ExerciseConfig$$Parcelable[] newArray(int size) {
            return new ExerciseConfig$$Parcelable[size] ;
        }

    }
    ;

    public ExerciseConfig$$Parcelable(ExerciseConfig config) {
        exerciseConfig = config;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ExerciseConfig$$Parcelable.write(exerciseConfig, parcel, flags, new IdentityCollection());
    }

    public static void write(ExerciseConfig input, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this object has not yet been written with this identity collection.
        int key = identityMap .getKey(input);
        if (key != -1) {
            // Already written: only the reference key goes out
            parcel .writeInt(key);
        } else {
            // The key from put goes first so read can tell a new object from a reference. For
            // example, if put returned 3, a later write of the same object emits just 3. The field
            // order from here on must match read.
            parcel .writeInt(identityMap .put(input));
            Difficulty difficulty = input .getDifficulty();
            parcel .writeString(((difficulty == null)?null:difficulty .name()));
            parcel .writeInt(input .getDuration());
            parcel .writeInt(input .getRest());
            BalancePattern balancePattern = input .getBalancePattern();
            parcel .writeString(((balancePattern == null)?null:balancePattern .name()));
            parcel .writeInt(input .getRepetitions());
        }
    }

    public ExerciseConfig getParcel() {
        return exerciseConfig;
    }

    public static ExerciseConfig read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel .readInt();
        // A known key is either a finished instance to reuse, or one still being filled, which
        // would mean it refers to itself.
        if (identityMap .containsKey(key)) {
            if (identityMap .isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ExerciseConfig) identityMap .get(key));
        } else {
            // The new instance is registered under a reserved key before its fields are read, so a
            // nested reference to it is caught above instead of recursing.
            int reservedKey = identityMap .reserve();
            ExerciseConfig instance = new ExerciseConfig();
            identityMap .put(reservedKey, instance);
            String difficultyName = parcel .readString();
            // A null name gives a null difficulty. Enum.valueOf throws IllegalArgumentException if
            // the name matches no Difficulty constant.
            instance .setDifficulty(((difficultyName == null)?null:Enum .valueOf(Difficulty.class, difficultyName)));
            int duration = parcel .readInt();
            instance .setDuration(duration);
            int rest = parcel .readInt();
            instance .setRest(rest);
            String patternName = parcel .readString();
            instance .setBalancePattern(((patternName == null)?null:Enum .valueOf(BalancePattern.class, patternName)));
            int repetitions = parcel .readInt();
            instance .setRepetitions(repetitions);
            // The instance is registered under the parcel's key only once it is complete, so later
            // references to that key get this instance.
            identityMap .put(key, instance);
            return instance;
        }
    }

}
