/*
 * Drives the backup screen, the restore confirmation and the system information screen through
 * Robolectric, using the setup and helpers inherited from AppTest. Each test opens its screen with
 * an explicit intent and taps views. It then checks the outcome in three places: the backup file
 * list, the toasts, and the Realm data read through RealmDb. Backup and restore results are
 * awaited with waitFor and a 5 second bound rather than checked right after the tap. The restore
 * tests also follow the MainActivity restart that the backup screen queues.
 */
package com.peltenia.kforce;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltenia.kforce.activities.BackupActivity;
import com.peltenia.kforce.activities.MainActivity;
import com.peltenia.kforce.activities.SystemInfoActivity;
import com.peltenia.kforce.databinding.FragmentSystemInfoBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.BackupRestoreRealmDbHandler;
import com.peltenia.kforce.services.UserHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Backup, restore (Settings › Backup) and system information (Settings › Developer). */
public class BackupTest extends AppTest {

    @Test
    public void backupWritesAndListsAFileAndASecondInTheSameSecondFails() throws Exception {
        startPastWelcome();
        Activity backup = open(BackupActivity.class);
        RecyclerView files = backup.findViewById(R.id.backup_files_recycler_view);
        // names carry the second: both taps fall early in one second
        while (System.currentTimeMillis() % 1000 > 300) Thread.sleep(20);

        // The first backup must show as the only row before the second tap, so that the final
        // count can prove the failed second attempt added no file.
        clickBackup(backup);
        assertTrue(waitFor(() -> files.getAdapter().getItemCount() == 1, 5));
        // This tap falls in the same second as the first, so its file name clashes with the
        // existing one and the screen reports failure in a toast instead of adding a row.
        clickBackup(backup);
        assertTrue(waitFor(() -> "Could not save backup file".equals(ShadowToast.getTextOfLatestToast()), 5));

        // Still one row: the failed attempt left the list unchanged, and ShadowToast still holds
        // the earlier success message.
        assertEquals(1, files.getAdapter().getItemCount());
        assertTrue(ShadowToast.showedToast("Backup file created successfully"));
    }

