/*
 * Drives two exercise screens from the app's start against simulated devices, which each test
 * selects through kforce.sim.* system properties before navigating. The Nordic hamstring test
 * reads forces through the device dialog and checks the run's analytics. The two kinesthesia tests
 * set a target force or a distribution range and hand over to play, which runs a ten-second
 * square-pattern game and checks where targets were gathered or missed and the final score. A last
 * test starts both screens with no devices and expects only warnings. The private helpers navigate
 * and format strings through the app's own resources, so expected texts match the displayed ones
 * exactly.
 */
package com.peltenia.kforce;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.databinding.FragmentBodyPartSelectionBinding;
import com.peltenia.kforce.databinding.FragmentKinesthesiaGameBinding;
import com.peltenia.kforce.databinding.FragmentNordicHamstringBinding;
import com.peltenia.kforce.databinding.KinesthesiaGameConfigBinding;
import com.peltenia.kforce.fragments.BodyPartSelectionFragment;
import com.peltenia.kforce.fragments.KinesthesiaGameFragment;
import com.peltenia.kforce.fragments.NordicHamstringFragment;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.ExerciseType;
import com.peltenia.kforce.services.KinesthesiaTargetModel;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.peltenia.kforce.views.game.kinesthesia.KinesthesiaPattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Nordic hamstring evaluation (two simulated muscle devices) and the kinesthesia game (one
 * device across the screen, two plates along it), run from the app's start against the
 * kforce.sim.* profiles.
 */
public class NordicKinesthesiaTest extends AppTest {

