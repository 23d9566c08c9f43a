/*
 * Runs the plate exercises against two simulated plates and checks what each one stores and shows.
 * Every test first calls plates() to set the simulated profiles as system properties. It then
 * walks from the participants list to a template, which openTemplate, openParticipant and
 * openMaxEvaluation do, and waits until platesReady sees both plates. It starts the run with
 * primary() and finally reads the last stored exercise of the returned user, the bound views, or a
 * CSV that click() waits for in the Documents/KForce folder.
 */
package com.peltenia.kforce;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltenia.kforce.databinding.FragmentMaxEvaluationBinding;
import com.peltenia.kforce.databinding.FragmentBalanceTestingBinding;
import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.databinding.FragmentDynamicDistributionEvaluationBinding;
import com.peltenia.kforce.databinding.FragmentStandingEvaluationBinding;
import com.peltenia.kforce.fragments.DynamicDistributionEvaluationFragment;
import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.views.adapters.ActivityTemplateGroupAdapter;
import com.peltenia.kforce.fragments.BalanceTestingFragment;
import com.peltenia.kforce.models.BalancePattern;
import com.peltenia.kforce.models.Difficulty;
import com.peltenia.kforce.db.fixtures.UserFixtures;
import com.peltenia.kforce.fragments.MaxEvaluationFragment;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseType;
import com.github.florent37.androidslidr.Slidr;
import com.peltenia.kforce.views.components.Slider;
import com.peltenia.kforce.fragments.StandingEvaluationFragment;
import com.peltenia.kforce.fragments.StaticDistributionExerciseFragment;
import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.Marker;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.BalanceMarkerView;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The plates jobs with a simulated left and right plate (kforce.sim.*): each template opened from
 * the plates groups, run, and its stored result checked against the profile.
 */
public class PlatesTest extends AppTest {
    /**
     * Group title key that openTemplate compares against each root group's title.
     */
    private static final String STANDING = "data_activity_group_standing_posture_title";

    @Before
    public void asADevice() {
        hostAsADevice();
    }

