// Stand-in for Realm Java's io.realm.Realm (the typed API) over the Store of its file. Objects
// read from it are model instances bound to their rows; getSchema, getTable and
// createObjectInternal are declarations for the generated proxies only.
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final Map<String, Realm> instances = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration, Store store) {
        super(configuration, store);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // Only the files directory is recorded, unlike Realm.init, which also sets a default
        // configuration; getDefaultInstance throws here until setDefaultConfiguration is called.
        directory = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /** Opens the file, migrating it when its schema version is older than the configuration's. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store = Store.open(configuration, true);
        // The cache is keyed by path alone, so every thread shares one Realm, unlike Realm, which
        // keeps a separate instance per thread.
        Realm realm = instances.get(configuration.getPath());
        if (realm == null || realm.isClosed()) {
            realm = new Realm(configuration, store);
            instances.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        store.table(clazz);
        return new RealmQuery<>(this, clazz, clazz.getSimpleName());
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Models.upsert(this, object, new IdentityHashMap<>(), true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        // An existing primary key is updated here rather than rejected, unlike Realm's
        // copyToRealm, which throws RealmPrimaryKeyConstraintException.
        return Models.materialize(this, Models.upsert(this, object, new IdentityHashMap<>(), true));
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (!RealmObject.isManaged(realmObject) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return Models.detach(((RealmObject) realmObject).row, new IdentityHashMap<>());
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("proxies are not used by this stand-in");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("proxies are not used by this stand-in");
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
