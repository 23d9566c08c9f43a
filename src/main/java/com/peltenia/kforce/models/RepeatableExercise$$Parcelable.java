/*
 * Sends a RepeatableExercise through a Parcel. It hands the exercise to Excercise$$Parcelable and
 * the repeatability type to RepeatabilityType$$Parcelable, passing one identity map down so that
 * keys stay consistent across the nested writes and reads.
 */
package com.peltenia.kforce.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for RepeatableExercise. Each instance is written as its key in the shared
 * IdentityCollection, followed on its first occurrence by its exercise and repeatability type.
 */
public class RepeatableExercise$$Parcelable
    implements Parcelable, ParcelWrapper<RepeatableExercise>
{

    private RepeatableExercise repeatableExercise$$0;
    /**
     * Each createFromParcel starts with a new IdentityCollection, so keys are scoped to a single
     * parcel.
     */
    public final static RepeatableExercise$$Parcelable.Creator<RepeatableExercise$$Parcelable> CREATOR = new RepeatableExercise$$Parcelable.Creator<RepeatableExercise$$Parcelable>() {


        public RepeatableExercise$$Parcelable createFromParcel(Parcel parcel) {
            return new RepeatableExercise$$Parcelable(RepeatableExercise$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RepeatableExercise$$Parcelable[] newArray(int size) {
            return new RepeatableExercise$$Parcelable[size] ;
        }

    }
    ;

    public RepeatableExercise$$Parcelable(RepeatableExercise repeatableExercise$$2) {
        repeatableExercise$$0 = repeatableExercise$$2;
    }

    /**
     * Starts a fresh identity map for each top-level write.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(repeatableExercise$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The nested writes run in a fixed order, exercise and then repeatability type, and read must
     * consume them in that same order.
     */
    public static void write(RepeatableExercise repeatableexercise$$2, Parcel parcel$$1, int flags, IdentityCollection identitymap$$0) {
        int identity$$0 = identitymap$$0 .getKey(repeatableexercise$$2);
        // A repeated instance is written as its key alone, with no fields after it.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identitymap$$0 .put(repeatableexercise$$2));
            Excercise$$Parcelable.write(repeatableexercise$$2 .exercise, parcel$$1, flags, identitymap$$0);
            RepeatabilityType$$Parcelable.write(repeatableexercise$$2 .repeatabilityType, parcel$$1, flags, identitymap$$0);
        }
    }

    public int describeContents() {
        return  0;
    }

    public RepeatableExercise getParcel() {
        return repeatableExercise$$0;
    }

    /**
     * Rebuilds the instance with the no-argument constructor, then reads its exercise and
     * repeatability type.
     */
    public static RepeatableExercise read(Parcel parcel$$3, IdentityCollection identitymap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identitymap$$1 .containsKey(identity$$1)) {
            if (identitymap$$1 .isReserved(identity$$1)) {
                // A reserved key marks an instance whose read has not finished; meeting it again
                // is reported as an instance loop.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RepeatableExercise) identitymap$$1 .get(identity$$1));
        } else {
            // The new object is registered under a reserved key before the nested reads run, and
            // is replaced under the parcel key once its fields are set.
            int key$$0 = identitymap$$1 .reserve();
            RepeatableExercise repeatableexercise$$3 = new RepeatableExercise();
            identitymap$$1 .put(key$$0, repeatableexercise$$3);
            repeatableexercise$$3 .exercise = Excercise$$Parcelable.read(parcel$$3, identitymap$$1);
            repeatableexercise$$3 .repeatabilityType = RepeatabilityType$$Parcelable.read(parcel$$3, identitymap$$1);
            // Later occurrences of this key in the same parcel resolve to this same object.
            identitymap$$1 .put(identity$$1, repeatableexercise$$3);
            return repeatableexercise$$3;
        }
    }

}
