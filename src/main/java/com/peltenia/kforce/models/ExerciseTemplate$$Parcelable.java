/*
 * Writes an ExerciseTemplate to an Android Parcel and rebuilds it, carrying only its exercise type
 * name and its antagonist link. Both directions share an IdentityCollection: each template gets an
 * integer key the first time it is seen, later references write only that key, and -1 stands for
 * null. The write order (key, type name, then the antagonist recursively) is exactly the order
 * read consumes, so the two must change together.
 */
package com.peltenia.kforce.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExerciseTemplate$$Parcelable
    implements Parcelable, ParcelWrapper<ExerciseTemplate>
{

  /**
   * Wrapped template, written by writeToParcel and handed back by getParcel; may be null.
   */
  private ExerciseTemplate exerciseTemplate;

  public ExerciseTemplate$$Parcelable(ExerciseTemplate template) {
    exerciseTemplate = template;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(exerciseTemplate, parcel, i, new IdentityCollection());
  }

  public static void write(ExerciseTemplate template, Parcel parcel, int i, IdentityCollection identityCollection) {
    if (template == null) {
      parcel.writeInt(-1);
      return;
    }
    // A key other than -1 means this template was already written into this parcel, so only the
    // reference goes out.
    int key = identityCollection.getKey(template);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(template));
      ExerciseType exerciseType = template.getExerciseType();
      // The enum goes out by constant name and comes back through Enum.valueOf, so renaming a
      // constant breaks parcels written earlier.
      parcel.writeString(exerciseType == null ? null : exerciseType.name());
      // For A paired with B whose antagonist is A, this writes A's key and type, then B's key and
      // type, then A's existing key, which ends the recursion.
      write(template.getAntagonist(), parcel, i, identityCollection);
    }
  }

  @Override
  public ExerciseTemplate getParcel() {
    return exerciseTemplate;
  }

  public static ExerciseTemplate read(Parcel parcel, IdentityCollection identityCollection) {
    int k = parcel.readInt();
    if (k == -1) {
      return null;
    }
    if (identityCollection.containsKey(k)) {
      // A reserved key belongs to an instance whose construction has not finished.
      if (identityCollection.isReserved(k)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.peltenia.kforce.models.ExerciseTemplate) identityCollection.get(k);
    } else {
      int reserved = identityCollection.reserve();
      ExerciseTemplate template = new ExerciseTemplate();
      // The instance is registered before its antagonist is read, so a reference back to it can
      // find this object instead of recursing forever.
      identityCollection.put(reserved, template);
      String exerciseTypeName = parcel.readString();
      com.peltenia.kforce.models.ExerciseType exerciseType;
      if (exerciseTypeName == null) {
        exerciseType = null;
      } else {
        exerciseType = Enum.valueOf(ExerciseType.class, exerciseTypeName);
      }
      template.setExerciseType(exerciseType);
      ExerciseTemplate antagonist = read(parcel, identityCollection);
      if (antagonist != null) {
        template.setAntagonist(antagonist);
      }
      // Registering under the parcel key makes later references to k return this same instance.
      identityCollection.put(k, template);
      return template;
    }
  }

  public static final Parcelable.Creator<ExerciseTemplate$$Parcelable> CREATOR = new Parcelable.Creator<ExerciseTemplate$$Parcelable>() {


      @Override
      public ExerciseTemplate$$Parcelable createFromParcel(Parcel parcel) {
        return new ExerciseTemplate$$Parcelable(read(parcel, new IdentityCollection()));
      }

      @Override
      public ExerciseTemplate$$Parcelable[] newArray(int i) {
        return new ExerciseTemplate$$Parcelable[i];
      }
  };

  @Override
  public int describeContents() {
    return 0;
  }

}
