/*
 * Tests the device console against simulated kforce devices, configured through kforce.sim.*
 * system properties that each test sets before the console opens. The console is reached in two
 * ways: from the Developer settings as a DeveloperActivity, or by long-pressing the meter status
 * on the main screen. The console field holds whichever activity shows it, and the tap, text and
 * snack helpers read their views from it. Device replies are awaited with waitFor. Instructions
 * need a picked device: before scanAndPick, a coefficient read answers "No device selected".
 */
package com.peltenia.kforce;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.peltenia.kforce.activities.DeveloperActivity;
import com.peltenia.kforce.fragments.CalibrationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device console against simulated kforce devices (kforce.sim.* properties). */
@Config(qualifiers = "xlarge-land")
public class ConsoleTest extends AppTest {
    /**
     * This is set by openConsoleFromSettings or by the long-press test before any helper runs,
     * since every helper dereferences it.
     */
    private Activity console;

    @Test
    public void settingsEntryOpensConsoleThatSendsEachInstruction() throws Exception {
        System.setProperty("kforce.sim.devices", "grip");
        System.setProperty("kforce.sim.battery", "80");
        System.setProperty("kforce.sim.profile.grip", "5");
        openConsoleFromSettings();
        tap(R.id.fc_identify);
        tap(R.id.fc_firmware);
        // The firmware reply is shown in a snackbar.
        assertTrue(waitFor(() -> snack().equals("INVENT SIM FW1.0")));
        tap(R.id.fc_frequency);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        assertTrue(waitFor(() -> snack().equals("Frequency set: 25Hz")));

        tap(R.id.fc_force_start);
        // The measured frequency may read 24 or 25Hz against the 25Hz set, and the pattern accepts
        // both.
        assertTrue(waitFor(() -> text(R.id.fc_force_frequency).matches("2[45]Hz")));
        // With the grip profile set to 5, channel 1 reads 5.000 for both the force and the average
        // force.
        assertEquals("39750", text(R.id.fc_raw_channel1));
        assertEquals("5.000", text(R.id.fc_force_channel1));
        assertEquals("5.000", text(R.id.fc_avg_force_channel1));
        assertTrue(waitFor(() -> text(R.id.fc_battery).equals("79%"))); // sampled once a second
        // The pattern accepts any rate from 260 to 279 bytes a second.
        assertTrue(waitFor(() -> text(R.id.fc_data_rate).matches("2[67]\\db/s")));
        tap(R.id.fc_force_stop);
        assertTrue(waitFor(() -> text(R.id.fc_force_frequency).equals("0Hz")));

        tap(R.id.fc_invalidate_button);
        // Invalidating runs initialisation again, INITIALIZING then READY, and turning the device
        // off sends the console back to CONNECTING.
        assertTrue(waitFor(() -> text(R.id.fc_device_state).equals("INITIALIZING")));
        assertTrue(waitFor(() -> text(R.id.fc_device_state).equals("READY")));
        tap(R.id.fc_turn_off);
        assertTrue(waitFor(() -> text(R.id.fc_device_state).equals("CONNECTING")));
    }

    @Test
    public void longPressOnMeterStatusOpensConsoleThatReadsAndWritesCoefficients() throws Exception {
        System.setProperty("kforce.sim.devices", "grip");
        startPastWelcome();
        // Clicking the card starts work with the grip, and the test waits until the status message
        // reads device_ready.
        activity.findViewById(R.id.ftg_card).performClick();
        idle();
        assertTrue(waitFor(() -> ((TextView) activity.findViewById(R.id.vds_message)).getText().toString().equals(activity.getString(R.string.device_ready))));
        ((ViewGroup) activity.findViewById(R.id.vds_message).getParent()).getChildAt(0).performLongClick();
        idle();
        // The long press on the first child of the status message's parent opens the
        // CalibrationFragment inside the main activity, so console points at activity.
        assertTrue(topFragment() instanceof CalibrationFragment);
        console = activity;
        tap(R.id.fc_readcoef1_button);
        // No device has been picked in this console yet, so the coefficient read is refused.
        assertEquals("No device selected", snack());
        scanAndPick();
        tap(R.id.fc_force_stop); // the fast track left the grip streaming, and its frames would run into the replies
        run(0.2);

        tap(R.id.fc_readcoef1_button);
        // The simulated grip holds 0.02 on channel 1.
        assertTrue(waitFor(() -> text(R.id.coeff1_text).equals("0.020000")));
        write(R.id.coeff2_text, "0.031250", R.id.fc_writecoef2_button);
        assertTrue(waitFor(() -> snack().equals("CHANNEL_2 - 0.031250 [Success]")));
        // The device refuses 0.1. The later read returns 0.031250, so the refused write left the
        // value from the accepted one.
        write(R.id.coeff2_text, "0.1", R.id.fc_writecoef2_button);
        assertTrue(waitFor(() -> snack().equals("Error: Invalid coeff value:0.1")));
        tap(R.id.fc_readcoef2_button);
        assertTrue(waitFor(() -> text(R.id.coeff2_text).equals("0.031250")));

        activity.onBackPressed(); // the closed console no longer follows the device search, which outlives it
        idle();
        // After the console closes, deviceDiscovered must have no observers left.
        assertFalse(activity.getActivityComponent().deviceCoordinator().getDeviceLocator().deviceDiscovered.hasObservers());
    }