    @Test
    public void restoreReplacesTheDataAndRestartsTheAppOnIt() throws Exception {
        // A participant is selected first so that the restart can later be shown to clear the
        // selection.
        openParticipant(0);
        assertTrue(UserHelper.instance().isUserSelected());
        Activity backup = open(BackupActivity.class);
        RecyclerView files = backup.findViewById(R.id.backup_files_recycler_view);
        clickBackup(backup);
        // The backup is taken with only the three seeded participants, so restoring it must bring
        // the count back from 3 + 1 = 4 to 3.
        assertTrue(waitFor(() -> files.getAdapter().getItemCount() == 1, 5));
        // the participant a user adds after the backup (the add-participant dialog ends in addUser)
        RealmDb.instance().addUser(new User("Added", "Later"));
        assertEquals(4, RealmDb.instance().getAllUsers().size());

        while (shadowOf(backup).getNextStartedActivity() != null) ; // MainActivity's permission request
        // Tapping the file row opens a confirmation dialog, and its positive button starts the
        // restore.
        tap(list(backup, R.id.backup_files_recycler_view), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the restart is asked for only once the copy is in place
        while (shadowOf(backup).peekNextStartedActivity() == null) shadowOf(Looper.getMainLooper()).runOneTask();
        // This is read while the restart intent is only queued and before idle(), so the count
        // reflects the copied data and not work done by a new MainActivity.
        assertEquals(3, RealmDb.instance().getAllUsers().size());
        idle();

        // The backup screen finishes itself, and a fresh MainActivity is built from the very
        // intent it queued, so the app starts again on the restored data.
        assertTrue(backup.isFinishing());
        Intent restart = shadowOf(backup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The participant selected before the backup is no longer selected after the restore.
        assertFalse(UserHelper.instance().isUserSelected());
        activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        // Clicking the top fragment's root view leads on to the participant list, which must show
        // only the 3 restored participants.
        topFragment().getView().performClick();
        idle();
        assertEquals(3, list(R.id.frag_participants_recycler_view).getAdapter().getItemCount());
    }

    /** A backup removed after the list showed it restores nothing: the data stays and can still be read. */
    @Test
    public void restoreOfABackupThatIsGoneKeepsTheData() throws Exception {
        startPastWelcome();
        Activity backup = open(BackupActivity.class);
        RecyclerView files = backup.findViewById(R.id.backup_files_recycler_view);
        clickBackup(backup);
        assertTrue(waitFor(() -> files.getAdapter().getItemCount() == 1, 5));
        // delete() returning true proves the listed file existed and is now gone from disk, so the
        // row tapped next names a missing file.
        assertTrue(new BackupRestoreRealmDbHandler().getBackupFiles().get(0).delete());

        tap(list(backup, R.id.backup_files_recycler_view), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The failed restore is reported in a toast, and the 3 seeded users can still be read.
        assertEquals("Could not restore backup file", ShadowToast.getTextOfLatestToast());
        assertEquals(3, RealmDb.instance().getAllUsers().size());
    }

    @Test
    public void systemInfoShowsDeviceStorageAndDatabaseAndOpensTheHardwareDialogs() {
        startPastWelcome();
        SystemInfoActivity info = (SystemInfoActivity) open(SystemInfoActivity.class);
        // The screen's values live in a BaseFragment held in agc_container, and its data binding
        // gives direct access to each field.
        FragmentSystemInfoBinding b = (FragmentSystemInfoBinding) ((BaseFragment) info.getSupportFragmentManager()
                .findFragmentById(R.id.agc_container)).getViewDataBinding();

        assertEquals(Build.VERSION.RELEASE, b.fsiAndroidVersion.getText().toString());
        assertTrue(b.fsiDeviceModel.getText().toString().endsWith(Build.MODEL));
        assertTrue(b.fsiInternalStorageState.getText().toString().startsWith("Total: "));
        // Robolectric reports external storage as removed
        assertEquals("false " + info.getString(R.string.externalFileController_error_mediaRemoved),
                b.fsiExternalStorageAccessible.getText().toString());
        // Paths are checked by suffix only, which leaves the storage root out of the assertion.
        assertTrue(b.fsiBackupLocation.getText().toString().endsWith("/KForce/Backup"));
        assertTrue(b.fsiReportsLocation.getText().toString().endsWith("/KForce/Reports"));
        assertTrue(b.fsiDbSize.getText().toString().endsWith("KB"));
        assertTrue(b.fsiDbEntries.getText().toString().contains("User: 3"));
        assertEquals("30", b.fsiDbSchema.getText().toString());

        // The three arrays are parallel, and index i pairs a row with the title and opening text
        // of the dialog it opens. For example, index 0 clicks the CPU row and expects "Cpu Info"
        // with a message starting "abi: " followed by the first supported ABI.
        View[] rows = {b.fsiCpuInfo, b.fsiRamInfo, b.fsiDisplayInfo, b.fsiBluetoothInfo};
        String[] titles = {"Cpu Info", "Ram Info", "Display Info", "Bluetooth Info"};
        String[] firstLines = {"abi: " + Build.SUPPORTED_ABIS[0], "Device has low RAM: ", "Resolution: ", "Name: "};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // getLatestAlertDialog returns the newest dialog, so each pass checks the dialog its
            // own click opened.
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(titles[i], dialog.getTitle().toString());
            assertTrue(dialog.getMessage().toString().startsWith(firstLines[i]));
        }
    }

    // as Settings' intents open these screens
    private Activity open(Class<? extends Activity> screen) {
        // The explicit intent names the package and class. setup() runs the activity through
        // create, start and resume, and idle() lets posted work finish before the caller reads
        // views.
        Intent intent = new Intent().setClassName("com.peltenia.kforce", screen.getName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    private void clickBackup(Activity backup) {
        ArrayList<View> found = new ArrayList<>();
        // The backup button is found by its visible label rather than by id; found.get(0) throws
        // if no view carries that text.
        backup.getWindow().getDecorView().findViewsWithText(found, backup.getString(R.string.backupdb_backup_btn_text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
