package com.peltenia.kforce.activities;

import android.app.ActionBar;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.peltenia.kforce.R;
import com.peltenia.kforce.fragments.settings.DeveloperPreferenceFragment;
import com.peltenia.kforce.fragments.settings.DeviceConfigPreferenceFragment;
import com.peltenia.kforce.fragments.settings.GeneralPreferenceFragment;
import com.peltenia.kforce.fragments.settings.InfoTosPrivacyPreferenceFragment;

import java.util.List;

/**
 * Settings screen: a list of preference headers (xml/pref_headers), each opening one of the
 * preference fragments in fragments/settings. The developer header is listed only while the
 * developer tools flag is set.
 */
public class SettingsActivity extends PreferenceActivity {

    /**
     * Shows the new value as the summary; for a list, the entry text of that value.
     */
    private static final Preference.OnPreferenceChangeListener bindPreferenceSummaryToValueListener = (preference, value) -> {
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(stringValue);
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
        } else {
            preference.setSummary(stringValue);
        }
        return true;
    };

    /**
     * Sets the summary from the stored value now and on every change. A caller that sets its own
     * change listener afterwards replaces the second part.
     */
    public static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(bindPreferenceSummaryToValueListener);

        bindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The settings fragments handle Up by starting this activity again.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);

        // The developer screen sets this flag back to false and finishes, so the list is rebuilt
        // without it.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.pref_display_developer_tools), false)) {
            for (int i = target.size() - 1; i >= 0; i--) {
                if (DeveloperPreferenceFragment.class.getName().equals(target.get(i).fragment)) {
                    target.remove(i);
                }
            }
        }
    }

    /**
     * Only the app's own preference fragments may be shown by this activity.
     */
    @Override
    protected boolean isValidFragment(String fragmentName) {
        return GeneralPreferenceFragment.class.getName().equals(fragmentName)
                || DeviceConfigPreferenceFragment.class.getName().equals(fragmentName)
                || DeveloperPreferenceFragment.class.getName().equals(fragmentName)
                || InfoTosPrivacyPreferenceFragment.class.getName().equals(fragmentName);
    }
}
