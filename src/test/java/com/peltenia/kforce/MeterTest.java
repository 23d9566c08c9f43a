/*
 * Runs meter evaluations end to end against simulated devices. openMeter sets the kforce.sim.*
 * properties, opens the first participant and the template for a device type. configure sets
 * repetitions, duration, rest and each set's target through pickers, and startWhenReady waits for
 * a READY device before pressing Start. The tests then wait in real time for the post-exercise
 * buttons or messages and check what was stored in Realm, exported as PDF or CSV, or kept across a
 * recreate or a language restart. The view helpers look up views on the current activity field,
 * which the restart and turn tests reassign.
 */
package com.peltenia.kforce;

import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peltenia.kforce.activities.MainActivity;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.MeterExerciseFragment;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.ExerciseType;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import org.junit.Before;
import org.parceler.Parcels;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Meter evaluations against the simulated devices (kforce.sim.* properties, see README). The
 * devices run in real time; the tests move the app's clock on with it. The PDF report draws its
 * page on a bitmap (ShadowPdfDocument), hence native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeterTest extends AppTest {

    /**
     * Each test starts with the host set up as a device.
     */
    @Before
    public void asADevice() {
        hostAsADevice();
    }

    @Test
    public void gripEvaluationSavesEachRepetitionThenReportsAndOpensTheStatistics() throws Exception {
        User user = openMeter("grip", "20", DeviceType.GRIP, "exercise_template_builtin_grip_text");
        // Three repetitions of 3 s with 1 s of rest, and a target of 15 for each set.
        configure(3, 3, 1, 15);
        startWhenReady();
        assertTrue(waitFor(() -> view(R.id.cec_post_exercise_primary_action).isShown(), 40));

        Excercise exercise = lastStored(user);
        // Six repetitions: three on each of the two sides.
        assertEquals(6, exercise.getReps().size());
        for (ExcerciseRep rep : exercise.getReps()) {
            assertEquals(20, rep.getMaxValue(), 0.5);
            assertEquals(20, rep.getAverageValue(), 1);
            // Each repetition holds the force above the 15 target for more than 2 s of its 3 s.
            assertTrue(rep.getOverTargetDurationMilis() > 2000 && rep.getOverTargetDurationMilis() <= 3000);
        }
        // The second set keeps the target picked in configure.
        assertEquals(15, exercise.getConfiguration().getSets().get(1).getTarget(), 0);

        Intent pdf = exportReport(R.id.cec_post_exercise_secondary_action);
        assertEquals("application/pdf", pdf.getType());
        File report = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "KForce/Reports/" + pdf.getData().getLastPathSegment());
        // The PDF's name starts with the resolved template title and a space.
        assertTrue(report.getName().startsWith(title() + " "));
        assertTrue(new String(Files.readAllBytes(report.toPath()), "ISO-8859-1").startsWith("%PDF-"));

        click(R.id.cec_post_exercise_primary_action);
        assertTrue(topFragment() instanceof ParticipantHistoryFragment);
        // The primary post-exercise action opens this template's history.
        assertEquals(exercise.getExerciseTemplate(), ((ParticipantHistoryFragment) topFragment()).getExerciseTemplate());
    }

    /** The angle is measured from where the board rests at the start, and again from where it is when Start resumes the next side. */
    @Test
    public void sensAngleFollowsTheBoardsTiltAndWaitsForStartBeforeTheSecondSide() throws Exception {
        User user = openMeter("sens", "0:0,1:35,8:35,9:0", DeviceType.SENS, "exercise_template_builtin_sens_shoulder_title");
        configure(1, 3, 1, 30);
        startWhenReady();
        String switchSide = activity.getString(R.string.exercise_notification_switchSide);
        // After the first side the screen shows the switch-side message and waits, with one
        // repetition already stored.
        assertTrue(waitFor(() -> switchSide.equals(text(R.id.vos_message)), 15));
        assertEquals(1, lastStored(user).getReps().size());
        // Start resumes for the second side, which is stored as LEFT.
        click(R.id.cec_primary_action);
        assertTrue(waitFor(() -> view(R.id.cec_post_exercise_primary_action).isShown(), 15));

        Excercise exercise = lastStored(user);
        assertEquals(2, exercise.getReps().size());
        assertEquals(BodyPartSide.LEFT, exercise.getReps().get(1).getBodyPartSide());
        for (ExcerciseRep rep : exercise.getReps()) {
            assertEquals(35, rep.getMaxValue(), 1);
        }
    }

    @Test
    public void fastTrackGripAndMuscleRunAsSoonAsTheDeviceIsReadyAndStoreNothing() throws Exception {
        // Two simulated devices at once, one for each fast-track card.
        System.setProperty("kforce.sim.devices", "grip,muscle");
        System.setProperty("kforce.sim.profile.grip", "20");
        System.setProperty("kforce.sim.profile.muscle", "30");
        startPastWelcome();
        // Counts the stored exercises so the end of the test can show that the fast tracks added
        // none.
        long stored = Realm.getDefaultInstance().where(Excercise.class).count();
        view(R.id.ftg_card).performClick();
        idle();
        // A fast track runs without a participant.
        assertNull(UserHelper.instance().getUser());
        Excercise grip = protocol().getCurrentExercise();
        // The current exercise fills as the device reports; the wait ends once its first
        // repetition has a positive average.
        assertTrue(waitFor(() -> !grip.getReps().isEmpty() && grip.getReps().get(0).getAverageValue() > 0, 20));
        assertEquals(20, grip.getReps().get(0).getMaxValue(), 0.5);
        // For a fast track the post-exercise primary action stays disabled.
        assertFalse(view(R.id.cec_post_exercise_primary_action).isEnabled());

        activity.onBackPressed();
        idle();
        view(R.id.ftm_card).performClick();
        idle();
        Excercise muscle = protocol().getCurrentExercise();
        assertEquals(DeviceType.MUSCLE_TESTER, muscle.getExerciseTemplate().getCompatibleDevice());
        assertTrue(waitFor(() -> !muscle.getReps().isEmpty() && muscle.getReps().get(0).getMaxValue() > 29, 20));
        assertEquals(stored, Realm.getDefaultInstance().where(Excercise.class).count());
    }

    @Test
    public void researchModeExportsTheMeasuredForcesOfABubbleEvaluationAsCsv() throws Exception {
        // Turns research mode on in the default preferences before the meter opens; commit writes
        // the change before returning.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.pref_research_mode_key), true).commit();
        User user = openMeter("bubble", "0:0,1:20", DeviceType.BUBBLE, "exercise_template_builtin_grip_bubble");
        configure(2, 3, 1, 15);
        startWhenReady();
        assertTrue(waitFor(() -> view(R.id.cec_post_exercise_primary_action).isShown(), 15));
        click(R.id.cec_post_exercise_secondary_action);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(waitFor(() -> text(R.id.vos_message).startsWith("Exercise file saved successfully"), 5));

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "KForce");
        // Reads the first .csv file found in Documents/KForce.
        File csv = folder.listFiles((dir, name) -> name.endsWith(".csv"))[0];
        assertTrue(csv.getName().startsWith(title().toLowerCase() + " " + user.fullName() + " "));
        List<String> lines = Files.readAllLines(csv.toPath());
        String none = activity.getString(BodyPartSide.NONE.title);
        // Each repetition starts with a quoted header naming it and its side (NONE for the
        // bubble), then the device, then the column row for time and four channels.
        assertEquals(List.of("\"Repetition: 1. Side: " + none + "\"", "\"Device: BUBBLE\"",
                "\"Time in ms\",\"CHANNEL_1\",\"CHANNEL_2\",\"CHANNEL_3\",\"CHANNEL_4\""), lines.subList(0, 3));
        String[] first = lines.get(3).replace("\"", "").split(",");
        // The last data row of repetition 1 is the line just before repetition 2's header.
        String[] last = lines.get(lines.indexOf("\"Repetition: 2. Side: " + none + "\"") - 1).replace("\"", "").split(",");
        // Time starts at 0 with a force below 5; the last row lies near 3000 ms, the 3 s duration,
        // with a force near 20.
        assertEquals("0", first[0]);
        assertTrue(Float.parseFloat(first[1]) < 5);
        assertEquals(3000, Long.parseLong(last[0]), 300);
        assertEquals(20, Float.parseFloat(last[1]), 0.5);
    }

    @Test
    public void restartSideDropsThatSidesRepetitionsAndDiscardDeletesTheExercise() throws Exception {
        User user = openMeter("grip", "20", DeviceType.GRIP, "exercise_template_builtin_grip_text");
        configure(2, 3, 1, 15);
        startWhenReady();
        // Waits for the first side's repetition to be stored before skipping the rest.
        assertTrue(waitFor(() -> storedReps(user) == 1, 10));
        click(R.id.cec_secondary_action); // go to the right side during the rest
        assertTrue(waitFor(() -> storedReps(user) == 2, 10));

        // Restarting the side, once confirmed, drops only the right side's repetition and leaves
        // the left one.
        menu(R.id.mem_restart);
        answer(AlertDialog.BUTTON_POSITIVE);
        Excercise exercise = lastStored(user);
        assertEquals(1, exercise.getReps().size());
        assertEquals(BodyPartSide.LEFT, exercise.getReps().get(0).getBodyPartSide());

        // A declined discard keeps the exercise; a confirmed one leaves the meter screen and
        // removes the exercise from the user's list.
        menu(R.id.mem_discard);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(exercise.getId(), lastStored(user).getId());
        menu(R.id.mem_discard);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(topFragment() instanceof MeterExerciseFragment);
        assertTrue(RealmDb.instance().getUserExercises(user).stream().noneMatch(e -> e.getId() == exercise.getId()));
    }

    /** The language change ends the first MainActivity and its devices, so the grip found before runs again in the app started anew. */
    @Test
    public void gripRunsAgainAfterTheLanguageChanges() throws Exception {
        User user = openMeter("grip", "20", DeviceType.GRIP, "exercise_template_builtin_grip_text");
        configure(1, 1, 1, 15);
        startWhenReady();
        assertTrue(waitFor(() -> view(R.id.cec_post_exercise_primary_action).isShown(), 20));
        int stored = RealmDb.instance().getUserExercises(user).size();
        // Backs out until the participants list is on top.
        while (!(topFragment() instanceof ParticipantsFragment)) {
            activity.onBackPressed();
            idle();
        }
        ListPreference language = (ListPreference) settingsScreen(R.string.pref_header_general).findPreference("pref_language");
        // Calls the change listener as the dialog's entry would, and stores the value only if the
        // listener accepts it.
        if (language.getOnPreferenceChangeListener().onPreferenceChange(language, "de")) language.setValue("de"); // as its dialog's Deutsch entry does

        // The listener starts MainActivity with CLEAR_TASK; the old activity is ended by hand, and
        // the restart intent builds a new one.
        Intent restart = started(MainActivity.class);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        main.pause().stop().destroy();
        activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        topFragment().getView().performClick();
        idle();
        list(R.id.frag_participants_recycler_view).getChildAt(0).findViewById(R.id.rp_participant).performClick();
        idle();
        openTemplate(DeviceType.GRIP, "exercise_template_builtin_grip_text");
        // German strings now show: the repetitions picker reads Wiederholungen.
        assertTrue(texts(view(R.id.ec_repetitions)).contains("Wiederholungen"));
        configure(1, 1, 1, 15);
        startWhenReady();
        assertTrue(waitFor(() -> view(R.id.cec_post_exercise_primary_action).isShown(), 20));
        // The run after the restart stores exactly one more exercise.
        assertEquals(stored + 1, RealmDb.instance().getUserExercises(user).size());
    }

    @Test
    public void startWithoutADeviceOnlyWarns() {
        // With no simulated device, Start only shows the no-device toast and the configuration
        // stays shown.
        openMeter("", null, DeviceType.GRIP, "exercise_template_builtin_grip_text");
        click(R.id.cec_primary_action);
        assertEquals(activity.getString(R.string.exercise_config_nodevice_error), ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.me_config).isShown());
    }

    /**
     * Turning the tablet recreates the screen, which gets its exercise back from the saved state;
     * written to a parcel, as when the system drops the app in the background, that state still
     * holds the exercise.
     */
    @Test
    public void theExerciseScreenKeepsItsExerciseWhenTheTabletTurns() {
        openMeter("", null, DeviceType.GRIP, "exercise_template_builtin_grip_text");
        CharSequence title = ((MeterExerciseFragment) topFragment()).getTitle();
        // The activity field is reassigned after recreate because the view helpers look views up
        // on it.
        main.recreate();
        activity = main.get();
        idle();
        assertEquals(title, ((MeterExerciseFragment) topFragment()).getTitle());
        assertTrue(view(R.id.me_config).isShown());

        // Writes the ARG_PROTOCOL parcelable into a Parcel, rewinds it to position 0, reads it
        // back and unwraps it with Parceler.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(topFragment().getArguments().getParcelable("ARG_PROTOCOL"), 0);
        parcel.setDataPosition(0);
        Protocol written = Parcels.unwrap(parcel.readParcelable(Protocol.class.getClassLoader()));
        assertEquals(ExerciseType.METER, written.getCurrentExercise().getExerciseTemplate().getExerciseType());
    }

    private User openMeter(String device, String profile, DeviceType type, String title) {
        System.setProperty("kforce.sim.devices", device);
        // With an empty device name no profile property is set.
        if (!device.isEmpty()) {
            System.setProperty("kforce.sim.profile." + device, profile);
        }
        openParticipant(0);
        return openTemplate(type, title);
    }

    /** The device's tile and the template with that title, in the current participant's area. */
    private User openTemplate(DeviceType type, String title) {
        // The device tiles follow DeviceType order, so the ordinal picks the tile.
        tap(list(R.id.fn_devices), type.ordinal());
        RecyclerView templates = list(R.id.fes_exercise_list);
        for (int i = 0; i < templates.getAdapter().getItemCount(); i++) {
            // Compares the template's stored title, unresolved, with the given key.
            if (((ExerciseTemplate) ((ExerciseTemplatesAdapter) templates.getAdapter()).getItem(i)).getTitle().equals(title)) {
                tap(templates, i);
            }
        }
        assertTrue(topFragment() instanceof MeterExerciseFragment);
        return UserHelper.instance().getUser();
    }

    /** Repetitions, duration and rest through their number pickers, each side's target through its picker. */
    private void configure(int repetitions, int duration, int rest, int target) {
        pick(view(R.id.ec_repetitions), repetitions);
        pick(view(R.id.ec_duration), duration);
        pick(view(R.id.ec_rest), rest);
        RecyclerView sets = list(R.id.ec_sets_recycler);
        // Each set row opens a picker dialog; its first number gets the target and its second gets
        // 0, and then the dialog is confirmed.
        for (int i = 0; i < sets.getChildCount(); i++) {
            sets.getChildAt(i).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((NumberPicker) dialog.findViewById(R.id.vdp_first_number)).setValue(target);
            ((NumberPicker) dialog.findViewById(R.id.vdp_second_number)).setValue(0);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    private void startWhenReady() {
        // Waits up to 20 for any device in use to reach READY, since Start without a device only
        // warns.
        assertTrue(waitFor(() -> ((MeterExerciseFragment) topFragment()).getDeviceCoordinator().getInUseDevices()
                .stream().anyMatch(d -> d.is(BleDeviceState.READY)), 20));
        click(R.id.cec_primary_action);
    }

    /** Taps the export button with a PDF viewer installed; returns the intent handed to it. */
    private Intent exportReport(int button) throws Exception {
        installPdfViewer();
        forgetStartedActivities();
        click(button);
        // Returns the next started intent, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String title() {
        return UiUtils.resolveStringResource(protocol().getCurrentExercise().getExerciseTemplate().getTitle(), activity).toString();
    }

    private int storedReps(User user) {
        List<Excercise> stored = RealmDb.instance().getUserExercises(user);
        // Returns 0 when nothing is stored; otherwise the repetition count of the last stored
        // exercise.
        return stored.isEmpty() ? 0 : lastStored(user).getReps().size();
    }

    private void menu(int item) {
        // Calls the fragment's menu handler directly with a fake item of that id, then idles.
        topFragment().onOptionsItemSelected(new RoboMenuItem(item));
        idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        click(view(id));
    }
}
