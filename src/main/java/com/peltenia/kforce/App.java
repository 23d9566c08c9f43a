/*
 * Sets up process-wide state once when the application starts: crash reporting, the
 * dependency-injection component, a global RxJava error logger, the Realm database and the UI
 * language. onCreate runs these steps in a fixed order. The component therefore exists before
 * anything asks for it through getApplicationComponent, and the Realm default configuration is in
 * place before the seeding check opens an instance. The language comes from default shared
 * preferences, or on first run is matched to the device language, and setLocale applies it to the
 * app resources.
 */
package com.peltenia.kforce;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.peltenia.kforce.dagger.components.ApplicationComponent;
import com.peltenia.kforce.dagger.components.DaggerApplicationComponent;
import com.peltenia.kforce.dagger.modules.ApplicationModule;
import com.peltenia.kforce.db.DatabasePopulator;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.db.migration.DatabaseMigration;
import com.peltenia.kforce.models.ExerciseTemplate;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

public class App extends Application {
    private static final String TAG = "App";
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting is turned on explicitly with disabled(false) before Fabric starts, so
        // failures in the later setup steps can still be reported.
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());

        initApplicationComponent();
        initRxDebuging();
        setupRealm();
        setupPreferences();
    }

    private void setupRealm() {

        // Realm.init must run before a configuration is built or an instance opened. The schema
        // version and migration let an existing "kforce.realm" file be upgraded when
        // RealmDb.SCHEMA_VERSION rises.
        Realm.init(this);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("kforce.realm")
                .schemaVersion(RealmDb.SCHEMA_VERSION)
                .migration(new DatabaseMigration())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);

        Realm db = Realm.getDefaultInstance();

        try {
            RealmDb realmDb = RealmDb.instance();

            // Seeding depends only on whether any ExerciseTemplate exists. An empty table on any
            // start, not just the first, runs DatabasePopulator again.
            boolean repopulate = db.where(ExerciseTemplate.class).findAll().isEmpty();

            if (repopulate) {
                DatabasePopulator dbPopulator = new DatabasePopulator(realmDb);
                dbPopulator.create();
            }
        } catch (Exception e) {
            // Failures are only logged so the app still starts, and the finally block closes the
            // instance opened above in every case.
            Log.e(TAG, "setup db", e);
        } finally {
            db.close();
        }
    }

    private void initApplicationComponent() {
        ApplicationModule applicationModule = new ApplicationModule(this);

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(applicationModule)
                .build();

        applicationComponent.inject(this);
    }

    private void initRxDebuging() {
        // The handler only logs. Each error reported to the plugin gets a line under the tag
        // "RxJavaPlugins", including a null Throwable.
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                if (e == null) {
                    Log.e("RxJavaPlugins", "handleError:  NULL Throwable");
                } else {
                    Log.e("RxJavaPlugins", "handleError: ", e);
                }
            }
        });
    }

    private void setupPreferences() {

        String key = getString(R.string.pref_language_key);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        // A null value means no language has been stored yet. Only then is one chosen and saved,
        // so later starts reuse the stored choice.
        String locale = defaultSharedPreferences.getString(key, null);
        if (locale == null) {
            Locale deviceLocale = getResources().getConfiguration().locale;

            // Takes the first configured language value that the device language code starts with.
            // For device language "de" and values {"en","de"}, "en" fails and "de" is picked; with
            // no match, "en" is used.
            Optional<String> configuredLocale = Stream.of(getResources().getStringArray(R.array.pref_language_values))
                    .filter(s -> deviceLocale.getLanguage().startsWith(s))
                    .findFirst();

            if (configuredLocale.isPresent()) {
                locale = configuredLocale.get();
            } else {
                locale = "en";
            }

            defaultSharedPreferences.edit().putString(key, locale).apply();
        }

        setLocale(locale);
    }

    /**
     * Replaces the locale in the shared resources configuration and pushes it with
     * updateConfiguration, so strings loaded after this call come from the chosen language. lang
     * is used as a bare language code with no country.
     */
    public void setLocale(String lang) {
        Locale myLocale;
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
