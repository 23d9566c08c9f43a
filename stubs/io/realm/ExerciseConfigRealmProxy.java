// Stand-in for the ExerciseConfigRealmProxy class that Realm's annotation processor generates for ExerciseConfig.
package io.realm;

import android.util.JsonReader;

import com.peltenia.kforce.models.ExerciseConfig;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the statics that the generated proxies linking to ExerciseConfig call. The object store never
 * creates proxies and reaches none of them, so each one fails if called.
 */
@SuppressWarnings("all")
public class ExerciseConfigRealmProxy extends ExerciseConfig {

    public static ExerciseConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static ExerciseConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static ExerciseConfig copyOrUpdate(Realm realm, ExerciseConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static long insert(Realm realm, ExerciseConfig object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static long insertOrUpdate(Realm realm, ExerciseConfig object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }

    public static ExerciseConfig createDetachedCopy(ExerciseConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("Realm proxies are not used");
    }
}
