package com.peltenia.kforce.fragments.settings;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.MenuItem;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.SettingsActivity;

import java.util.Calendar;
import java.util.Objects;

/**
 * This fragment shows developer's info and privacy preferences only.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class InfoTosPrivacyPreferenceFragment extends PreferenceFragment {
    /**
     * Lives only as long as this fragment instance, so a new instance starts counting from zero
     * again.
     */
    private int timesAppPreferenceClicked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_info_tos_privacy);
        setHasOptionsMenu(true);

        //Sets the company's copyright.
        findPreference("pref_app_name").setSummary(getString(R.string.pref_company_copyright_format, Calendar.getInstance().get(Calendar.YEAR)));
        //Setting the App's version.
        findPreference("pref_app_version").setSummary(getString(R.string.app_version_value_format, "1.62.0", 246));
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
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference.hasKey()){
            if (Objects.equals(preference.getKey(), getString(R.string.pref_app_name_key))){
                timesAppPreferenceClicked++;
                // Because the test is >=, each tap from the tenth on writes the flag and finishes
                // the activity.
                if (timesAppPreferenceClicked >= 10){
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putBoolean(getString(R.string.pref_display_developer_tools), true)
                            .apply();
                    // Finishing the activity leaves the screen once the flag has been written.
                    getActivity().finish();
                }
            }
        }

        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