    /** Muscles of 10 and 30 kg: the dialog shows each and swaps them; the run totals 40 kg, split 25/75 or 75/25. */
    @Test
    public void nordicHamstringIdentifiesSwapsAndAnalysesBothForces() throws Exception {
        // Two muscle devices at 10 and 30 kg, set before any screen opens.
        System.setProperty("kforce.sim.devices", "muscle,muscle");
        System.setProperty("kforce.sim.profile.muscle.1", "10");
        System.setProperty("kforce.sim.profile.muscle.2", "30");
        openNordic();
        NordicHamstringFragment screen = (NordicHamstringFragment) topFragment();
        FragmentNordicHamstringBinding view = (FragmentNordicHamstringBinding) screen.getViewDataBinding();
        // Waits, with a limit of 15, until both in-use devices report ready; the dialog below
        // reads live forces, so it is useless before that.
        assertTrue(waitFor(() -> ready(screen.getDeviceCoordinator().getInUseDevices()) == 2, 15));

        view.fnhDeviceSettings.performClick();
        run(1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView left = dialog.findViewById(R.id.vdi_device_left_force), right = dialog.findViewById(R.id.vdi_device_right_force);
        String first = left.getText().toString(), second = right.getText().toString();
        // The dialog may place either device on the left, so the two texts are reordered with the
        // 10 kg one first: left 30 and right 10 gives second + first, the 10 kg text followed by
        // the 30 kg text.
        assertEquals(kg(10) + kg(30), first.equals(kg(10)) ? first + second : second + first);
        dialog.findViewById(R.id.vdi_swap).performClick();
        run(1);
        // Swapping must trade the two texts exactly, with no new reading in between.
        assertEquals(second, left.getText().toString());
        assertEquals(first, right.getText().toString());
        dialog.findViewById(R.id.vdi_device_left_identify).performClick();
        run(1);
        // first() with a one-second timeout blocks and throws if a device emits nothing, so the
        // test fails at once instead of hanging.
        for (ABleDevice device : screen.getDeviceCoordinator().getInUseDevices()) { // both still send their forces
            ((AKforceDevice) device).forceSubject.timeout(1, TimeUnit.SECONDS).toBlocking().first();
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A 5 s run followed by run(6) below lets the whole evaluation finish before the
        // indicators are read.
        pick(view.fnhConfigDuration.getRoot(), 5);

        view.fnhControls.cecPrimaryAction.performClick();
        // The analytics panel must show as soon as Start is pressed, not only at the end of the
        // run.
        assertEquals(View.VISIBLE, view.fnhAnalytics.getVisibility());
        run(6);
        // After the swap the left side shows second: if that is 10 kg, left holds 10 of 40 kg,
        // 25%, otherwise 30 of 40, 75%.
        int leftShare = second.equals(kg(10)) ? 25 : 75;
        assertEquals(activity.getString(R.string.exercise_nordic_indicator_interval_format, 0f), view.fnhInterval.getText().toString());
        // The maximum force is the sum of both muscles, 10 + 30 = 40 kg.
        assertEquals(activity.getString(R.string.exercise_meter_indicator_maxFormat, 40d), view.fnhMaxForce.getText().toString());
        assertEquals(percent(leftShare), view.fnhMaxDistributionLeft.getText().toString());
        assertEquals(percent(100 - leftShare), view.fnhMaxDistributionRight.getText().toString());
        assertEquals(percent(leftShare), view.fnhAvgDistributionLeft.getText().toString());
        assertEquals(percent(100 - leftShare), view.fnhAvgDistributionRight.getText().toString());
    }

    /** A grip of 20 kg against a target force of 20 holds the player at the top: the square pattern's top targets are gathered, its bottom ones missed. */
    @Test
    public void kinesthesiaWithOneDeviceScoresTheTargetsAtTheForcesHeight() throws Exception {
        System.setProperty("kforce.sim.devices", "grip");
        System.setProperty("kforce.sim.profile.grip", "20");
        openParticipant(DeviceType.GRIP);
        openTemplate(R.id.fes_exercise_list, ExerciseType.KINESTHESIA);
        KinesthesiaGameConfigBinding config = game().kinesthesiaConfig;
        // With a single device the distribution range has no meaning and stays hidden.
        assertEquals(View.GONE, config.fkgDistributionRange.getRoot().getVisibility());
        config.kgcTargetContainer.performClick();
        idle();
        // The target picker is a support-library dialog, unlike the framework AlertDialog cast
        // elsewhere; the shared BUTTON_POSITIVE constant still works on it.
        android.support.v7.app.AlertDialog picker = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.vdp_first_number)).setValue(20);
        ((NumberPicker) picker.findViewById(R.id.vdp_second_number)).setValue(0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Setting the first picker to 20 and the second to 0 must show 20 kg as the target.
        assertEquals(kg(20), config.kgcTarget.getText().toString());
        play(1, 0.12f, 1f);
    }

    /** Plates of 15 and 35 kg put the player at 70% to the right: within the range 30-70, the targets at 70 are gathered, those at 30 missed. */
    @Test
    public void kinesthesiaWithTwoPlatesScoresTheTargetsAtTheDistribution() throws Exception {
        System.setProperty("kforce.sim.devices", "plate-l,plate-r");
        // The two-part profiles add up to 15 and 35 kg, and 35 of 50 is the 70% the player lands
        // at.
        System.setProperty("kforce.sim.profile.plate-l", "10;5");
        System.setProperty("kforce.sim.profile.plate-r", "20;15");
        openParticipant(DeviceType.PLATES);
        // The plates list shows template groups first; the first group is opened so that its
        // exercises are listed.
        tap(list(R.id.fpl_activity_template_groups), 0);
        openTemplate(R.id.fpl_exercise_list, ExerciseType.KINESTHESIA);
        KinesthesiaGameConfigBinding config = game().kinesthesiaConfig;
        // Thumb 1 is the range's upper end and thumb 0 its lower one, matching the ratios 0.7 and
        // 0.3 passed to play.
        config.fkgDistributionRange.vdrSlider.getThumb(1).setValue(70);
        config.fkgDistributionRange.vdrSlider.getThumb(0).setValue(30);
        idle();
        play(2, 0.7f, 0.3f);
    }

    /** Without devices, Start only warns. */
    @Test
    public void neitherStartsWithoutItsDevices() throws Exception {
        // No kforce.sim.devices is set here, so the screen's devices never become ready.
        openNordic();
        FragmentNordicHamstringBinding nordic = (FragmentNordicHamstringBinding) ((NordicHamstringFragment) topFragment()).getViewDataBinding();
        nordic.fnhControls.cecPrimaryAction.performClick();
        idle();
        assertEquals(activity.getString(R.string.device_warn_not_all_devices_ready), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, nordic.fnhAnalytics.getVisibility());

        // Two back presses leave the Nordic template and the body part selection and return to the
        // device tiles.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        // The tile is tapped by its enum ordinal, so the list's order must follow DeviceType's
        // declaration order.
        tap(list(R.id.fn_devices), DeviceType.GRIP.ordinal());
        openTemplate(R.id.fes_exercise_list, ExerciseType.KINESTHESIA);
        game().fkgGameControls.cecPrimaryAction.performClick();
        idle();
        assertEquals(activity.getString(R.string.device_warn_device_not_connected), ShadowToast.getTextOfLatestToast());
        // The configuration panel stays visible because the game never started.
        assertEquals(View.VISIBLE, game().kinesthesiaConfig.getRoot().getVisibility());
    }

    /**
     * Picks the square pattern and 10 s, starts once the given number of devices is ready, and checks that every
     * gathered target lay at the first ratio, every missed one at the second, and the end score.
     */
    private void play(int devices, float gatheredAt, float missedAt) throws Exception {
        KinesthesiaGameFragment screen = (KinesthesiaGameFragment) topFragment();
        FragmentKinesthesiaGameBinding game = game();
        // Waits for both the expected number of ready devices and a shown Start button, since the
        // button may appear later than the devices.
        assertTrue(waitFor(() -> ready(screen.getDeviceCoordinator().getInUseDevices()) == devices && game.fkgGameControls.cecPrimaryAction.isShown(), 15));
        run(1);
        game.kinesthesiaConfig.kgcPattern.setSelection(KinesthesiaPattern.SQUARE_GARDENING.ordinal());
        idle();
        pick(game.kinesthesiaConfig.kinesthesiaDurationSlider.getRoot(), 10);
        // Synchronized lists, because the subjects' subscribers may add from whatever thread emits
        // while the test thread reads them.
        List<Float> gathered = Collections.synchronizedList(new ArrayList<>()), missed = Collections.synchronizedList(new ArrayList<>());
        game.gameView.getTargetGatheredSubject().map(KinesthesiaTargetModel::getPositionRatio).subscribe(gathered::add);
        game.gameView.getTargetPassedSubject().map(KinesthesiaTargetModel::getPositionRatio).subscribe(missed::add);

        game.fkgGameControls.cecPrimaryAction.performClick();
        // Half a second after Start the configuration panel must already be hidden.
        run(0.5);
        assertEquals(View.INVISIBLE, game.kinesthesiaConfig.getRoot().getVisibility());
        // The end-of-game dialog is the signal that the 10 s run is over; 15 is the limit allowed
        // for it to appear.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 15));
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gathered.size() > 0 && missed.size() > 0);
        // The failure message shows the recorded ratios against the expected one; 1e-4 absorbs
        // float rounding.
        assertTrue(gathered + " at " + gatheredAt, gathered.stream().allMatch(ratio -> Math.abs(ratio - gatheredAt) < 1e-4));
        assertTrue(missed + " at " + missedAt, missed.stream().allMatch(ratio -> Math.abs(ratio - missedAt) < 1e-4));
        // Integer percentage, truncated: 3 gathered and 1 missed gives 300 / 4 = 75%, while 2 and
        // 1 gives 200 / 3 = 66%.
        String score = gathered.size() * 100 / (gathered.size() + missed.size()) + "%";
        assertEquals(activity.getString(R.string.game_kinesthesia_score, score), ((TextView) end.findViewById(android.R.id.message)).getText().toString());
        // Closing the score dialog must bring the configuration back; the back press then leaves
        // the game screen.
        end.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, game.kinesthesiaConfig.getRoot().getVisibility());
        activity.onBackPressed();
        idle();
    }

    /** MUSCLE_TESTER, leg, Nordic hamstring. */
    private void openNordic() {
        openParticipant(DeviceType.MUSCLE_TESTER);
        ((FragmentBodyPartSelectionBinding) ((BodyPartSelectionFragment) topFragment()).getViewDataBinding()).legSelectionButton.performClick();
        // A short run lets the exercise list appear before openTemplate looks it up.
        run(0.1);
        openTemplate(R.id.exercise_list, ExerciseType.NORDIC_HAMSTRING);
    }

    /**
     * Casts the top fragment, so it only works while the kinesthesia game screen is on top.
     */
    private FragmentKinesthesiaGameBinding game() {
        return (FragmentKinesthesiaGameBinding) ((KinesthesiaGameFragment) topFragment()).getViewDataBinding();
    }

    /**
     * Uses the app's own kg format string, so expected and shown texts match character for
     * character.
     */
    private String kg(float force) {
        return activity.getString(R.string.exercise_force_format_kg, force);
    }

    private String percent(float value) {
        return activity.getString(R.string.exercise_nordic_indicator_percentage_format, value);
    }

    /** The first participant's New exercise section, then the device's tile. */
    private void openParticipant(DeviceType device) {
        openParticipant(0);
        // Like the tap in neitherStartsWithoutItsDevices, this relies on the tiles following
        // DeviceType's order.
        tap(list(R.id.fn_devices), device.ordinal());
    }

    private void openTemplate(int listId, ExerciseType type) {
        RecyclerView templates = list(listId);
        // The adapter mixes templates with other entries, so only ExerciseTemplate items are
        // checked by type, and the first one that matches is taken.
        List<Object> items = ((ExerciseTemplatesAdapter) templates.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ExerciseTemplate && ((ExerciseTemplate) items.get(i)).getExerciseType() == type) {
                // Scrolls first so the row is laid out, then looks the list up again before
                // tapping it.
                templates.scrollToPosition(i);
                tap(list(listId), i);
                return;
            }
        }
        // Fails the test when no template of that type is offered.
        throw new AssertionError(type + " not listed");
    }
}
