/*
 * Covers the participant's progress, calendar and history screens against the sample participants
 * stored in Realm. Each test opens a participant and taps a section of its menu. It then compares
 * what the lists and the progress chart show with values it recomputes from the stored exercises.
 * Private helpers store extra squat evaluations, lay recycler views out so their rows exist, read
 * chart data sets as label-plus-values strings, and drive popup menus and dialogs. Every test runs
 * with the host set up as a device and with native graphics, so the PDF report's page image can be
 * decoded.
 */
package com.peltenia.kforce;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ParticipantCalendarFragment;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.fragments.ParticipantProgressFragment;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.utils.UiUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PDF report draws its pages on bitmaps (ShadowPdfDocument), hence native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest extends AppTest {

    /**
     * These are template titles as the screens show them once resolved; exercises() and
     * historyTemplate() compare against them.
     */
    private static final String QUADRICEPS = "Leg quadriceps 45°";
    private static final String HAMSTRINGS = "Leg hamstrings 45°";
    private static final String MAX_EVALUATION = "Leg max evaluation";
    private static final String SQUAT = "Sport: squat dynamic report";

    /**
     * Runs before each test, so each one starts with the host set up as a device.
     */
    @Before
    public void asADevice() {
        hostAsADevice();
    }

    @Test
    public void progressListsTheTemplatesByDeviceAndDeletesAllOfATemplatesExercisesOnceConfirmed() {
        User sam = openParticipant(0);
        tap(list(R.id.fp_sections_menu), 0);
        assertTrue(topFragment() instanceof ParticipantProgressFragment);
        // The progress list shows the muscle tester header followed by its two templates, in this
        // order.
        assertEquals(List.of("Muscle tester", QUADRICEPS, HAMSTRINGS), texts(list(R.id.fpe_exercises)));

        // Opens the third row's (hamstrings) overflow menu and picks its first item; the negative
        // answer must leave the exercises in place.
        cardMenu(2);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exercises(sam, HAMSTRINGS).isEmpty());

        // The same menu, now confirmed, removes only the hamstrings exercises, drops the row and
        // shows a toast naming the template.
        cardMenu(2);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(exercises(sam, HAMSTRINGS).isEmpty());
        assertFalse(exercises(sam, QUADRICEPS).isEmpty());
        assertEquals(List.of("Muscle tester", QUADRICEPS), texts(list(R.id.fpe_exercises)));
        assertEquals(activity.getString(R.string.allExercisesDeleted, HAMSTRINGS), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarShowsADayCardPerSessionOpensTheHistoryAndTheEmptyTodayCardANewExercise() {
        User alex = openParticipant(1);
        tap(list(R.id.fp_sections_menu), 1);
        assertTrue(topFragment() instanceof ParticipantCalendarFragment);

        TreeMap<String, List<String>> days = new TreeMap<>();
        // Keys start with the yyyyMMdd digits so the TreeMap sorts days in time order, and end
        // with the shown "MMM dd" text; substring(8) later strips the eight-digit prefix, leaving
        // e.g. "Jul 03".
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd"), shown = new SimpleDateFormat("MMM dd", Locale.US);
        for (Excercise e : Realm.getDefaultInstance().where(Excercise.class).equalTo("user.id", alex.getId()).findAll()) {
            // Groups the participant's exercises by day, each key holding the resolved titles of
            // its templates; two exercises on one day give one key with two titles.
            days.computeIfAbsent(day.format(e.getStartTime()) + shown.format(e.getStartTime()), k -> new ArrayList<>())
                    .add(UiUtils.resolveStringResource(e.getExerciseTemplate().getTitle(), activity));
        }
        // The first card is Today with no titles ("Today" + ": " + ""), then one card per day with
        // the newest first, titles sorted so the order within a card does not matter.
        List<String> expected = new ArrayList<>(List.of("Today: "));
        for (String key : days.descendingKeySet()) {
            days.get(key).sort(null);
            expected.add(key.substring(8) + ": " + String.join(", ", days.get(key)));
        }
        // The tall layout makes the recycler view create a child for each card, so getChildCount
        // below covers every day.
        RecyclerView sessions = layOut(activity.findViewById(R.id.fps_sessions));
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < sessions.getChildCount(); i++) {
            View card = sessions.getChildAt(i);
            List<String> titles = new ArrayList<>();
            RecyclerView summaries = card.findViewById(R.id.cs_exercises_summary);
            for (int j = 0; j < summaries.getChildCount(); j++) {
                titles.add(((TextView) summaries.getChildAt(j).findViewById(R.id.es_title)).getText().toString());
            }
            // Sorted like the expected titles, so the comparison ignores the adapter's order.
            titles.sort(null);
            cards.add(((TextView) card.findViewById(R.id.cs_date)).getText() + ": " + String.join(", ", titles));
        }
        assertEquals(expected, cards);
        // The Today card has no exercises, so its empty state is shown.
        assertTrue(sessions.getChildAt(0).findViewById(R.id.cs_empty_state).isShown());

        // Sample Alex's days hold different templates, so a tap answered by the card's former day shows.
        for (int i = 1; i < sessions.getChildCount(); i++) {
            RecyclerView summaries = sessions.getChildAt(i).findViewById(R.id.cs_exercises_summary);
            // Each pass taps a day card's first summary; the history screen must open on the
            // tapped title, so a card answered by another day's data fails here.
            String tapped = ((TextView) summaries.getChildAt(0).findViewById(R.id.es_title)).getText().toString();
            tap(summaries, 0);
            assertEquals(tapped, historyTemplate());
            activity.onBackPressed();
            idle();
            // The list is looked up and laid out again after going back, so the next pass reads
            // the views now shown.
            sessions = layOut(activity.findViewById(R.id.fps_sessions));
        }
        // Tapping the empty Today card opens the new-exercise screen.
        sessions.getChildAt(0).findViewById(R.id.cs_empty_state).performClick();
        idle();
        assertTrue(topFragment() instanceof ParticipantNewExerciseFragment);
    }

    @Test
    public void anExerciseOfTodayFillsTheTodayCardInsteadOfAnEmptyOne() {
        User sam = openParticipant(0);
        // A new exercise on the hamstrings template dated now makes the first card Today with this
        // exercise instead of the empty state.
        Excercise today = new Excercise(exercises(sam, HAMSTRINGS).get(0).getExerciseTemplate(), sam, new ExerciseConfig());
        today.setStartTime(new Date());
        RealmDb.instance().addExercise(today);
        tap(list(R.id.fp_sections_menu), 1);
        RecyclerView sessions = layOut(activity.findViewById(R.id.fps_sessions));
        assertEquals("Today", ((TextView) sessions.getChildAt(0).findViewById(R.id.cs_date)).getText().toString());
        assertEquals(List.of(HAMSTRINGS), texts(sessions.getChildAt(0).findViewById(R.id.es_title)));
        assertFalse(sessions.getChildAt(0).findViewById(R.id.cs_empty_state).isShown());
        // The second card is the newest stored day of the sample data.
        assertEquals("Jul 03", ((TextView) sessions.getChildAt(1).findViewById(R.id.cs_date)).getText().toString());
    }

    @Test
    public void historyChartsEachDaysBestPerSideByDataTypeComparesAndFollowsADelete() {
        User sam = openParticipant(0);
        tap(list(R.id.fp_sections_menu), 0);
        // Row 1 of the progress list is the quadriceps template, after the muscle tester header.
        list(R.id.fpe_exercises).getChildAt(1).performClick();
        idle();
        assertEquals(QUADRICEPS, historyTemplate());
        int done = exercises(sam, QUADRICEPS).size();
        // The history list has one row per stored quadriceps exercise.
        assertEquals(done, list(R.id.fph_exercises).getAdapter().getItemCount());
        ViewGroup types = activity.findViewById(R.id.cpg_data_type_radio_group);
        assertEquals(List.of("Max", "Average", "Success percentage"), texts(types));
        // With Max selected the chart has one data set per side, whose points are each day's best
        // repetition max for that side, as best() recomputes them.
        assertEquals(List.of("Left " + best(sam, BodyPartSide.LEFT, true), "Right " + best(sam, BodyPartSide.RIGHT, true)), chart());

        // The second radio button is Average; the test then returns to Max for the comparisons.
        types.getChildAt(1).performClick();
        assertEquals(List.of("Left " + best(sam, BodyPartSide.LEFT, false), "Right " + best(sam, BodyPartSide.RIGHT, false)), chart());
        types.getChildAt(0).performClick();

        // Sides: the left/right deficit comes first; the antagonist's lines replace it.
        activity.findViewById(R.id.cpg_compare_sides).performClick();
        // Comparing sides puts a deficit data set first, ahead of the two side sets.
        List<String> sets = chart();
        assertEquals(3, sets.size());
        assertTrue(sets.get(0).startsWith(activity.getString(R.string.report_filter_deficit_title) + " ["));
        activity.findViewById(R.id.cpg_compare_to_antagonist).performClick();
        sets = chart();
        // Comparing to the antagonist drops the deficit, keeps the two side sets first and adds
        // two more, the third labelled with the left antagonist format.
        assertEquals(List.of("Left " + best(sam, BodyPartSide.LEFT, true), "Right " + best(sam, BodyPartSide.RIGHT, true)), sets.subList(0, 2));
        assertEquals(4, sets.size());
        assertTrue(sets.get(2).startsWith(activity.getString(R.string.report_antagonistTitleFormat, "Left")));

        // Deletes the first history row's exercise through its action button, the popup's first
        // item and a confirmation.
        list(R.id.fph_exercises).getChildAt(0).findViewById(R.id.action_button).performClick();
        popupItem(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(done - 1, exercises(sam, QUADRICEPS).size());
        assertEquals(done - 1, list(R.id.fph_exercises).getAdapter().getItemCount());
        // The chart follows the delete: its first two sets match the values recomputed from what
        // remains, and the data type options stay the same.
        assertEquals(List.of("Left " + best(sam, BodyPartSide.LEFT, true), "Right " + best(sam, BodyPartSide.RIGHT, true)), chart().subList(0, 2));
        assertEquals(List.of("Max", "Average", "Success percentage"), texts(types));
    }

    @Test
    public void squatEvaluationsChartTheirDaysDistributionAndATappedOneShowsItsResults() {
        User sam = openParticipant(0);
        // Two squat evaluations on the same day, with the left plate bearing 60% and then 70%.
        storeSquat(sam, 10, 60);
        storeSquat(sam, 11, 70);
        tap(list(R.id.fp_sections_menu), 0);
        openTemplate(SQUAT);
        assertEquals(List.of("Distribution"), texts(activity.findViewById(R.id.cpg_data_type_radio_group)));
        // Before a tap the chart shows one point per day, the mean of that day's evaluations:
        // (60+70)/2 = 65 on the left, 35 on the right.
        assertEquals(List.of("Left [65.0]", "Right [35.0]"), chart());

        // A tap at a fifth of the width opens that day and shows one point per evaluation: 60 and
        // 70 on the left, 40 and 30 on the right.
        tapChart(0.2f);
        assertEquals(List.of("Left [60.0, 70.0]", "Right [40.0, 30.0]"), chart());
        // A tap at the right edge picks the last evaluation (70/30), whose results panel replaces
        // the graph.
        tapChart(1f);
        View results = activity.findViewById(R.id.fph_dynamic_distribution_evaluation_results);
        assertTrue(results.isShown());
        assertFalse(activity.findViewById(R.id.fph_progress_graph).isShown());
        assertEquals("70.0%", ((TextView) results.findViewById(R.id.cdder_mean_left_value)).getText().toString());
        assertEquals("30.0%", ((TextView) results.findViewById(R.id.cdder_mean_right_value)).getText().toString());
    }

    @Test
    public void deletingATemplatesLastExerciseClosesItsHistoryAndDropsItFromProgress() {
        User sam = openParticipant(0);
        // With a single squat evaluation, deleting it empties the template's history.
        storeSquat(sam, 10, 60);
        tap(list(R.id.fp_sections_menu), 0);
        openTemplate(SQUAT);
        assertEquals(SQUAT, historyTemplate());

        list(R.id.fph_exercises).getChildAt(0).findViewById(R.id.action_button).performClick();
        popupItem(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(exercises(sam, SQUAT).isEmpty());
        // With no exercise left, the history screen closes back to progress and the squat row is
        // gone.
        assertTrue(topFragment() instanceof ParticipantProgressFragment);
        assertEquals(List.of("Muscle tester", QUADRICEPS, HAMSTRINGS), texts(list(R.id.fpe_exercises)));
    }

    @Test
    public void comparingToAnAntagonistIsRefusedForATemplateWithoutOne() {
        openParticipant(1);
        tap(list(R.id.fp_sections_menu), 0);
        openTemplate("Grip");
        assertEquals("Grip", historyTemplate());
        activity.findViewById(R.id.cpg_compare_to_antagonist).performClick();
        idle();
        // The switch goes back off and a snackbar explains why, while the chart keeps only its two
        // side sets.
        assertFalse(((CompoundButton) activity.findViewById(R.id.cpg_compare_to_antagonist)).isChecked());
        assertEquals(activity.getString(R.string.report_filter_compareToAntagonist_noAntagonist),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(2, chart().size());
    }

    @Test
    public void historyReportOfAMeterTemplateOpensItsPdfAndOtherTypesAreNotAvailableYet() throws Exception {
        // A PDF viewer is installed so the report's view intent has an activity to go to.
        installPdfViewer();
        User sam = openParticipant(0);
        tap(list(R.id.fp_sections_menu), 0);
        list(R.id.fpe_exercises).getChildAt(1).performClick();
        idle();
        // Clears earlier started intents so that the next one seen is the report's.
        forgetStartedActivities();
        activity.findViewById(R.id.phr_report).performClick();

        // Waits, with a longer limit of 20, for the report's intent to be started.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 20));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // Exactly one file is in the reports folder; it is the one the intent points at, named
        // after the template and a space.
        File[] reports = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "KForce/Reports").listFiles();
        assertEquals(1, reports.length);
        assertEquals(view.getData().getLastPathSegment(), reports[0].getName());
        assertTrue(reports[0].getName().startsWith(QUADRICEPS + " "));
        // A summary page, then a page per exercise, each a page image with something drawn on it.
        byte[] pdf = Files.readAllBytes(reports[0].toPath());
        // ISO-8859-1 maps each byte to one char, so indexes into the string equal byte offsets
        // into pdf, which the image decode below relies on.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-") && text.endsWith("%%EOF\n"));
        // One summary page plus one page per quadriceps exercise; the trailing space stops "/Count
        // 1" from matching "/Count 12".
        assertTrue(text.contains("/Count " + (1 + exercises(sam, QUADRICEPS).size()) + " "));
        // The first image's data starts just past "stream\n" (7 chars) after the first /Subtype
        // /Image, and its length runs up to the "\nendstream" that follows.
        int image = text.indexOf("stream\n", text.indexOf("/Subtype /Image")) + 7;
        Bitmap page = BitmapFactory.decodeByteArray(pdf, image, text.indexOf("\nendstream", image) - image);
        int drawn = 0;
        // Samples every fourth pixel in each direction and counts those whose red is below 128;
        // more than 100 of them shows that something was drawn on the page.
        for (int y = 0; y < page.getHeight(); y += 4) {
            for (int x = 0; x < page.getWidth(); x += 4) {
                drawn += Color.red(page.getPixel(x, y)) < 128 ? 1 : 0;
            }
        }
        assertTrue(drawn > 100);

        // Sample Alex's max evaluation is no meter template.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        list(R.id.frag_participants_recycler_view).getChildAt(1).performClick();
        idle();
        tap(list(R.id.fp_sections_menu), 0);
        openTemplate(MAX_EVALUATION);
        assertEquals(MAX_EVALUATION, historyTemplate());
        // This template offers no Average type, and its report only shows a toast without starting
        // an activity.
        assertEquals(List.of("Max", "Success percentage"), texts(activity.findViewById(R.id.cpg_data_type_radio_group)));
        forgetStartedActivities();
        activity.findViewById(R.id.phr_report).performClick();
        idle();
        assertEquals("Report for this kind of exercise will be available soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A squat evaluation of 5 March 2018 at that hour, stored as its screen stores it (each plate's
     * back and front): 100 kg, then 200 kg, over and over, the left plate bearing that percent.
     */
    private void storeSquat(User user, int hour, int left) {
        // Picks the built-in squat dynamic report template; if several match, the last one found
        // is used.
        ExerciseTemplate squat = null;
        for (ExerciseTemplate template : Realm.getDefaultInstance().where(ExerciseTemplate.class).findAll()) {
            if (template.getBuiltInType() == BuiltInExerciseTemplateType.SQUAT_DYNAMIC_REPORT) squat = template;
        }
        ExerciseConfig config = new ExerciseConfig();
        config.setDuration(5);
        Excercise exercise = new Excercise(squat, user, config);
        // GregorianCalendar months are zero-based, so 2 is March.
        exercise.setStartTime(new GregorianCalendar(2018, 2, 5, hour, 0).getTime());
        ExcerciseRep rep = new ExcerciseRep(0);
        rep.setBodyPartSide(BodyPartSide.BOTH);
        rep.setStartTime(exercise.getStartTime().getTime());
        // Adds 50 samples 40 ms apart. Odd i doubles the values: with left 60 the left plate gets
        // 30 then 60 and the right gets 20 then 40, so the left share is 60% at every sample.
        for (int i = 0; i < 50; i++) {
            long t = rep.getStartTime() + 40 * i;
            rep.addForceData(t, BluetoothDeviceType.PLATES_LEFT, left * (1 + i % 2) / 2f, left * (1 + i % 2) / 2f, null, null);
            rep.addForceData(t, BluetoothDeviceType.PLATES_RIGHT, (100 - left) * (1 + i % 2) / 2f, (100 - left) * (1 + i % 2) / 2f, null, null);
        }
        exercise.getReps().add(rep);
        RealmDb.instance().addExercise(exercise);
    }

    /** A finger tap on the progress chart, that far across its width. */
    private void tapChart(float across) {
        // Lays the chart out at 1280x600 so the touch has real coordinates; x is capped at 1279 so
        // across = 1 stays inside, and y 300 is mid-height.
        LineChart chart = activity.findViewById(R.id.cpg_chart);
        chart.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1280, 600);
        touch(chart, Math.min(across * 1280, 1279), 300);
    }

    /** Taps the progress card of a template (the device groups come in no fixed order). */
    private void openTemplate(String title) {
        // Lays the list out first so every card is a child; only rows that have a cm_title with
        // exactly this text are clicked.
        RecyclerView templates = layOut(activity.findViewById(R.id.fpe_exercises));
        for (int i = 0; i < templates.getChildCount(); i++) {
            TextView card = templates.getChildAt(i).findViewById(R.id.cm_title);
            if (card != null && card.getText().toString().equals(title)) {
                templates.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** Lays the list out tall enough to hold all of its rows. */
    private RecyclerView layOut(RecyclerView list) {
        // Exact sizes of 1280 by 20000 make the recycler view bind and lay out rows down to that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 20000);
        return list;
    }

    /**
     * Collects the user's exercises whose template title, once resolved, equals the given one.
     */
    private List<Excercise> exercises(User user, String templateTitle) {
        List<Excercise> exercises = new ArrayList<>();
        for (Excercise e : Realm.getDefaultInstance().where(Excercise.class).equalTo("user.id", user.getId()).findAll()) {
            if (templateTitle.equals(UiUtils.resolveStringResource(e.getExerciseTemplate().getTitle(), activity))) {
                exercises.add(e);
            }
        }
        return exercises;
    }

    /** The stored quadriceps exercises' best max (or average) of each day for one side, 0 on days without it. */
    private List<Float> best(User user, BodyPartSide side, boolean max) {
        // Days keyed by yyyyMMdd come out oldest first; getOrDefault folds several exercises of
        // one day into one best, and a day without that side stays 0.
        TreeMap<String, Float> days = new TreeMap<>();
        for (Excercise e : exercises(user, QUADRICEPS)) {
            String day = new SimpleDateFormat("yyyyMMdd").format(e.getStartTime());
            float best = days.getOrDefault(day, 0f);
            for (ExcerciseRep rep : e.getReps()) {
                if (rep.getBodyPartSide() == side) {
                    // The max flag switches between a repetition's max value and its average
                    // value.
                    best = Math.max(best, (float) (max ? rep.getMaxValue() : rep.getAverageValue()));
                }
            }
            days.put(day, best);
        }
        return new ArrayList<>(days.values());
    }

    /** Each data set of the progress chart: its label and its points' values. */
    private List<String> chart() {
        // Idles first, so the chart reflects the last click before its data is read.
        idle();
        List<String> sets = new ArrayList<>();
        for (ILineDataSet set : ((LineChart) activity.findViewById(R.id.cpg_chart)).getData().getDataSets()) {
            List<Float> values = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                values.add(set.getEntryForIndex(i).getY());
            }
            // A label, then its values, e.g. "Left [60.0, 70.0]", in the form the asserts compare.
            sets.add(set.getLabel() + " " + values);
        }
        return sets;
    }

    private String historyTemplate() {
        // The cast requires the history screen to be on top.
        ExerciseTemplate template = ((ParticipantHistoryFragment) topFragment()).getExerciseTemplate();
        return UiUtils.resolveStringResource(template.getTitle(), activity);
    }

    private void cardMenu(int position) {
        // Opens a progress card's overflow menu and picks its first item.
        list(R.id.fpe_exercises).getChildAt(position).findViewById(R.id.cm_overflow).performClick();
        popupItem(0);
    }

    /** Taps an item of the popup menu last shown. */
    private void popupItem(int position) {
        idle();
        // The popup is the window added last, so its ListView is searched for in the last view the
        // window manager holds.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView items = find(windows.get(windows.size() - 1), ListView.class);
        // Passes the adapter's item id, as a tap on that row would.
        items.performItemClick(null, position, items.getAdapter().getItemId(position));
        idle();
    }
}
