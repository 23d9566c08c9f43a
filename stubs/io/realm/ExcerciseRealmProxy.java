// Stand-in for the ExcerciseRealmProxy class that Realm's annotation processor generates for Excercise.
package io.realm;

import com.peltenia.kforce.models.Excercise;

/**
 * Named by the @Parcel implementations of Excercise. Only the class is needed: the object store never
 * creates proxies, so managed objects are Excercise instances themselves.
 */
@SuppressWarnings("all")
public class ExcerciseRealmProxy extends Excercise {
}
