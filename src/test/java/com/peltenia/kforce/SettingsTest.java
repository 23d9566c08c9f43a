/*
 * Tests the settings screen in the tablet layout, with headers beside the open preference screen.
 * Each test starts MainActivity past its welcome screen and picks Settings from the participants
 * toolbar. It then builds the SettingsActivity that MainActivity started, opens a header with
 * screen() and taps preferences by title with tap() and choose(). Results are checked in the
 * default shared preferences, in the static fields MainActivity.ScreenTimeoutMinutes and
 * KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes, and in the activities the screen
 * goes on to start. The settings and settingsController fields are replaced on each
 * openSettingsAgain call.
 */
package com.peltenia.kforce;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity.Header;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.peltenia.kforce.activities.BackupActivity;
import com.peltenia.kforce.activities.DeveloperActivity;
import com.peltenia.kforce.activities.MainActivity;
import com.peltenia.kforce.activities.SettingsActivity;
import com.peltenia.kforce.activities.SystemInfoActivity;
import com.peltenia.kforce.bluetooth.kforce.KForceDeviceMaintainer;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.models.DeviceType;

import de.selrozo.realmbrowser.RealmModelsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The settings screen on a tablet (headers and the open screen side by side). */
@Config(qualifiers = "xlarge-land")
public class SettingsTest extends AppTest {
    /**
     * Kept so the Realm browser test can stop and restart the settings screen around the browser.
     */
    private ActivityController<SettingsActivity> settingsController;
    private SettingsActivity settings;

    @After
    public void resetStatics() {
        // The statics outlive each test, so they return to the values later tests start from:
        // 60-minute screen timeout and 10-minute keep-alive.
        MainActivity.ScreenTimeoutMinutes = 60;
        KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes = 10;
    }

    @Test
    public void participantsToolbarOpensSettingsWithoutDeveloperHeader() {
        openSettings();
        // Without the developer tools preference set, the developer header is absent.
        assertEquals(Arrays.asList(R.string.pref_header_general, R.string.pref_header_device,
                R.string.pref_header_backup_sync, R.string.pref_header_info_tos_privacy), headerTitles());
    }

    @Test
    public void languageChoiceIsStoredAndRestartsTheAppInIt() {
        openSettings();
        tap(screen(R.string.pref_header_general), R.string.pref_languages_title);
        choose("Russian");
        assertEquals("ru", prefs().getString("pref_language", null));
        // The settings screen finishes so the app can restart in the new language.
        assertTrue(settings.isFinishing());
        // Rebuilds MainActivity from the activity that was started, as the restart would.
        activity = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        idle();
        topFragment().getView().performClick();
        idle();
        shows(activity.getWindow().getDecorView(), "Участники", "Настройки", "Мужской");
        openSettingsAgain();
        shows(settings.getListView(), "Общие", "Устройства");
        // The timeout's stored default of 60 minutes shows as one hour in Russian.
        shows(screen(R.string.pref_header_general).getView(), "Язык", "Русский", "Тайм-аут экрана", "1 час");
        list(R.id.frag_participants_recycler_view).getChildAt(0).findViewById(R.id.rp_participant).performClick();
        idle();
        // Opens the first participant's grip device and its first exercise to check the exercise
        // screen's texts as well.
        tap(list(R.id.fn_devices), DeviceType.GRIP.ordinal());
        tap(list(R.id.fes_exercise_list), 0);
        shows(activity.getWindow().getDecorView(), "Хват кисти", "Повторения", "Отдых", "Старт");
    }

