// Stand-in for the UserRealmProxy class that Realm's annotation processor generates for User.
package io.realm;

import com.peltenia.kforce.models.User;

/**
 * Named by the @Parcel implementations of User. Only the class is needed: the object store never
 * creates proxies, so managed objects are User instances themselves.
 */
@SuppressWarnings("all")
public class UserRealmProxy extends User {
}