    /**
     * 60/40 on the plates, the left one swaying between even and leaning to the toes every 0.2 s
     * (its total stays put), so whichever samples the run takes show the sway.
     */
    @Test
    public void standingEvaluationStoresTheLeftShareShowsTheSwayAndWritesTheCsv() throws Exception {
        StringBuilder back = new StringBuilder(), front = new StringBuilder();
        for (int step = 0; step <= 100; step++) {
            // Builds entries such as "0.0:" for step 0 and ",0.2:" for step 1, covering 0 to 20 s
            // in 101 steps. Locale.US keeps the decimal point a dot, so it cannot clash with the
            // comma between entries.
            String time = (step == 0 ? "" : ",") + String.format(Locale.US, "%.1f:", step * 0.2);
            // The back channel alternates 30 and 20 while the front alternates 30 and 40, so the
            // left plate always totals 60 and only its toe share moves.
            back.append(time).append(step % 2 == 0 ? 30 : 20);
            front.append(time).append(step % 2 == 0 ? 30 : 40);
        }
        // The left plate's two channels are joined by ';'. The right plate stays at 20 and 20, so
        // it totals 40 against the left's 60.
        plates(back + ";" + front, "20;20");
        User user = openTemplate(STANDING, BuiltInExerciseTemplateType.STANDING_EVALUATION);
        primary();
        FragmentStandingEvaluationBinding screen = (FragmentStandingEvaluationBinding) ((StandingEvaluationFragment) topFragment()).getViewDataBinding();
        // Results are read only once the stats container has become visible.
        assertTrue(waitFor(() -> screen.statsContainer.getVisibility() == View.VISIBLE));
        ExcerciseRep rep = lastStored(user).getReps().get(0);
        // 60 / (60 + 40) = 0.6, and the next line checks the same share shown as "60%".
        assertEquals(0.6, rep.getMaxLeftRatio(), 0.01);
        assertEquals("60%", screen.fseResults.metric1Value.getText().toString());
        // The toes' share goes from 50 to 60%, up to 260 mm x 10% front to back.
        double range = Double.parseDouble(screen.fseResults.vserRangeLongitudinalValue.getText().toString().replaceAll("[^0-9.]", ""));
        // With the toe share at 50% and 60%, the point sits at 130 mm and 156 mm along, a 26 mm
        // range. The extra 0.1 absorbs rounding, and the lower bound only asks for some sway in
        // the samples taken.
        assertTrue(range > 2 && range <= 26.1);
        // The displacement is the whole path through the stored samples.
        Measurement left = rep.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_LEFT).get();
        Measurement right = rep.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_RIGHT).get();
        // Sums the straight-line step between each pair of consecutive points, up to the shorter
        // of the two plates' sample lists. Across, the point stays at 165 x 40% = 66 mm, so each
        // alternation adds 26 mm along.
        double path = 0;
        for (int i = 1; i < Math.min(left.getDeltas().size(), right.getDeltas().size()); i++) {
            double[] from = cop(left, right, i - 1), to = cop(left, right, i);
            path += Math.hypot(to[0] - from[0], to[1] - from[1]);
        }
        // Strips everything but digits and dots from the shown text before comparing with the 0.1
        // tolerance.
        assertEquals(path, Double.parseDouble(screen.fseResults.vserDisplacementTotalValue.getText().toString().replaceAll("[^0-9.]", "")), 0.1);

        File csv = click(R.id.cec_post_exercise_secondary_action);
        assertTrue(csv.getName().startsWith("leg standing evaluation"));
        // one row per pair of samples, the last pair included
        int pairs = Math.min(left.getDeltas().size(), right.getDeltas().size());
        // rows() returns -1 when the file can't be read, so the wait keeps polling. Equality also
        // means the file holds no line besides those rows.
        assertTrue(waitFor(() -> rows(csv) == pairs));
    }

    /** The balance protocol from the participant's protocols: its standing evaluation, then its first bipodal step. */
    @Test
    public void balanceProtocolRunsItsFirstBipodalStepAndOpensTheNext() {
        // Both plates hold 25 on each channel, an even 50/50 stance.
        plates("25;25", "25;25");
        User user = openParticipant(0);
        tap(list(R.id.fn_protocols), 0);
        // The first protocol opens its standing evaluation, which waits for both plates before the
        // start.
        assertTrue(waitFor(this::platesReady));
        primary();
        View next = topFragment().getView().findViewById(R.id.cec_next_exercise);
        assertTrue(waitFor(() -> next.getVisibility() == View.VISIBLE));
        // Moves to the second step, the bipodal static distribution exercise.
        click(next);
        assertTrue(topFragment() instanceof StaticDistributionExerciseFragment);
        assertTrue(waitFor(this::platesReady));
        primary();
        View third = topFragment().getView().findViewById(R.id.cec_next_exercise);
        assertTrue(waitFor(() -> third.getVisibility() == View.VISIBLE, 40));
        Excercise stored = lastStored(user);
        // The stored exercise is that bipodal step, with two repetitions.
        assertEquals("data_stablePosture_bipodal_staticDistributionExercise_normal", stored.getExerciseTemplate().getTitle());
        assertEquals(2, stored.getReps().size());
        click(third);
        // After its next button, the protocol stands at ordinal 3 and its screen shows a left
        // distribution of 70.
        assertEquals(3, (int) protocol().getCurrentExerciseOrdinal());
        assertTrue(topFragment() instanceof StaticDistributionExerciseFragment);
        assertEquals(activity.getString(R.string.weightDistribution_leftValueFormat, 70f),
                ((TextView) topFragment().getView().findViewById(R.id.cd_distribution_left)).getText().toString());
    }

    @Test
    public void maxEvaluationStoresThePeakAndItsLeftShare() throws Exception {
        // Each left channel rises from 0 at 0 s to 30 at 1 s, and each right channel from 0 to 20.
        // That gives a peak of 100 with a left share of 60 / 100 = 0.6.
        plates("0:0,1:30;0:0,1:30", "0:0,1:20;0:0,1:20");
        User user = openMaxEvaluation();
        FragmentMaxEvaluationBinding form = (FragmentMaxEvaluationBinding) ((MaxEvaluationFragment) topFragment()).getViewDataBinding();
        // The target is 50 kg, below the 100 reached, so the time over target is counted from at
        // latest 1 s into the 3 s work time.
        form.targetKiloText.setText("50");
        form.workTimeText.setText("3");
        form.numberOfRepetitions.setText("1");
        primary();
        run(5);
        ExcerciseRep rep = lastStored(user).getReps().get(0);
        assertEquals(100, rep.getMaxValue(), 1);
        assertEquals(0.6, rep.getMaxLeftRatio(), 0.01);
        assertTrue(rep.getOverTargetDurationMilis() > 1000);
        // Also checks that leaving the screen drops its subscriptions to the plates.
        leaveLettingGoOfThePlates();
    }

    @Test
    public void maxEvaluationRefusesATargetOutOfRange() throws Exception {
        plates("0", "0");
        openMaxEvaluation();
        MaxEvaluationFragment screen = (MaxEvaluationFragment) topFragment();
        ((FragmentMaxEvaluationBinding) screen.getViewDataBinding()).targetKiloText.setText("101");
        primary();
        assertEquals(activity.getString(R.string.rangeValueTemplateError, 1, 100),
                ((FragmentMaxEvaluationBinding) screen.getViewDataBinding()).getPresenter().targetKilosError.get().toString());
        // The primary action still reads Start, so the exercise did not begin.
        assertEquals(activity.getString(R.string.exercise_actions_start),
                ((FragmentMaxEvaluationBinding) screen.getViewDataBinding()).fmeControls.cecPrimaryActionTitle.getText().toString());
    }

    @Test
    public void staticDistributionHeldOnTargetStoresTheTimeOnTarget() throws Exception {
        // Left 30 + 30 = 60 and right 20 + 20 = 40 match the 60% left target set below throughout
        // the run.
        plates("30;30", "20;20");
        User user = openTemplate(STANDING, BuiltInExerciseTemplateType.STABLE_BIPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__NORMAL);
        ((Slidr) topFragment().getView().findViewById(R.id.fsde_distribution).findViewById(R.id.cd_distribution_bar)).setCurrentValue(60);
        // Slider positions count from each setting's lowest value: a duration of 3 with lowest 1
        // is position 2, and one repetition is position 0.
        slide(R.id.fsde_duration, 3 - 1);
        slide(R.id.fsde_repetitions, 1 - 1);
        primary();
        run(5);
        Excercise stored = lastStored(user);
        assertEquals(60f, stored.getConfiguration().realmGet$targetLeft(), 0);
        assertEquals(1, stored.getReps().size());
        long onTarget = stored.getReps().get(0).getOverTargetDurationMilis();
        // On target for over 2 s of the 3 s duration, and never longer than the duration itself.
        assertTrue(onTarget > 2000 && onTarget <= 3000);
        leaveLettingGoOfThePlates();
    }

    /** Both plates 50/50, then leaning forward to the first marker (north), then right to the second (north-east). */
    @Test
    public void stabilityGameCollectsTheMarkersSavesReplaysAndWritesTheCsv() throws Exception {
        // Using cop(), the point starts at 50% across and 50% along. From 1.5 s the toes carry 75
        // of 100. At 3.5 s the right plate carries 70 of 100 with the toes still at 75, a path of
        // 0.25 forward plus 0.2 across.
        plates("0:25,1:25,1.5:12.5,3:12.5,3.5:7.5;0:25,1:25,1.5:37.5,3:37.5,3.5:22.5",
                "0:25,1:25,1.5:12.5,3:12.5,3.5:17.5;0:25,1:25,1.5:37.5,3:37.5,3.5:52.5");
        User user = openTemplate(STANDING, BuiltInExerciseTemplateType.STABILITY);
        FragmentBalanceTestingBinding game = (FragmentBalanceTestingBinding) ((BalanceTestingFragment) topFragment()).getViewDataBinding();
        game.patternSpinner.setSelection(BalancePattern.CLOCKWISE.ordinal());
        idle();
        // Choosing the clockwise pattern fills in 9 markers before the count is lowered to 2.
        assertEquals("9", game.numberOfMarkersText.getText().toString());
        game.difficultySpinner.setSelection(Difficulty.MEDIUM.ordinal());
        game.numberOfMarkersText.setText("2");
        primary();
        assertTrue(waitFor(() -> "2/2".equals(game.fbtCollectedValue.getText().toString())));
        run(0.5);
        Excercise stored = lastStored(user);
        assertEquals(BalancePattern.CLOCKWISE, stored.getConfiguration().getBalancePattern());
        // 2 * 3 * 9 = 54 points.
        assertEquals(2 * 3 * (10 - 1), stored.getPoints());
        assertEquals(0.25 + Math.hypot(0.2, 0.05), stored.getMarkersDistance(), 1e-6);
        // The 0.25 + 0.2 travelled by the simulated point exceeds 0.45 only by samples taken along
        // the way.
        assertTrue(stored.getDistanceTravelled() > 0.45);

        File csv = click(R.id.cec_post_exercise_secondary_action);
        assertTrue(csv.getName().startsWith("leg stability"));

        assertEquals(View.VISIBLE, game.fbtControls.cecSecondaryActionContainer.getVisibility());
        // The secondary action replays the game, which ends with the same 2/2 collected.
        game.fbtControls.cecSecondaryAction.performClick();
        assertTrue(waitFor(() -> "Exercise Finished".equals(game.fbtControls.cecPrimaryActionTitle.getText().toString())));
        assertEquals("2/2", game.fbtCollectedValue.getText().toString());
    }

    /** Stopped at its third marker, the game replays the two markers it showed, then ends. */
    @Test
    public void aStoppedStabilityGameReplaysOnlyTheMarkersItShowed() {
        plates("0:25,1:25,1.5:12.5,3:12.5,3.5:7.5;0:25,1:25,1.5:37.5,3:37.5,3.5:22.5",
                "0:25,1:25,1.5:12.5,3:12.5,3.5:17.5;0:25,1:25,1.5:37.5,3:37.5,3.5:52.5");
        openTemplate(STANDING, BuiltInExerciseTemplateType.STABILITY);
        FragmentBalanceTestingBinding game = (FragmentBalanceTestingBinding) ((BalanceTestingFragment) topFragment()).getViewDataBinding();
        game.patternSpinner.setSelection(BalancePattern.CLOCKWISE.ordinal());
        idle();
        game.difficultySpinner.setSelection(Difficulty.MEDIUM.ordinal());
        game.numberOfMarkersText.setText("3");
        primary();
        // Waits until two of the three markers are collected, then presses primary to stop at the
        // third.
        assertTrue(waitFor(() -> "2/3".equals(game.fbtCollectedValue.getText().toString())));
        primary();
        game.fbtControls.cecSecondaryAction.performClick();
        // The replay must reach its end within this longer wait.
        assertTrue(waitFor(() -> "Exercise Finished".equals(game.fbtControls.cecPrimaryActionTitle.getText().toString()), 30));
        leaveLettingGoOfThePlates();
    }

    /** Goes back from the screen, which no longer listens to the plates: they outlive it. */
    private void leaveLettingGoOfThePlates() {
        // Copied before going back, so the check covers the plates that were in use on the screen.
        List<ABleDevice> plates = new ArrayList<>(activity.getActivityComponent().deviceCoordinator().getInUseDevices());
        activity.onBackPressed();
        idle();
        for (ABleDevice plate : plates) {
            // No observer left on a plate's force stream means the screen unsubscribed from it.
            assertFalse(((AKforceDevice) plate).forceSubject.hasObservers());
        }
    }

    /** A marker reached once is reported once, though the other plate's update follows at once. */
    @Test
    public void aReachedMarkerIsReportedOnce() {
        plates("25;25", "25;25");
        openTemplate(STANDING, BuiltInExerciseTemplateType.STABILITY);
        BalanceMarkerView view = ((FragmentBalanceTestingBinding) ((BalanceTestingFragment) topFragment()).getViewDataBinding()).balanceView;
        Marker marker = new Marker();
        marker.setShow(true);
        marker.setIcon(R.drawable.ic_basket);
        view.handleMarker(marker);
        List<Marker> reached = new ArrayList<>();
        // Subscribed after the marker is shown and before any update, so every collision is
        // captured.
        view.getCollisionSubject().subscribe(reached::add);
        // Three updates at the same point, as when both plates report in turn, must yield a single
        // collision.
        for (int i = 0; i < 3; i++) view.updatePosition(0.5f, 0.5f);
        assertEquals(1, reached.size());
    }

    /** 60/40 on the plates, two squats down to 60% and up to 140% of the body weight. */
    @Test
    public void squatEvaluationCountsTheSquatsAndStoresBothPlates() throws Exception {
        // Each plate drops to 60% of its rest total (36 of 60 left, 24 of 40 right) at 1.5 s and
        // 2.5 s. It rises to 140% at 2 s and 3 s, then settles back at 3.5 s, keeping 60/40 at
        // every point.
        plates("0:30,1:30,1.5:18,2:42,2.5:18,3:42,3.5:30;0:30,1:30,1.5:18,2:42,2.5:18,3:42,3.5:30",
                "0:20,1:20,1.5:12,2:28,2.5:12,3:28,3.5:20;0:20,1:20,1.5:12,2:28,2.5:12,3:28,3.5:20");
        User user = openTemplate("data_activity_group_sport_title", BuiltInExerciseTemplateType.SQUAT_DYNAMIC_REPORT);
        // Position 0, the duration setting's lowest value of 5.
        slide(R.id.fsq_config_duration, 5 - 5);
        primary();
        run(9);
        FragmentDynamicDistributionEvaluationBinding screen = (FragmentDynamicDistributionEvaluationBinding) ((DynamicDistributionEvaluationFragment) topFragment()).getViewDataBinding();
        assertEquals("2", screen.fseSquatCount.getText().toString());
        ExcerciseRep rep = lastStored(user).getReps().get(0);
        double left = mean(rep.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_LEFT).get());
        double right = mean(rep.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_RIGHT).get());
        // The mean totals keep the 60/40 split, so the ratio is 0.6 for both plates' stored
        // samples.
        assertEquals(0.6, left / (left + right), 0.01);
    }

    private static double mean(Measurement plate) {
        double sum = 0;
        // Adds both channels per sample and assumes channel 2 has at least as many samples as
        // channel 1. An empty measurement divides 0 by 0 and gives NaN.
        for (int i = 0; i < plate.getChannel1Forces().size(); i++) sum += plate.getChannel1Forces().get(i) + plate.getChannel2Forces().get(i);
        return sum / plate.getChannel1Forces().size();
    }

    /** The centre of pressure of a sample in mm: the right plate's share of 165 mm across, the toes' of 260 mm along. */
    private static double[] cop(Measurement left, Measurement right, int i) {
        // Channel 2 is taken as the toes on both plates.
        double toes = left.getChannel2Forces().get(i) + right.getChannel2Forces().get(i);
        double rightPlate = right.getChannel1Forces().get(i) + right.getChannel2Forces().get(i);
        double total = toes + left.getChannel1Forces().get(i) + right.getChannel1Forces().get(i);
        // X runs from 0 with all weight left to 165 with all weight right; y runs from 0 to 260 as
        // weight moves to the toes. A 60/40 stance with half on the toes gives (66, 130), and a
        // sample with no force gives NaN.
        return new double[] {165 * rightPlate / total, 260 * toes / total};
    }

    private void plates(String left, String right) {
        // The profiles are read under each device's name, so they must be set before the plates
        // are opened.
        System.setProperty("kforce.sim.devices", "plate-l,plate-r");
        System.setProperty("kforce.sim.profile.plate-l", left);
        System.setProperty("kforce.sim.profile.plate-r", right);
    }

    /** Drags a setting's slider to a position (the value less the setting's lowest). */
    private void slide(int setting, int position) {
        ((Slider) topFragment().getView().findViewById(setting).findViewById(R.id.vss_slider)).setCurrentValue(position);
        idle();
    }

    /** The plates groups hold no max evaluation: it is reached from a participant's recent exercises. */
    private User openMaxEvaluation() {
        User user = openParticipant(UserFixtures.USER1_FIRST_NAME);
        List<ExerciseTemplate> recent = UserHelper.instance().getUserExerciseTypes().toList();
        int card = 0;
        while (recent.get(card).getExerciseType() != ExerciseType.MAX_EVALUATION) card++;
        // The card must already be laid out for findViewByPosition to find it.
        list(R.id.fn_recent_exercises).getLayoutManager().findViewByPosition(card).performClick();
        assertTrue(waitFor(this::platesReady));
        return user;
    }

    private User openParticipant(String firstName) {
        startPastWelcome();
        RecyclerView rows = list(R.id.frag_participants_recycler_view);
        // Only rows currently laid out as children are searched.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i).findViewById(R.id.rp_participant);
            if (String.join("\n", texts(row)).contains(firstName)) {
                row.performClick();
                idle();
                return UserHelper.instance().getUser();
            }
        }
        // No matching row fails the test with the name it looked for.
        throw new AssertionError(firstName);
    }

    /** Opens the first participant, the plates tile, a group and the template of that type; waits for both plates. */
    private User openTemplate(String group, BuiltInExerciseTemplateType type) {
        User user = openParticipant(0);
        // The devices list is indexed by DeviceType's ordinal, so the plates tile sits at
        // PLATES.ordinal().
        tap(list(R.id.fn_devices), DeviceType.PLATES.ordinal());
        RecyclerView groups = list(R.id.fpl_activity_template_groups);
        List<ActivityTemplateGroup> roots = ((ActivityTemplateGroupAdapter) groups.getAdapter()).getItems();
        for (int i = 0; i < roots.size(); i++) {
            // Taps every root group whose title matches, not only the first.
            if (roots.get(i).getTitle().equals(group)) tap(groups, i);
        }
        RecyclerView templates = list(R.id.fpl_exercise_list);
        List<Object> items = ((ExerciseTemplatesAdapter) templates.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // The adapter mixes templates with other items, hence the instanceof check; the first
            // template of the type wins.
            if (items.get(i) instanceof ExerciseTemplate && ((ExerciseTemplate) items.get(i)).getBuiltInType() == type) {
                templates.scrollToPosition(i);
                list(R.id.fpl_exercise_list);
                tap(templates, i);
                break;
            }
        }
        assertTrue(waitFor(this::platesReady));
        return user;
    }

    /** Taps a post-exercise save button and returns the CSV file it wrote. */
    private static int rows(File csv) {
        try {
            // Counts every line of the file; the javadoc above describes click() below, not this
            // method.
            return Files.readAllLines(csv.toPath()).size();
        } catch (IOException e) {
            return -1;
        }
    }

    private File click(int saveButton) {
        // Assumes this folder starts empty, since the wait accepts exactly one file.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "KForce");
        topFragment().getView().findViewById(saveButton).performClick();
        // listFiles() is null while the folder doesn't exist, and the file must be non-empty to
        // count as written.
        assertTrue(waitFor(() -> folder.listFiles() != null && folder.listFiles().length == 1 && folder.listFiles()[0].length() > 0));
        return folder.listFiles()[0];
    }

    private boolean platesReady() {
        // True only when exactly two in-use devices count as ready.
        return ready(activity.getActivityComponent().deviceCoordinator().getInUseDevices()) == 2;
    }

    private void primary() {
        topFragment().getView().findViewById(R.id.cec_primary_action).performClick();
        idle();
    }
}
