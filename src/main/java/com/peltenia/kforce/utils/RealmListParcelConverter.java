/*
 * Writes a RealmList to a Parcel as a count followed by each element wrapped by Parceler, and
 * reads it back in the same order. Reading therefore depends on the count written first.
 */
package com.peltenia.kforce.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Parcels a RealmList element by element through Parceler. A null list is written as -1 and read
 * back as an empty list.
 */
public class RealmListParcelConverter
        implements TypeRangeParcelConverter<RealmList<? extends RealmObject>, RealmList<? extends RealmObject>> {

    private static final int NULL = -1;

    @Override
    public void toParcel(RealmList<? extends RealmObject> input, Parcel parcel) {
        parcel.writeInt(input == null ? NULL : input.size());
        if (input != null) {
            for (RealmObject item : input) {
                // Each element goes through Parcels.wrap, so its class must be one Parceler can
                // wrap.
                parcel.writeParcelable(Parcels.wrap(item), 0);
            }
        }
    }

    @Override
    public RealmList fromParcel(Parcel parcel) {
        int size = parcel.readInt();
        // A newly constructed RealmList is unmanaged, so the unwrapped elements are not attached
        // to any Realm.
        RealmList list = new RealmList();
        for (int i = 0; i < size; i++) {
            // This converter's class loader is used to recreate the wrapped parcelables.
            Parcelable parcelable = parcel.readParcelable(getClass().getClassLoader());
            list.add((RealmObject) Parcels.unwrap(parcelable));
        }
        return list;
    }
}
