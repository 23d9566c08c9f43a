/*
 * Converts a Protocol to Parcel data and back for Android, using Parceler's IdentityCollection so
 * that each instance is written in full once and any later reference to it is written as its key
 * alone. write emits the fields in a fixed order: exercises, current index, required devices, then
 * title. read consumes them in exactly that order, so the two methods must always change together.
 * Nested RepeatableExercise values go through RepeatableExercise$$Parcelable with the same
 * identity map, so one map covers the whole object graph of a single parcel operation.
 */
package com.peltenia.kforce.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Protocol$$Parcelable
    implements Parcelable, ParcelWrapper<Protocol>
{

    /**
     * Instance that writeToParcel serializes and getParcel returns; on the reading side it is the
     * Protocol that createFromParcel rebuilds.
     */
    private Protocol protocol$$0;
    /**
     * Android finds the static CREATOR field to rebuild parcels. Each createFromParcel starts a
     * new IdentityCollection, so keys never carry over from one parcel to another.
     */
    public final static Protocol$$Parcelable.Creator<Protocol$$Parcelable> CREATOR = new Protocol$$Parcelable.Creator<Protocol$$Parcelable>() {


        public Protocol$$Parcelable createFromParcel(Parcel parcel) {
            return new Protocol$$Parcelable(Protocol$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Protocol$$Parcelable[] newArray(int size) {
            return new Protocol$$Parcelable[size] ;
        }

    }
    ;

    public Protocol$$Parcelable(Protocol protocol$$2) {
        protocol$$0 = protocol$$2;
    }

    /**
     * Starts a fresh identity map for each top-level write and passes flags unchanged to the
     * nested writes.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(protocol$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first. A Protocol already in the map is written as that key only.
     * Otherwise the new key returned by put is followed by every field, so a Protocol reached
     * twice in one graph is serialized only once.
     */
    public static void write(Protocol protocol$$2, Parcel parcel$$1, int flags, IdentityCollection identitymap$$0) {
        int identity$$0 = identitymap$$0 .getKey(protocol$$2);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identitymap$$0 .put(protocol$$2));
            // Private fields are read by name through InjectionUtil, so renaming exercises or
            // currentExerciseIndex in Protocol breaks this at run time rather than at compile
            // time.
            if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<ArrayList<com.peltenia.kforce.models.RepeatableExercise>>(), Protocol.class, protocol$$2, "exercises") == null) {
                // A null list is marked by the count -1. An empty list writes 0 and no elements,
                // so read can tell the two apart.
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<ArrayList<com.peltenia.kforce.models.RepeatableExercise>>(), Protocol.class, protocol$$2, "exercises").size());
                for (com.peltenia.kforce.models.RepeatableExercise repeatableexercise$$2 : org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<ArrayList<com.peltenia.kforce.models.RepeatableExercise>>(), Protocol.class, protocol$$2, "exercises")) {
                    com.peltenia.kforce.models.RepeatableExercise$$Parcelable.write(repeatableexercise$$2, parcel$$1, flags, identitymap$$0);
                }
            }
            // The nullable Integer uses a presence flag: -1 for null, otherwise 1 followed by the
            // value. For example, index 2 is written as 1 and then 2.
            if (org.parceler.InjectionUtil.getField(Integer.class, Protocol.class, protocol$$2, "currentExerciseIndex") == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(org.parceler.InjectionUtil.getField(Integer.class, Protocol.class, protocol$$2, "currentExerciseIndex"));
            }
            if (protocol$$2 .requiredDevices == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(protocol$$2 .requiredDevices.size());
                for (com.peltenia.kforce.models.DeviceType devicetype$$0 : protocol$$2 .requiredDevices) {
                    // Each device type is written by its constant name, or as a null string for a
                    // null element.
                    parcel$$1 .writeString((devicetype$$0 == null)?null:devicetype$$0 .name());
                }
            }
            parcel$$1 .writeString(protocol$$2 .title);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Protocol getParcel() {
        return protocol$$0;
    }

    /**
     * Mirrors write. It reads the key and either returns the instance already built for that key,
     * or builds a new Protocol and reads its fields in write's order.
     */
    public static Protocol read(Parcel parcel$$3, IdentityCollection identitymap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identitymap$$1 .containsKey(identity$$1)) {
            // A reserved key marks an instance whose read has not finished, so meeting that key
            // again is reported as an instance loop.
            if (identitymap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Protocol) identitymap$$1 .get(identity$$1));
        } else {
            // The new Protocol is registered under a reserved key before its nested exercises are
            // read. Only at the end is it stored under the key taken from the parcel.
            int key$$0 = identitymap$$1 .reserve();
            Protocol protocol$$3 = new Protocol();
            identitymap$$1 .put(key$$0, protocol$$3);
            java.util.ArrayList<com.peltenia.kforce.models.RepeatableExercise> arraylist$$0;
            int int$$0 = parcel$$3 .readInt();
            // Any negative count, such as the -1 written for null, restores a null list; a count
            // of 0 gives an empty list.
            if (int$$0 < 0) {
                arraylist$$0 = null;
            } else {
                arraylist$$0 = new ArrayList<com.peltenia.kforce.models.RepeatableExercise>(int$$0);
                for (int int$$1 = 0; (int$$1 < int$$0); int$$1 += 1) {
                    arraylist$$0 .add(com.peltenia.kforce.models.RepeatableExercise$$Parcelable.read(parcel$$3, identitymap$$1));
                }
            }
            org.parceler.InjectionUtil.setField(Protocol.class, protocol$$3, "exercises", arraylist$$0);
            java.lang.Integer int$$2;
            // The flag int is consumed first, and a value int follows only when the flag is
            // non-negative.
            if (parcel$$3 .readInt() < 0) {
                int$$2 = null;
            } else {
                int$$2 = parcel$$3 .readInt();
            }
            org.parceler.InjectionUtil.setField(Protocol.class, protocol$$3, "currentExerciseIndex", int$$2);
            java.util.ArrayList<com.peltenia.kforce.models.DeviceType> arraylist$$1;
            int int$$3 = parcel$$3 .readInt();
            if (int$$3 < 0) {
                arraylist$$1 = null;
            } else {
                arraylist$$1 = new ArrayList<com.peltenia.kforce.models.DeviceType>(int$$3);
                for (int int$$4 = 0; (int$$4 < int$$3); int$$4 += 1) {
                    java.lang.String string$$0 = parcel$$3 .readString();
                    // Names map back through Enum.valueOf, which throws IllegalArgumentException
                    // if a name no longer matches a DeviceType constant.
                    arraylist$$1 .add(((string$$0 == null)?null:Enum.valueOf(com.peltenia.kforce.models.DeviceType.class, string$$0)));
                }
            }
            protocol$$3 .requiredDevices = arraylist$$1;
            // Title is read last, matching its position in write.
            protocol$$3 .title = parcel$$3 .readString();
            identitymap$$1 .put(identity$$1, protocol$$3);
            return protocol$$3;
        }
    }

}
