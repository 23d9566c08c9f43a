/*
 * Moves an ExerciseSet across an Android Parcel the same way as the ExerciseConfig wrapper.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write and
 * read. These two must agree on field order: the object key, then the side name, then the target.
 * Within one pass, a repeated instance is written as its key alone and read back as the same
 * object.
 */
package com.peltenia.kforce.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExerciseSet$$Parcelable
    implements Parcelable, ParcelWrapper<ExerciseSet>
{

    private ExerciseSet exerciseSet;
    public final static Parcelable.Creator<ExerciseSet$$Parcelable> CREATOR = new Creator<ExerciseSet$$Parcelable>() {


        public ExerciseSet$$Parcelable createFromParcel(Parcel parcel) {
            return new ExerciseSet$$Parcelable(ExerciseSet$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ExerciseSet$$Parcelable[] newArray(int size) {
            return new ExerciseSet$$Parcelable[size] ;
        }

    }
    ;

    public ExerciseSet$$Parcelable(ExerciseSet set) {
        exerciseSet = set;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ExerciseSet$$Parcelable.write(exerciseSet, parcel, flags, new IdentityCollection());
    }

    public static void write(ExerciseSet input, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 marks an object not yet written in this pass.
        int key = identityMap .getKey(input);
        if (key != -1) {
            // Already written: only the reference key goes out
            parcel .writeInt(key);
        } else {
            // The key goes first, then the side as its constant name (or null), then the target
            // float; read consumes them in this order.
            parcel .writeInt(identityMap .put(input));
            BodyPartSide side = input .getSide();
            parcel .writeString(((side == null)?null:side .name()));
            float target = input .getTarget();
            parcel .writeFloat(target);
        }
    }

    public ExerciseSet getParcel() {
        return exerciseSet;
    }

    public static ExerciseSet read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel .readInt();
        // A reserved key found here means the set refers back to an instance still being built.
        // That cannot be resolved, so read throws.
        if (identityMap .containsKey(key)) {
            if (identityMap .isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ExerciseSet) identityMap .get(key));
        } else {
            // Reserving and registering the instance before reading its fields is what lets the
            // reserved check above catch a loop.
            int reservedKey = identityMap .reserve();
            ExerciseSet instance = new ExerciseSet();
            identityMap .put(reservedKey, instance);
            String sideName = parcel .readString();
            // An unknown side name makes Enum.valueOf throw IllegalArgumentException.
            instance .setSide(((sideName == null)?null:Enum .valueOf(BodyPartSide.class, sideName)));
            float target = parcel .readFloat();
            instance .setTarget(target);
            // From here on, the parcel's key resolves to this finished instance.
            identityMap .put(key, instance);
            return instance;
        }
    }

}