    @Test
    public void languageOutsideTheSixIsRefusedWithSnackbar() {
        openSettings();
        Preference language = screen(R.string.pref_header_general).findPreference("pref_language");
        // The listener refuses "es" by returning false, so the stored language stays "en" and the
        // screen stays open.
        assertFalse(language.getOnPreferenceChangeListener().onPreferenceChange(language, "es"));
        idle();
        assertEquals(settings.getString(R.string.error_notImplemented),
                ((TextView) settings.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals("en", prefs().getString("pref_language", null));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void screenTimeoutIsStoredAndReadByMainActivity() {
        // A system screen-off timeout of 90000 ms is shown in the automatic entry as 1:30.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 90000);
        openSettings();
        PreferenceFragment general = screen(R.string.pref_header_general);
        assertEquals("Auto (system: 1:30)", ((ListPreference) general.findPreference("pref_screen_timeout")).getEntries()[0].toString());
        tap(general, R.string.pref_screen_timeout_title);
        choose("5 minutes");
        // The choice takes effect on the static at once, before any restart.
        assertEquals(5, (int) MainActivity.ScreenTimeoutMinutes);

        // Reset first, so the 5 below can only come from MainActivity reading the stored
        // preference on setup.
        MainActivity.ScreenTimeoutMinutes = 60;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(5, (int) MainActivity.ScreenTimeoutMinutes);
    }

    @Test
    public void nonNumericStoredTimeoutKeepsTheDefaultAndToasts() {
        // "auto" cannot be read as a number of minutes, so the default of 60 is kept and a toast
        // reports the failure.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_screen_timeout", "auto").commit();
        start();
        assertEquals(60, (int) MainActivity.ScreenTimeoutMinutes);
        assertEquals("Couldn't initialize application settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepAliveIsFollowedLiveAndLongValuesNeedConfirmation() {
        openSettings();
        PreferenceFragment device = screen(R.string.pref_header_device);
        tap(device, R.string.pref_device_keepalive_title);
        // 20 minutes is applied with no confirmation dialog.
        choose("20 minutes");
        assertEquals(20, (int) KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes);
        assertEquals("20 minutes", device.findPreference(settings.getString(R.string.pref_device_keepalive_duration_key)).getSummary());

        tap(device, R.string.pref_device_keepalive_title);
        choose("60 minutes");
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the warning for 60 minutes leaves the keep-alive at 20.
        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(20, (int) KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes);

        tap(device, R.string.pref_device_keepalive_title);
        choose("60 minutes");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(60, (int) KForceDeviceMaintainer.SleepAfterInactivityDurationMinutes);
        // The value is stored as the string "60".
        assertEquals("60", prefs().getString("pref_device_keepalive_duration", null));
    }

    @Test
    public void researchModeSwitchIsReadAsTheExerciseScreensReadIt() {
        openSettings();
        assertFalse(researchMode());
        tap(screen(R.string.pref_header_general), R.string.pref_research_mode_title);
        assertTrue(researchMode());
    }

    @Test
    public void tenTapsOnAppNameShowDeveloperToolsAndDisableHidesThem() {
        openSettings();
        PreferenceFragment about = screen(R.string.pref_header_info_tos_privacy);
        // Nine taps on the app name are not enough, and the screen stays open.
        for (int i = 0; i < 9; i++) {
            tap(about, R.string.app_name);
        }
        assertFalse(settings.isFinishing());
        tap(about, R.string.app_name);
        assertTrue(developerTools());
        // The tenth tap turns developer tools on and closes settings.
        assertTrue(settings.isFinishing());

        openSettingsAgain();
        assertTrue(headerTitles().contains(R.string.pref_dev_title));
        tap(screen(R.string.pref_dev_title), R.string.pref_disable_dev_tools_title);
        assertFalse(developerTools());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void realmBrowserShowsTheAppsDataAndTheAppsRealmReopensAfter() {
        // Set before opening so the developer header is listed.
        prefs().edit().putBoolean("pref_display_developer_tools", true).commit();
        openSettings();
        tap(screen(R.string.pref_dev_title), R.string.realm_browser_title);
        Activity browser = Robolectric.buildActivity(RealmModelsActivity.class, started(RealmModelsActivity.class)).setup().get();
        ListView models = (ListView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(items(models).contains("User (3)"));

        // The settings screen is stopped while the browser runs, then restarted after the browser
        // finishes; the app's Realm must still show its 3 users.
        settingsController.pause().stop();
        browser.finish();
        settingsController.restart().resume();
        assertEquals(3, RealmDb.instance().getAllUsers().size());
    }

    @Test
    public void aboutShowsCopyrightAndVersion() {
        openSettings();
        PreferenceFragment about = screen(R.string.pref_header_info_tos_privacy);
        // Built from the current year, so the check doesn't depend on the date it runs.
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " Peltenia", about.findPreference("pref_app_name").getSummary());
        assertEquals("1.62.0 (build 246)", about.findPreference("pref_app_version").getSummary());
    }

    @Test
    public void backupSystemInfoAndDeviceConsoleEntriesOpenTheirActivities() {
        prefs().edit().putBoolean("pref_display_developer_tools", true).commit();
        openSettings();
        // Opening the backup header alone starts BackupActivity.
        screen(R.string.pref_header_backup_sync);
        assertNotNull(Robolectric.buildActivity(BackupActivity.class, started(BackupActivity.class)).setup().get());

        PreferenceFragment developer = screen(R.string.pref_dev_title);
        tap(developer, R.string.sysinfo_activity_title);
        assertNotNull(Robolectric.buildActivity(SystemInfoActivity.class, started(SystemInfoActivity.class)).setup().get());
        tap(developer, R.string.pref_dev_device_console);
        assertNotNull(Robolectric.buildActivity(DeveloperActivity.class, started(DeveloperActivity.class)).setup().get());
    }

    private void openSettings() {
        startPastWelcome();
        openSettingsAgain();
    }

    /** The participants toolbar's Settings item, on the running MainActivity. */
    private void openSettingsAgain() {
        ((BaseFragment) topFragment()).getToolbar().getMenu().performIdentifierAction(R.id.pas_settings, 0);
        settingsController = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup();
        settings = settingsController.get();
        idle();
    }

    private List<Integer> headerTitles() {
        List<Integer> titles = new ArrayList<>();
        ListView headers = settings.getListView();
        for (int i = 0; i < headers.getCount(); i++) {
            titles.add(((Header) headers.getItemAtPosition(i)).titleRes);
        }
        return titles;
    }

    /** Taps the header and returns the preference screen it shows. */
    private PreferenceFragment screen(int headerTitle) {
        // The click passes no view, only the header's position in the list.
        settings.getListView().performItemClick(null, headerTitles().indexOf(headerTitle), 0);
        idle();
        // Assumes the shown preference screen is the first fragment in the manager.
        return (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
    }

    private void tap(PreferenceFragment screen, int title) {
        ListView list = screen.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Compares against the string resource and taps every preference with that title, not
            // just the first.
            if (((Preference) list.getItemAtPosition(i)).getTitle().toString().equals(settings.getString(title))) {
                list.performItemClick(null, i, 0);
            }
        }
        idle();
    }

    /** Picks an entry in the list dialog a ListPreference opened. */
    private void choose(String entry) {
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // An entry not in the list gives index -1.
        entries.performItemClick(null, items(entries).indexOf(entry), 0);
        idle();
    }

    private static void shows(View view, String... texts) {
        // All the view's texts as one string, which also serves as the failure message.
        String shown = texts(view).toString();
        for (String text : texts) {
            assertTrue(shown, shown.contains(text));
        }
    }

    private List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(list.getItemAtPosition(i).toString());
        }
        return items;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private boolean researchMode() {
        // The default comes from a string resource parsed with Boolean.valueOf, matching the way
        // the exercise screens read it.
        return prefs().getBoolean(settings.getString(R.string.pref_research_mode_key),
                Boolean.valueOf(settings.getString(R.string.pref_research_mode_default)));
    }

    private boolean developerTools() {
        // The key itself is a string resource, and the default is false.
        return prefs().getBoolean(settings.getString(R.string.pref_display_developer_tools), false);
    }
}
