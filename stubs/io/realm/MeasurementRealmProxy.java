// Stand-in for the MeasurementRealmProxy class that Realm's annotation processor generates for Measurement.
package io.realm;

import android.util.JsonReader;

import com.peltenia.kforce.models.Measurement;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the statics that the generated proxies linking to Measurement call. The object store never
 * creates proxies and reaches none of them, so each one fails if called.
 */
@SuppressWarnings("all")
public class MeasurementRealmProxy extends Measurement {

    public static Measurement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static Measurement createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static Measurement copyOrUpdate(Realm realm, Measurement object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static long insert(Realm realm, Measurement object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static long insertOrUpdate(Realm realm, Measurement object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static Measurement createDetachedCopy(Measurement realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }
}
