// Stand-in for the ExerciseSetRealmProxy class that Realm's annotation processor generates for ExerciseSet.
package io.realm;

import com.peltenia.kforce.models.ExerciseSet;

/**
 * Named by the @Parcel implementations of ExerciseSet. Only the class is needed: the object store never
 * creates proxies, so managed objects are ExerciseSet instances themselves.
 */
@SuppressWarnings("all")
public class ExerciseSetRealmProxy extends ExerciseSet {
}
