/*
 * Converts a User to Parcel data and back. Each User is written as its identity key, followed on
 * first occurrence by first name, last name, gender name, id and age, and read consumes those
 * values in the same order. The fields go through the User getters and setters, so gender travels
 * as its enum name. Even when the written object is a Realm proxy, read always builds a plain
 * User.
 */
package com.peltenia.kforce.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User>
{

    private User user$$0;
    /**
     * Each createFromParcel starts with a fresh IdentityCollection.
     */
    public final static User$$Parcelable.Creator<User$$Parcelable> CREATOR = new User$$Parcelable.Creator<User$$Parcelable>() {


        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size] ;
        }

    }
    ;

    public User$$Parcelable(User user$$2) {
        user$$0 = user$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(user$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A User already in the map is written as its key alone; otherwise the key returned by put is
     * followed by the fields.
     */
    public static void write(User user$$2, Parcel parcel$$1, int flags, IdentityCollection identitymap$$0) {
        int identity$$0 = identitymap$$0 .getKey(user$$2);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identitymap$$0 .put(user$$2));
            parcel$$1 .writeString(user$$2 .getFirstName());
            parcel$$1 .writeString(user$$2 .getLastName());
            // Writes the Gender constant's name, or a null string when getGender returns null.
            parcel$$1 .writeString((user$$2 .getGender() == null)?null:user$$2 .getGender() .name());
            parcel$$1 .writeInt(user$$2 .getId());
            parcel$$1 .writeInt(user$$2 .getAge());
        }
    }

    public int describeContents() {
        return  0;
    }

    public User getParcel() {
        return user$$0;
    }

    public static User read(Parcel parcel$$3, IdentityCollection identitymap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identitymap$$1 .containsKey(identity$$1)) {
            // A reserved key marks an instance whose read has not finished; meeting it again is
            // reported as an instance loop.
            if (identitymap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((User) identitymap$$1 .get(identity$$1));
        } else {
            int key$$0 = identitymap$$1 .reserve();
            // The constructor sets id -1, which the id read from the parcel then replaces.
            User user$$3 = new User();
            identitymap$$1 .put(key$$0, user$$3);
            user$$3 .setFirstName(parcel$$3 .readString());
            user$$3 .setLastName(parcel$$3 .readString());
            java.lang.String string$$0 = parcel$$3 .readString();
            // An unknown gender name makes Enum.valueOf throw IllegalArgumentException.
            user$$3 .setGender(((string$$0 == null)?null:Enum.valueOf(com.peltenia.kforce.models.Gender.class, string$$0)));
            user$$3 .setId(parcel$$3 .readInt());
            user$$3 .setAge(parcel$$3 .readInt());
            // Later occurrences of this key in the same parcel return this same User.
            identitymap$$1 .put(identity$$1, user$$3);
            return user$$3;
        }
    }

}
