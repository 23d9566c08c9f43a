/*
 * Loads the general preference screen and wires up the language and screen-timeout items. A
 * language change to one of six supported codes sets the app locale through App and restarts
 * MainActivity in a fresh task; any other code shows a snackbar and is refused. For the screen
 * timeout, the label of the first entry is rewritten from the system screen-off timeout. A change
 * to it is also copied into the static MainActivity.ScreenTimeoutMinutes as well as the summary.
 * The home button returns to SettingsActivity.
 */
package com.peltenia.kforce.fragments.settings;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;

import com.peltenia.kforce.App;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.MainActivity;
import com.peltenia.kforce.activities.SettingsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This fragment shows general preferences only.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GeneralPreferenceFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       addPreferencesFromResource(R.xml.pref_general);
        setHasOptionsMenu(true);
        handleLanguageSelection();
        handleScreenTimeout();
    }

    private void handleLanguageSelection(){
        // This item is found by a literal key, not by a string resource.
        Preference language_pref = findPreference("pref_language");
        // Bind the summary of the preference to its value.
        SettingsActivity.bindPreferenceSummaryToValue(language_pref);
        language_pref.setOnPreferenceChangeListener((preference, value) -> {
            // Only these six codes are accepted; any other value is refused and not saved.
            List<String> languages = Arrays.asList("en", "el", "fr", "de", "zh", "ru");
            String newLocale = (String) value;
            if (languages.contains(newLocale)) {
                ((App)getActivity().getApplication()).setLocale((String) value);
                {//Restarts the activity
                    // Starts MainActivity in a new task and finishes this activity so that screens
                    // are rebuilt in the new locale; the old task's MainActivity ends with its devices.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MainActivity.class);
                    // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are
                    // needed to clear the old back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
                // Returning true lets the preference save the new language code.
                return true;
            }
            else Snackbar.make(getView(), R.string.error_notImplemented, Snackbar.LENGTH_SHORT).show();
            // Returning false leaves the stored language as it was.
            return false;
        });
    }

    private void handleScreenTimeout() {
        // Bind the summary of the preference to its value.
        final ListPreference pref = (ListPreference) findPreference(getString(R.string.pref_screen_timeout_key));
        try {
            // This throws if the system setting is missing; the catch below then leaves the first
            // entry's label as the XML defines it.
            int screenOffTimeout = Settings.System.getInt(this.getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
            // Splits milliseconds into whole minutes and the seconds left over: 90000 ms gives 1
            // minute and 90 − 60 = 30 seconds. The label is written into the array returned by
            // getEntries.
            pref.getEntries()[0] = getString(R.string.pref_screen_timeout_titles_auto_format,
                    TimeUnit.MILLISECONDS.toMinutes(screenOffTimeout),
                    TimeUnit.MILLISECONDS.toSeconds(screenOffTimeout) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(screenOffTimeout))
                    );
        } catch (Exception e) {
            //Catch any exception fetching/updating the system screen off value since it is not essential.
        }
        SettingsActivity.bindPreferenceSummaryToValue(pref);
        // Shows the current entry, which for the first entry is the rewritten label.
        pref.setSummary(pref.getEntry());
        pref.setOnPreferenceChangeListener((preference, value) -> {
            // Parses the entry value as an int for the static field read from MainActivity; a
            // value that is not a number would throw.
            MainActivity.ScreenTimeoutMinutes=Integer.parseInt((String) value);
            pref.setSummary(pref.getEntries()[pref.findIndexOfValue((String.valueOf(value)))]);
            return true;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            startActivity(new Intent(getActivity(), SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
