/*
 * Loads the developer preference screen and handles two of its items: one hides the developer
 * tools by writing false to a shared-preference flag and finishing the activity, the other closes
 * the app's Realm and opens a realm browser on a configuration it builds itself. The realmClosed
 * field links the click handler to onResume, so the app's Realm is reopened once, after the user
 * comes back from the browser. The home button starts SettingsActivity.
 */
package com.peltenia.kforce.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.MenuItem;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.SettingsActivity;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.db.migration.DatabaseMigration;

import de.selrozo.realmbrowser.RealmBrowser;

import io.realm.RealmConfiguration;

import java.util.Objects;

public class DeveloperPreferenceFragment extends PreferenceFragment {
    /**
     * Set to true only when the browser is launched after closing the app's Realm, and cleared in
     * onResume once the Realm is reopened, so an ordinary resume leaves the Realm alone.
     */
    private boolean realmClosed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_developer);
        // Without this, onOptionsItemSelected does not receive the home item.
        setHasOptionsMenu(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            startActivity(new Intent(getActivity(), SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the realm browser: the app's Realm is opened again.
        if (realmClosed) {
            RealmDb.instance().openRealm();
            realmClosed = false;
        }
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference.hasKey()){
            // Writing false to the display flag undoes what InfoTosPrivacyPreferenceFragment sets
            // after ten taps; finishing the activity leaves the developer screen.
            if (Objects.equals(preference.getKey(), getString(R.string.pref_disable_dev_tools_key))){
                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putBoolean(getString(R.string.pref_display_developer_tools), false)
                        .apply();
                getActivity().finish();
            }
            else if (Objects.equals(preference.getKey(), getString(R.string.pref_dev_realm_browser_key))){
                // The app's Realm is closed before the browser opens a Realm with the same name,
                // schema version and migration, and the flag makes onResume reopen it.
                RealmDb.instance().closeRealm();
                realmClosed = true;
                RealmBrowser
                        .startRealmModelsActivity(
                                preference.getContext(),
                                new RealmConfiguration.Builder().name("kforce.realm").schemaVersion(RealmDb.SCHEMA_VERSION).migration(new DatabaseMigration()).build()
                        );
            }
        }

        // Every click, handled here or not, still reaches the superclass.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
