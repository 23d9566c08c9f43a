/*
 * Exercises the exercise catalogue from a participant's New exercise section: picking a device, a
 * recent exercise or a protocol, and adding, editing and deleting custom exercise templates. Taps
 * go through the UI. Results are read back from the fragment on top of the stack, from the current
 * exercise of protocol(), or from RealmDb. The private helpers chain together: addTemplate fills
 * the form that form() finds and confirms with positive(), and the overflow helpers locate a
 * template's card by its adapter position and pick a menu entry. Device rows are tapped at the
 * DeviceType ordinal, so those taps rely on the device list following the enum order.
 */
package com.peltenia.kforce;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.peltenia.kforce.databinding.FragmentBodyPartSelectionBinding;
import com.peltenia.kforce.databinding.ViewEditExerciseTemplateBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.BodyPartSelectionFragment;
import com.peltenia.kforce.fragments.EditExerciseTemplateDialogFragment;
import com.peltenia.kforce.fragments.ExerciseInstructionsDialogFragment;
import com.peltenia.kforce.fragments.ExerciseSelectionFragment;
import com.peltenia.kforce.fragments.MeterExerciseFragment;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.fragments.PlatesFragment;
import com.peltenia.kforce.fragments.StandingEvaluationFragment;
import com.peltenia.kforce.models.BodyPart;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatalogueTest extends AppTest {

    /** The exercise screens load their sounds; the host's media player is told they exist. */
    @Test
    public void browsesEachDeviceAndStartsATemplate() {
        User user = openParticipant();
        tap(list(R.id.fn_devices), DeviceType.GRIP.ordinal());
        assertEquals(DeviceType.GRIP, ((ExerciseSelectionFragment) topFragment()).getDeviceType());
        RecyclerView grip = list(R.id.fes_exercise_list);
        assertEquals(2, grip.getAdapter().getItemCount()); // fast track left out
        // The first grip template starts an exercise straight away. A MeterExerciseFragment opens,
        // and the current exercise is bound to this participant with a grip template and at least
        // one set.
        tap(grip, 0);
        assertTrue(topFragment() instanceof MeterExerciseFragment);
        Excercise exercise = protocol().getCurrentExercise();
        assertSame(user, exercise.getUser());
        assertEquals(DeviceType.GRIP, exercise.getExerciseTemplate().getCompatibleDevice());
        assertTrue(exercise.getConfiguration().getSets().size() > 0);

        // Two screens were pushed, the selection list and the meter, so two back presses return to
        // the device list.
        back(2);
        // BUBBLE and SENS open only the selection list, so one back press each returns to the
        // device list.
        for (DeviceType type : new DeviceType[] {DeviceType.BUBBLE, DeviceType.SENS}) {
            tap(list(R.id.fn_devices), type.ordinal());
            assertEquals(type, ((ExerciseSelectionFragment) topFragment()).getDeviceType());
            assertTrue(list(R.id.fes_exercise_list).getAdapter().getItemCount() > 0);
            back(1);
        }
        // PLATES opens its own screen, with template groups and exercises, instead of the plain
        // selection list.
        tap(list(R.id.fn_devices), DeviceType.PLATES.ordinal());
        assertTrue(topFragment() instanceof PlatesFragment);
        assertTrue(list(R.id.fpl_activity_template_groups).getAdapter().getItemCount() > 0);
        assertTrue(list(R.id.fpl_exercise_list).getAdapter().getItemCount() > 0);

        back(1);
        // The muscle tester first asks for a body part. The leg button filters the list, so its
        // first item must be a leg template.
        tap(list(R.id.fn_devices), DeviceType.MUSCLE_TESTER.ordinal());
        assertTrue(topFragment() instanceof BodyPartSelectionFragment);
        click(bodyParts().legSelectionButton);
        RecyclerView legs = list(R.id.exercise_list);
        ExerciseTemplate first = (ExerciseTemplate) ((ExerciseTemplatesAdapter) legs.getAdapter()).getItem(0);
        assertEquals(BodyPart.LEG, first.getBodyPart());
        // Clicking the card at position 0 starts that same template as the current exercise.
        click(legs.getLayoutManager().findViewByPosition(0));
        assertEquals(first, protocol().getCurrentExercise().getExerciseTemplate());
    }

    @Test
    public void startsARecentExercise() {
        User user = openParticipant();
        List<ExerciseTemplate> recent = UserHelper.instance().getUserExerciseTypes().toList();
        RecyclerView cards = list(R.id.fn_recent_exercises);
        // The card row is capped at six: eight recent templates show six cards, and two show two.
        assertEquals(Math.min(6, recent.size()), cards.getAdapter().getItemCount());
        // The first card maps to the first template in the helper's list, so the cards and the
        // helper share one order.
        click(cards.getLayoutManager().findViewByPosition(0));
        Excercise exercise = protocol().getCurrentExercise();
        assertEquals(recent.get(0), exercise.getExerciseTemplate());
        assertSame(user, exercise.getUser());
    }

    @Test
    public void protocolGoesToItsNextStep() {
        openParticipant();
        tap(list(R.id.fn_protocols), 1); // Carpal tunnel syndrome has no steps
        assertTrue(topFragment() instanceof ParticipantNewExerciseFragment);
        // A protocol with no steps stays on the New exercise screen and reports this in a toast.
        assertEquals(activity.getString(R.string.error_notImplemented), ShadowToast.getTextOfLatestToast());

        run(0.3); // a second tap within the double-tap time would be taken as a double tap
        tap(list(R.id.fn_protocols), 0);
        // Row 0's protocol opens the standing evaluation with its 15 exercises.
        assertTrue(topFragment() instanceof StandingEvaluationFragment);
        assertEquals(15, protocol().totalExercises());
        back(1);

        // Row 3's protocol starts with the quadriceps template as its current exercise.
        tap(list(R.id.fn_protocols), 3);
        Protocol knee = protocol();
        assertEquals("exercise_template_builtin_leg_quadriceps_45_text", knee.getCurrentExercise().getExerciseTemplate().getTitle());
        // The card shows when a step's run on the device ends (device jobs); here the user taps it.
        click(topFragment().getView().findViewById(R.id.cec_next_exercise));
        // After the card is tapped, the meter shows the second step, ordinal 2, which uses the
        // hamstrings template.
        assertTrue(topFragment() instanceof MeterExerciseFragment);
        assertEquals(2, (int) protocol().getCurrentExerciseOrdinal());
        assertEquals("exercise_template_builtin_leg_hamstrings_45_text", protocol().getCurrentExercise().getExerciseTemplate().getTitle());
    }

    @Test
    public void createsEditsAndDeletesACustomTemplate() {
        openParticipant();
        tap(list(R.id.fn_devices), DeviceType.MUSCLE_TESTER.ordinal());
        // Antagonist entry 0 leaves the first template unlinked. For the second template, entry 1
        // is the first template, which is why the edit form later shows position 1 selected.
        ExerciseTemplate flexion = addTemplate("Neck flexion", 0);
        ExerciseTemplate extension = addTemplate("Neck extension", 1);
        assertEquals(BodyPart.NECK, extension.getBodyPart());
        // addTemplate sets the target bar to 29, and the stored default maximum reads 30.
        assertEquals(30f, extension.getDefaultMax(), 0);
        assertEquals(flexion, extension.getAntagonist());
        // The link is two-way: saving the extension also sets flexion's antagonist, as read back
        // from the database.
        assertEquals(extension, stored(flexion).getAntagonist());

        overflow(extension, R.id.eta_edit);
        ViewEditExerciseTemplateBinding form = form();
        assertEquals(1, form.veetAntagonist.getSelectedItemPosition());
        // Choosing entry 0 removes the link, and saving clears it on both templates.
        form.veetAntagonist.setSelection(0);
        positive();
        assertNull(stored(extension).getAntagonist());
        assertNull(stored(flexion).getAntagonist());

        // Deleting asks for confirmation, and after the positive button the template no longer
        // exists.
        overflow(flexion, R.id.eta_delete);
        positive();
        assertFalse(RealmDb.instance().exerciseTemplateExists(flexion.getId()));
    }

    @Test
    public void aCustomCardScrolledOutAndBackOpensItsMenu() {
        openParticipant();
        tap(list(R.id.fn_devices), DeviceType.MUSCLE_TESTER.ordinal());
        ExerciseTemplate last = null;
        // Ten templates, "Neck 0" to "Neck 9", give the list enough cards for the last one to be
        // scrolled out of view.
        for (int i = 0; i < 10; i++) {
            last = addTemplate("Neck " + i, 0);
        }
        RecyclerView cards = list(R.id.exercise_list);
        int position = ((ExerciseTemplatesAdapter) cards.getAdapter()).getItems().indexOf(last);
        cards.scrollToPosition(position);
        // The card is looked up again after scrollToPosition, so it is the view laid out at that
        // position.
        View card = list(R.id.exercise_list).getLayoutManager().findViewByPosition(position);
        // A finger drag, a little at a time, until the card has left; back, it comes from the list's cache.
        int steps = 0;
        // The list scrolls up 10 pixels at a time until the card is detached, and steps counts how
        // many moves that took.
        for (; card.getParent() != null; steps++) {
            cards.scrollBy(0, -10);
        }
        // The same number of moves back brings the position into view again. assertSame then
        // proves the very same view object came back, not a freshly bound one.
        for (; steps > 0; steps--) {
            cards.scrollBy(0, 10);
        }
        assertSame(card, cards.getLayoutManager().findViewByPosition(position));
        // Its overflow menu must still work on the reused view, and the edit form shows the last
        // template's title.
        overflow(card, R.id.eta_edit);
        assertEquals("Neck 9", form().veetTitle.getText().toString());
    }

    @Test
    public void deletingATemplateDeletesEveryonesExercisesAndItsLinkButNeverABuiltInOne() {
        start();
        RealmDb db = RealmDb.instance();
        // antagonist is read back through stored() below, so addExerciseTemplate is expected to
        // store it together with custom.
        ExerciseTemplate custom = new ExerciseTemplate(), antagonist = new ExerciseTemplate();
        custom.setAntagonist(antagonist);
        db.addExerciseTemplate(custom);
        for (User user : db.getAllUsers()) {
            // Every user gets an exercise on the stored template, so the delete must reach the
            // data of all participants, not just one.
            db.addExercise(new Excercise(stored(custom), user, new ExerciseConfig()));
        }
        db.deleteExerciseTemplate(stored(custom));
        assertFalse(db.exerciseTemplateExists(custom.getId()));
        // The antagonist itself stays, but its back-link to the deleted template is cleared.
        assertNull(stored(antagonist).getAntagonist());
        for (User user : db.getAllUsers()) {
            for (Excercise exercise : db.getUserExercises(user)) {
                assertFalse(custom.getId().equals(exercise.getExerciseTemplate().getId()));
            }
        }
        // The built-in template is fetched by its title key, with no body part or device filter.
        ExerciseTemplate builtIn = db.getExerciseTemplatesFiltered("exercise_template_builtin_leg_quadriceps_45_text", null, null).get(0);
        db.deleteExerciseTemplate(builtIn);
        // deleteExerciseTemplate leaves built-in templates in place.
        assertTrue(db.exerciseTemplateExists(builtIn.getId()));
    }

    @Test
    public void helpShowsTheTemplateInstructions() {
        openParticipant();
        tap(list(R.id.fn_devices), DeviceType.GRIP.ordinal());
        tap(list(R.id.fes_exercise_list), 0);
        ExerciseTemplate template = protocol().getCurrentExercise().getExerciseTemplate();
        pause();
        ((BaseFragment) topFragment()).getToolbar().getMenu().performIdentifierAction(R.id.mem_help, 0);
        idle();
        // The dialog is found by type among the activity's fragments; if several matched, the last
        // one would be kept.
        ExerciseInstructionsDialogFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExerciseInstructionsDialogFragment) dialog = (ExerciseInstructionsDialogFragment) f;
        }
        RecyclerView steps = dialog.getDialog().findViewById(R.id.instruction_list);
        // The list has one instruction row for each step image of the started template.
        assertEquals(template.getWorkoutStepsImages().size(), steps.getAdapter().getItemCount());
    }

    /** Taps the first seeded participant's row; their New exercise section opens. */
    private User openParticipant() {
        User user = openParticipant(0);
        assertTrue(topFragment() instanceof ParticipantNewExerciseFragment);
        return user;
    }

    /**
     * Each press is followed by idle(), so the fragment change completes before the next press or
     * check.
     */
    private void back(int times) {
        for (int i = 0; i < times; i++) {
            activity.onBackPressed();
            idle();
        }
    }

    private FragmentBodyPartSelectionBinding bodyParts() {
        return (FragmentBodyPartSelectionBinding) ((BodyPartSelectionFragment) topFragment()).getViewDataBinding();
    }

    /** Fills the add dialog: neck, target 30, the given antagonist entry; returns the saved template. */
    private ExerciseTemplate addTemplate(String title, int antagonist) {
        // The dialog title confirms that the form is in add mode, not edit mode.
        click(bodyParts().fbpsAddButton);
        assertEquals(activity.getString(R.string.dialog_edit_exercise_template_title_add),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        ViewEditExerciseTemplateBinding form = form();
        form.veetTitle.setText(title);
        form.veetInstruction.setText("Pull");
        // The sides spinner is matched by the neck's display name through indexOf.
        form.veetSides.setSelection(indexOf(form.veetSides, activity.getString(BodyPart.NECK.nameRes)));
        // idle() lets the body part choice be handled before the antagonist spinner is set.
        idle();
        form.veetAntagonist.setSelection(antagonist);
        form.veetDefaultTarget.cdDistributionBar.setCurrentValue(29);
        positive();
        // The first template that matches the title, neck and muscle tester is returned. If none
        // matches, the save failed and the test stops with an AssertionError.
        for (ExerciseTemplate t : RealmDb.instance().getExerciseTemplatesFiltered(title, BodyPart.NECK, DeviceType.MUSCLE_TESTER)) {
            return t;
        }
        throw new AssertionError(title + " not saved");
    }

    private ExerciseTemplate stored(ExerciseTemplate template) {
        return RealmDb.instance().getExerciseTemplate(template.getId());
    }

    private ViewEditExerciseTemplateBinding form() {
        // The edit dialog is searched for in the top fragment's fragment manager, and its binding
        // gives the form fields.
        for (Fragment f : topFragment().getFragmentManager().getFragments()) {
            if (f instanceof EditExerciseTemplateDialogFragment) {
                return (ViewEditExerciseTemplateBinding) ((EditExerciseTemplateDialogFragment) f).getViewDataBinding();
            }
        }
        throw new AssertionError("no template dialog");
    }

    /**
     * Each entry's toString is compared with the label, and -1 is returned when no entry matches.
     */
    private int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) return i;
        }
        return -1;
    }

    private void positive() {
        // The newest dialog is confirmed, then pause() is run before the caller goes on.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        pause();
    }

    /** Opens a card's overflow menu and picks an item. */
    private void overflow(ExerciseTemplate template, int itemId) {
        pause();
        RecyclerView cards = list(R.id.exercise_list);
        // The card's position comes from the adapter's item list, and the card must be on screen
        // for findViewByPosition to return its view.
        int position = ((ExerciseTemplatesAdapter) cards.getAdapter()).getItems().indexOf(template);
        overflow(cards.getLayoutManager().findViewByPosition(position), itemId);
    }

    private void overflow(View card, int itemId) {
        // The latest popup is noted first, so the check below can tell a newly opened menu from an
        // older one.
        PopupWindow before = shadowOf(activity.getApplication()).getLatestPopupWindow();
        card.findViewById(R.id.cm_overflow).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotSame("no menu", before, popup);
        ListView menu = (ListView) popup.getContentView();
        for (int p = 0; p < menu.getAdapter().getCount(); p++) {
            // Each menu row holds a MenuItem. The row whose id matches is clicked, and idle() then
            // lets the chosen action run.
            if (((MenuItem) menu.getAdapter().getItem(p)).getItemId() == itemId) menu.performItemClick(null, p, 0);
        }
        idle();
    }
}
