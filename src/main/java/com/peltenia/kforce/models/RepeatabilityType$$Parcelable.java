/*
 * Converts a RepeatabilityType to Parcel data and back, using a shared IdentityCollection. Each
 * value is written as its identity key, followed on first occurrence by its constant name. read
 * returns the value already decoded for a repeated key, or else decodes the name.
 * RepeatableExercise$$Parcelable calls write and read with its own map, so these methods also run
 * inside larger parcels.
 */
package com.peltenia.kforce.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RepeatabilityType$$Parcelable
    implements Parcelable, ParcelWrapper<RepeatabilityType>
{

    private RepeatabilityType repeatabilityType$$0;
    /**
     * Each createFromParcel starts with a fresh IdentityCollection.
     */
    public final static RepeatabilityType$$Parcelable.Creator<RepeatabilityType$$Parcelable> CREATOR = new RepeatabilityType$$Parcelable.Creator<RepeatabilityType$$Parcelable>() {


        public RepeatabilityType$$Parcelable createFromParcel(Parcel parcel) {
            return new RepeatabilityType$$Parcelable(RepeatabilityType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RepeatabilityType$$Parcelable[] newArray(int size) {
            return new RepeatabilityType$$Parcelable[size] ;
        }

    }
    ;

    public RepeatabilityType$$Parcelable(RepeatabilityType repeatabilityType$$2) {
        repeatabilityType$$0 = repeatabilityType$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(repeatabilityType$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A value already in the map is written as its key alone. Otherwise the key returned by put is
     * followed by the name, or by a null string when the value is null.
     */
    public static void write(RepeatabilityType repeatabilityType$$2, Parcel parcel$$1, int flags, IdentityCollection identitymap$$0) {
        int identity$$0 = identitymap$$0 .getKey(repeatabilityType$$2);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identitymap$$0 .put(repeatabilityType$$2));
            parcel$$1 .writeString((repeatabilityType$$2 == null)?null:repeatabilityType$$2 .name());
        }
    }

    public int describeContents() {
        return  0;
    }

    public RepeatabilityType getParcel() {
        return repeatabilityType$$0;
    }

    /**
     * Unlike the class wrappers, no key is reserved here, because the value is built in a single
     * step from its name.
     */
    public static RepeatabilityType read(Parcel parcel$$3, IdentityCollection identitymap$$1) {
        java.lang.Enum<RepeatabilityType> repeatabilityType$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identitymap$$1 .containsKey(identity$$1)) {
            if (identitymap$$1 .isReserved(identity$$1)) {
                // A reserved key marks an instance whose read has not finished; meeting it again
                // is reported as an instance loop.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RepeatabilityType) identitymap$$1 .get(identity$$1));
        } else {
            java.lang.String string$$0 = parcel$$3 .readString();
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
            repeatabilityType$$3 = ((string$$0 == null)?null:Enum.valueOf(RepeatabilityType.class, string$$0));
            // Stores the decoded value so that later occurrences of the same key return it without
            // reading a name.
            identitymap$$1 .put(identity$$1, repeatabilityType$$3);
            return ((RepeatabilityType) repeatabilityType$$3);
        }
    }

}