    /** The grip's load cells give 0.025 kg per count but it holds 0.02, so 10 kg reads 8. */
    @Test
    public void autoCalibrationAgainstTenKilogramsMakesTheDeviceReadThem() throws Exception {
        // With sensitivity 0.025 and a 0.02 coefficient, 10 kg gives 10 / 0.025 = 400 counts, and
        // 400 × 0.02 = 8.000 is displayed.
        System.setProperty("kforce.sim.devices", "grip");
        System.setProperty("kforce.sim.sensitivity", "0.025");
        System.setProperty("kforce.sim.profile.grip", "0:10,2.5:10,2.51:0,4:0,4.01:10");
        openConsoleFromSettings();
        ((TextView) console.findViewById(R.id.fc_current_load)).setText("10");
        tap(R.id.fc_autocalibrate_start);
        // Running 10 seconds of scheduled main-looper work lets the calibration steps proceed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(waitFor(() -> text(R.id.fc_force_channel1).equals("8.000")));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // The results show the new coefficients per channel, and channel 1 comes out at 0.025.
        assertEquals("0.025000 · 0.000000 · 0.000000", text(R.id.fc_autocalibrate_results));
        // Copying puts the new coefficient into the coeff1 field, and the write button then stores
        // it on the device.
        tap(R.id.fc_autocalibrate_copy_new_coeffs);
        assertEquals("0.025000", text(R.id.coeff1_text));
        tap(R.id.fc_writecoef1_button);

        // The load comes off, the device is re-initialised and the load goes back on.
        tap(R.id.fc_force_start);
        assertTrue(waitFor(() -> text(R.id.fc_force_channel1).equals("0.000")));
        tap(R.id.fc_invalidate_button);
        assertTrue(waitFor(() -> text(R.id.fc_device_state).equals("INITIALIZING")));
        assertTrue(waitFor(() -> text(R.id.fc_device_state).equals("READY")));
        // After re-initialisation the field still shows 0.025000, so the same 400 counts now give
        // 400 × 0.025 = 10.000.
        assertEquals("0.025000", text(R.id.coeff1_text));
        tap(R.id.fc_force_start);
        assertTrue(waitFor(() -> text(R.id.fc_force_channel1).equals("10.000")));
    }

    /** Developer tools on, Settings, Developer, Device console. */
    private void openConsoleFromSettings() {
        // commit() writes synchronously, so the developer tools setting is in place before the app
        // starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_display_developer_tools", true).commit();
        startPastWelcome();
        PreferenceFragment developer = settingsScreen(R.string.pref_dev_title);
        ListView entries = developer.getView().findViewById(android.R.id.list);
        // Every entry whose title matches the console label is clicked.
        for (int i = 0; i < entries.getCount(); i++) {
            if (((Preference) entries.getItemAtPosition(i)).getTitle().equals(developer.getString(R.string.pref_dev_device_console))) {
                entries.performItemClick(null, i, 0);
            }
        }
        // The click only starts an intent. The activity is built from that intent and left to
        // settle before the device scan.
        console = Robolectric.buildActivity(DeveloperActivity.class, started(DeveloperActivity.class)).setup().get();
        idle();
        scanAndPick();
    }

    private void scanAndPick() {
        tap(R.id.fc_scan_button);
        // The button text switches to "Scanning.." while the scan runs.
        assertEquals("Scanning..", text(R.id.fc_scan_button));
        RecyclerView devices = console.findViewById(R.id.fc_devices);
        assertTrue(waitFor(() -> devices.getAdapter().getItemCount() > 0));
        // The first found device is picked, and the console must reach READY before the caller
        // sends anything.
        tap(list(console, R.id.fc_devices), 0);
        assertTrue(waitFor(() -> text(R.id.fc_device_state).equals("READY")));
    }

    private void write(int field, String value, int button) {
        ((TextView) console.findViewById(field)).setText(value);
        tap(button);
    }

    /**
     * idle() after each click lets posted UI work run before the next check.
     */
    private void tap(int id) {
        console.findViewById(id).performClick();
        idle();
    }

    private String snack() {
        TextView snack = console.findViewById(R.id.snackbar_text);
        // This returns an empty string when no snackbar is shown, so the waitFor conditions can
        // call equals without a missing view.
        return snack == null ? "" : snack.getText().toString();
    }

    private String text(int id) {
        return ((TextView) console.findViewById(id)).getText().toString();
    }
}
