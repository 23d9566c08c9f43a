/*
 * Tests the participants list and a participant's area through the UI, starting from a store
 * seeded with Example Sam 27, Sample Alex 30 and Tester Jordan 79. Rows read as "Last First, age,
 * gender" in last-name order. Each test taps, types and answers dialogs, then checks three things:
 * the rows shown, the Realm store, and the current user held by UserHelper. The private helpers
 * are thin wrappers. rows reads the laid-out rows after idling, rowMenu opens a row's popup menu,
 * and openForm and shownForm find the participant form by its tag. answer is overridden so that
 * every dialog answer also asserts that the dialog closed.
 */
package com.peltenia.kforce;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.peltenia.kforce.databinding.DialogFragmentEditParticipantBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ParticipantCalendarFragment;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.fragments.ParticipantProgressFragment;
import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.fragments.UserFormDialogFragment;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.Gender;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.UserHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParticipantsTest extends AppTest {

    @Test
    public void listsEveryParticipantAndFiltersByFirstOrLastNameAsTyped() {
        startPastWelcome();
        assertEquals(List.of("Example Sam, 27, Male", "Sample Alex, 30, Male", "Tester Jordan, 79, Male"), rows());
        // No seeded row may show the placeholder used when a participant has no last session date.
        assertFalse(texts(list(R.id.frag_participants_recycler_view)).contains(
                activity.getString(R.string.participants_no_last_session_date)));

        SearchView search = activity.findViewById(R.id.frag_participants_search_field);
        search.setQuery("EX", false);
        // "Example" by its last name's start, "Alex" by a part of his first name, each once.
        assertEquals(List.of("Example Sam, 27, Male", "Sample Alex, 30, Male"), rows());
        // Lowercase "jor" still finds Jordan, so the filter ignores case.
        search.setQuery("jor", false);
        assertEquals(List.of("Tester Jordan, 79, Male"), rows());
        // An empty query brings back all three participants.
        search.setQuery("", false);
        assertEquals(3, rows().size());
    }

    @Test
    public void asksForLocationAndStorageAndToTurnBluetoothOnWhenTheListOpens() {
        startPastWelcome();
        // Not yet allowed: the stand-in asks through the activity, and Bluetooth is asked to turn on.
        // Storage is asked once location is answered (Android drops a request made while one is open).
        Map<String, Intent> started = startedActivities();
        // Exactly two requests are started: the permission request and the Bluetooth enable
        // request.
        assertEquals(Set.of(PackageManager.ACTION_REQUEST_PERMISSIONS, BluetoothAdapter.ACTION_REQUEST_ENABLE), started.keySet());
        Intent location = started.get(PackageManager.ACTION_REQUEST_PERMISSIONS);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, location.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Answering location with a denial still lets the storage request follow.
        shadowOf(activity).receiveResult(location, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, startedActivities()
                .get(PackageManager.ACTION_REQUEST_PERMISSIONS).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));

        // Allowed, Bluetooth on, location off: the list sends the user to the location settings.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Restarts the list with the permissions granted, so only the location settings screen
        // should be started.
        startPastWelcome();
        assertEquals(Set.of(Settings.ACTION_LOCATION_SOURCE_SETTINGS), startedActivities().keySet());
        assertEquals(activity.getString(R.string.participants_permissions_locationExplaination), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createsAParticipantAndOpensTheirAreaWhoseSidebarDeletesThemButStoresNothingWithoutBothNames() {
        startPastWelcome();
        DialogFragmentEditParticipantBinding form = openForm(activity.findViewById(R.id.frag_participants_add_fab));
        form.epFirstName.setText("Ada");
        form.epAge.setText("41");
        // Without a last name the save still closes the form, as the answer override asserts, yet
        // the store keeps its three users and the list stays on top.
        save();
        assertEquals(3, Realm.getDefaultInstance().where(User.class).count());
        assertTrue(topFragment() instanceof ParticipantsFragment);

        form = openForm(activity.findViewById(R.id.frag_participants_add_fab));
        form.epFirstName.setText("Ada");
        form.epLastName.setText("Lovelace");
        form.epAge.setText("41");
        form.femaleButton.performClick();
        save();
        // A complete form stores the participant and opens their area at the New exercise section.
        assertTrue(topFragment() instanceof ParticipantNewExerciseFragment);
        User ada = UserHelper.instance().getUser();
        // The new participant becomes the current user with id 4; it is then read again from the
        // store to check the saved fields.
        assertEquals(4, ada.getId());
        ada = Realm.getDefaultInstance().where(User.class).equalTo("id", 4).findFirst();
        assertEquals("Lovelace Ada, 41, Female", UserHelper.formatUser(activity, ada));

        sidebarToolbar().getMenu().performIdentifierAction(R.id.pa_delete, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Deleting from the sidebar returns to the list with only the seeded three.
        assertEquals(List.of("Example Sam, 27, Male", "Sample Alex, 30, Male", "Tester Jordan, 79, Male"), rows());
        assertEquals(3, Realm.getDefaultInstance().where(User.class).count());
    }

    @Test
    public void editOpensTheFormOnThatParticipantAndSavingChangesThem() {
        startPastWelcome();
        User sam = Realm.getDefaultInstance().where(User.class).equalTo("lastName", "Example").findFirst();
        // Row 0 is Sam, since Example sorts first by last name.
        rowMenu(0).performIdentifierAction(R.id.pa_edit, 0);
        idle();
        DialogFragmentEditParticipantBinding form = shownForm();
        assertEquals("Sam", form.epFirstName.getText().toString());
        assertEquals("27", form.epAge.getText().toString());
        assertTrue(form.maleButton.isChecked());

        form.epLastName.setText("Zimmer");
        form.femaleButton.performClick();
        save();
        assertEquals(3, Realm.getDefaultInstance().where(User.class).count());
        User edited = Realm.getDefaultInstance().where(User.class).equalTo("id", sam.getId()).findFirst();
        assertEquals("Zimmer", edited.getLastName());
        assertEquals(Gender.FEMALE, edited.getGender());
        // Renamed to Zimmer, Sam moves to the end of the last-name order, and no row is added.
        assertEquals(List.of("Sample Alex, 30, Male", "Tester Jordan, 79, Male", "Zimmer Sam, 27, Female"), rows());
        assertTrue(topFragment() instanceof ParticipantsFragment);
    }

    /** Turning the tablet with the form open keeps it on that participant: saving changes them and adds no one. */
    @Test
    public void anEditFormThatTheTabletTurnsStillEditsThatParticipant() {
        startPastWelcome();
        rowMenu(0).performIdentifierAction(R.id.pa_edit, 0);
        idle();
        // recreate() builds a new activity instance, so activity is fetched again; the old
        // reference would point at the destroyed one.
        main.recreate();
        activity = main.get();
        idle();
        shownForm().epLastName.setText("Zimmer");
        save();
        // Three users after saving shows that the turned form edited Sam instead of creating
        // someone new.
        assertEquals(3, Realm.getDefaultInstance().where(User.class).count());
        assertEquals("Zimmer", Realm.getDefaultInstance().where(User.class).equalTo("firstName", "Sam").findFirst().getLastName());
    }

    @Test
    public void deleteRemovesTheParticipantWithTheirExercisesOnlyOnceConfirmed() {
        startPastWelcome();
        User sam = Realm.getDefaultInstance().where(User.class).equalTo("lastName", "Example").findFirst();
        // Sam must have exercises beforehand, or the check that they are removed would prove
        // nothing.
        assertFalse(RealmDb.instance().getUserExercises(sam).isEmpty());

        rowMenu(0).performIdentifierAction(R.id.pa_delete, 0);
        // Cancelling keeps every row.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, rows().size());

        rowMenu(0).performIdentifierAction(R.id.pa_delete, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Sample Alex, 30, Male", "Tester Jordan, 79, Male"), rows());
        // Confirming removes Sam's exercises along with Sam, and clears the current user.
        assertEquals(0, Realm.getDefaultInstance().where(Excercise.class).equalTo("user.id", sam.getId()).count());
        assertNull(UserHelper.instance().getUser());
        assertEquals(activity.getString(R.string.participant_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensTheParticipantsAreaWhoseSidebarSwitchesSectionsAndDeletes() {
        // Row 2 is Tester Jordan, last in last-name order.
        openParticipant(2);
        assertTrue(topFragment() instanceof ParticipantNewExerciseFragment);
        assertEquals("Tester", UserHelper.instance().getUser().getLastName());
        // The sidebar title puts the first name first, unlike the list rows.
        assertEquals("Jordan Tester", sidebarToolbar().getTitle().toString());
        assertTrue(texts(activity.findViewById(R.id.view_participant_participant_info)).containsAll(List.of("79", "Male")));

        // Section entries 0, 1 and 2 open Progress, Calendar and New exercise in that order.
        tap(list(R.id.fp_sections_menu), 0);
        assertTrue(topFragment() instanceof ParticipantProgressFragment);
        tap(list(R.id.fp_sections_menu), 1);
        assertTrue(topFragment() instanceof ParticipantCalendarFragment);
        tap(list(R.id.fp_sections_menu), 2);
        assertTrue(topFragment() instanceof ParticipantNewExerciseFragment);

        sidebarToolbar().getMenu().performIdentifierAction(R.id.pa_delete, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(topFragment() instanceof ParticipantsFragment);
        // Deleting from inside the area returns to the list without Jordan.
        assertEquals(List.of("Example Sam, 27, Male", "Sample Alex, 30, Male"), rows());
        assertNull(UserHelper.instance().getUser());
    }

    @Test
    public void sidebarEditChangesTheParticipantThereAndInTheStoreAndDeleteRemovesTheEditedOne() {
        User jordan = openParticipant(2);
        sidebarToolbar().getMenu().performIdentifierAction(R.id.pa_edit, 0);
        idle();
        DialogFragmentEditParticipantBinding form = shownForm();
        assertEquals("Jordan", form.epFirstName.getText().toString());
        form.epFirstName.setText("Jo");
        form.epAge.setText("80");
        form.femaleButton.performClick();
        save();
        // Read again from the store by id, so the check covers the saved data and not only the
        // form.
        User edited = Realm.getDefaultInstance().where(User.class).equalTo("id", jordan.getId()).findFirst();
        assertEquals("Tester Jo, 80, Female", UserHelper.formatUser(activity, edited));
        assertEquals(3, Realm.getDefaultInstance().where(User.class).count());
        assertEquals("Jo Tester", sidebarToolbar().getTitle().toString());
        assertTrue(texts(activity.findViewById(R.id.view_participant_participant_info)).containsAll(List.of("80", "Female")));
        // Switching sections must keep the edited name in the title.
        tap(list(R.id.fp_sections_menu), 0);
        assertEquals("Jo Tester", sidebarToolbar().getTitle().toString());

        // Jordan must have exercises before deletion so that their removal is shown afterwards.
        assertFalse(RealmDb.instance().getUserExercises(jordan).isEmpty());
        sidebarToolbar().getMenu().performIdentifierAction(R.id.pa_delete, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, Realm.getDefaultInstance().where(User.class).equalTo("id", jordan.getId()).count());
        assertTrue(RealmDb.instance().getUserExercises(jordan).isEmpty());
    }

    /** The activities started since last asked, by action. */
    private Map<String, Intent> startedActivities() {
        Map<String, Intent> started = new HashMap<>();
        // Drains the shadow's queue of started activities, so the next call sees only later
        // starts; a second intent with the same action replaces the first in the map.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.put(intent.getAction(), intent);
        }
        return started;
    }

    private List<String> rows() {
        // Idles first so that filter and data changes are laid out; only the rows currently laid
        // out are read.
        idle();
        RecyclerView list = list(R.id.frag_participants_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return rows;
    }

    private Menu rowMenu(int row) {
        // Opens the row's overflow menu and returns the popup menu shown last.
        list(R.id.frag_participants_recycler_view).getChildAt(row).findViewById(R.id.rp_overflow).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    private DialogFragmentEditParticipantBinding openForm(View button) {
        button.performClick();
        idle();
        return shownForm();
    }

    private DialogFragmentEditParticipantBinding shownForm() {
        // The form is a child of the top fragment, found by its tag, so this only works while that
        // fragment is on top.
        UserFormDialogFragment form = (UserFormDialogFragment) topFragment().getChildFragmentManager()
                .findFragmentByTag(UserFormDialogFragment.TAG);
        return (DialogFragmentEditParticipantBinding) form.getViewDataBinding();
    }

    private void save() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps a button of the alert dialog last shown, which closes it. */
    @Override
    protected void answer(int button) {
        // Every answer also asserts that the dialog closed, including saves that store nothing.
        super.answer(button);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private Toolbar sidebarToolbar() {
        return activity.findViewById(R.id.ps_participant_toolbar);
    }
}
