/*
 * Loads the device preference screen and manages the keep-alive duration list, whose summary shows
 * the chosen entry through a format string. Values below 30 are accepted at once. Values of 30 or
 * more are held back until the user confirms a warning dialog, and the dialog's positive button
 * then stores the value itself. The home button returns to SettingsActivity.
 */
package com.peltenia.kforce.fragments.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.SettingsActivity;

/**
 * This fragment shows device settings.
 */
public class DeviceConfigPreferenceFragment extends PreferenceFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_device);
        setHasOptionsMenu(true);

        handleKeepAliveChanges();
    }

    private void handleKeepAliveChanges() {
        // The cast requires the preference under this key in pref_device to be a ListPreference.
        final ListPreference pref = (ListPreference) findPreference(getString(R.string.pref_device_keepalive_duration_key));
        // Bind the summary of the preference to its value.
        SettingsActivity.bindPreferenceSummaryToValue(pref);
        // Replaces the summary set by the bind call with the formatted text for the current entry.
        pref.setSummary(getString(R.string.pref_device_keepalive_summary_format, pref.getEntry()));
        pref.setOnPreferenceChangeListener((preference, value) -> {
            // Entry values are stored as strings, so a value that is not a number would throw
            // NumberFormatException here.
            int keepaliveValue = Integer.parseInt((String) value);
            // For example, "60" shows the warning, while "10" falls through to the plain update
            // below.
            if (keepaliveValue >= 30) {
                // Long durations are only applied after the user confirms the warning.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.dialog_title_warning)
                        .setMessage(R.string.pref_device_keepalive_longduration_warning)
                        .setPositiveButton(R.string.dialog_button_gotit, (dialogInterface, i) -> {
                            // The listener has already returned false, so the summary and value
                            // are set by hand; setValue stores the value without passing through
                            // this listener again.
                            pref.setSummary(getString(R.string.pref_device_keepalive_summary_format, pref.getEntries()[pref.findIndexOfValue((String.valueOf(value)))]));
                            pref.setValue((String) value);
                        })
                        .setNegativeButton(R.string.dialog_button_cancel, null)
                        .show();
                // Returning false keeps the old value for now; pressing cancel leaves it unchanged
                // for good.
                return false;
            }
            pref.setSummary(getString(R.string.pref_device_keepalive_summary_format, pref.getEntries()[pref.findIndexOfValue((String.valueOf(value)))]));
            // Returning true lets the preference save the short duration itself.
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
