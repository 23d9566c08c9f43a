/*
 * Writes an Excercise into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so an object referenced more than once travels once and is later referred to by its key. write
 * and read must walk the fields in exactly the same order: template, distance travelled,
 * configuration, markers distance, start time, id, user, points. The nested template,
 * configuration and user go through their own wrappers with the same identity collection. The reps
 * list is not part of this sequence, so a rebuilt exercise keeps the empty list its no-argument
 * constructor creates. The CREATOR gives every top-level unparcel a fresh collection.
 */
package com.peltenia.kforce.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Excercise$$Parcelable implements Parcelable, ParcelWrapper<com.peltenia.kforce.models.Excercise> {

  private com.peltenia.kforce.models.Excercise excercise;

  public Excercise$$Parcelable(com.peltenia.kforce.models.Excercise excercise) {
    this.excercise = excercise;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(excercise, parcel, flags, new IdentityCollection());
  }

  /**
   * If the exercise already has a key in this collection, only that key is written. Otherwise a
   * new key is written first, followed by the fields, so a reader that meets the same key again
   * can return the instance it already built.
   */
  public static void write(com.peltenia.kforce.models.Excercise excercise, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(excercise);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(excercise));
      ExerciseTemplate$$Parcelable.write(excercise.getExerciseTemplate(), parcel, flags, identityMap);
      parcel.writeDouble(excercise.getDistanceTravelled());
      ExerciseConfig$$Parcelable.write(excercise.getConfiguration(), parcel, flags, identityMap);
      parcel.writeDouble(excercise.getMarkersDistance());
      parcel.writeSerializable(excercise.getStartTime());
      parcel.writeInt(excercise.getId());
      User$$Parcelable.write(excercise.getUser(), parcel, flags, identityMap);
      parcel.writeInt(excercise.getPoints());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.peltenia.kforce.models.Excercise getParcel() {
    return excercise;
  }

  /**
   * A key that is already present either points to a finished instance, which is returned as is,
   * or to a slot that is only reserved. A reserved slot means the object is still being built, so
   * the read stops with an exception.
   */
  public static com.peltenia.kforce.models.Excercise read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.peltenia.kforce.models.Excercise) identityMap.get(identity);
    }
    // The new, empty instance is stored under a reserved slot before any nested object is read, so
    // nested reads that lead back to it can find it. Once all fields are set, it is also stored
    // under the key read from the parcel.
    int reservation = identityMap.reserve();
    com.peltenia.kforce.models.Excercise excercise = new com.peltenia.kforce.models.Excercise();
    identityMap.put(reservation, excercise);
    excercise.setExerciseTemplate(ExerciseTemplate$$Parcelable.read(parcel, identityMap));
    excercise.setDistanceTravelled(parcel.readDouble());
    excercise.setConfiguration(ExerciseConfig$$Parcelable.read(parcel, identityMap));
    excercise.setMarkersDistance(parcel.readDouble());
    excercise.setStartTime((Date) parcel.readSerializable());
    excercise.setId(parcel.readInt());
    excercise.setUser(User$$Parcelable.read(parcel, identityMap));
    excercise.setPoints(parcel.readInt());
    identityMap.put(identity, excercise);
    return excercise;
  }

  public static final Creator<com.peltenia.kforce.models.Excercise$$Parcelable> CREATOR = new Creator<com.peltenia.kforce.models.Excercise$$Parcelable>() {

    @Override
    public com.peltenia.kforce.models.Excercise$$Parcelable createFromParcel(Parcel parcel) {
      return new com.peltenia.kforce.models.Excercise$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.peltenia.kforce.models.Excercise$$Parcelable[] newArray(int size) {
      return new com.peltenia.kforce.models.Excercise$$Parcelable[size];
    }
  };
}
