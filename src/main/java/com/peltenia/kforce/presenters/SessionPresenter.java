/*
 * Fills one session card through its data binding. bind sets the title to "today" or a short
 * day-and-month date, sets a start time and duration line, and lists the session's exercises.
 * Tapping an exercise publishes its template on pastExerciseTemplateSelected. When there are no
 * exercises, an empty state is shown, and tapping it publishes on onDoExerciseSelected. Both
 * subjects are optional and are checked for null before use.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.CardSessionBinding;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Session;
import com.peltenia.kforce.views.adapters.ExerciseSummaryAdapter;
import com.peltenia.kforce.views.adapters.RecyclerItemClickListener;
import com.peltenia.kforce.views.viewmodels.ExerciseSummary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.subjects.PublishSubject;

/**
 * To be used in card_session through a binding
 */
public class SessionPresenter {

    private final Session session;
    private final CardSessionBinding binding;
    /**
     * Optional listener targets, set from outside; taps are ignored while they are null.
     */
    private PublishSubject<ExerciseTemplate> pastExerciseTemplateSelected;
    private PublishSubject<Void> onDoExerciseSelected;

    public SessionPresenter(Session session, CardSessionBinding binding) {
        this.session = session;
        this.binding = binding;
    }

    public void bind() {
        final boolean isToday = DateUtils.isToday(session.getDate().getTime());
        final Context context = binding.getRoot().getContext();
        // Sessions dated today get a fixed title string instead of a formatted date.
        if (isToday)
            binding.csTitle.csDate.setText(context.getString(R.string.participant_sessions_sessionTodayTitle));
        else {
            final CharSequence niceDate = prettySessionDate(session.getDate());
            binding.csTitle.csDate.setText(niceDate);
        }
        binding.csTitle.csDuration.setText(prettyTimeDuration());
        displayExerciseSummary();
    }

    private void displayExerciseSummary() {
        List<ExerciseSummary> summaries = new ArrayList<>();
        for (final Excercise excercise : session.getExcercises()) {
            ExerciseSummary exerciseSummary = ExerciseSummary.fromExercise(excercise, binding.getRoot().getContext());
            summaries.add(exerciseSummary);
        }

        // The list and the empty state are shown one at a time: a non-empty list hides the empty
        // state, and an empty one hides the list.
        if (!summaries.isEmpty()) {
            ExerciseSummaryAdapter adapter = new ExerciseSummaryAdapter();
            adapter.setItems(summaries);
            binding.csExercisesSummary.setAdapter(adapter);
            // A recycled card drops the touch listener of the session it showed before, so a tap
            // reports this session's exercise once, and the list keeps its one divider.
            binding.csExercisesSummary.removeOnItemTouchListener(
                    (RecyclerItemClickListener) binding.csExercisesSummary.getTag(R.id.cs_exercises_summary));
            // The listener maps a tapped position back to its summary through the adapter created
            // just above.
            RecyclerItemClickListener listener = new RecyclerItemClickListener(binding.getRoot().getContext(),
                    (view, position) -> onExerciseSummarySelected(adapter.getItem(position)));
            binding.csExercisesSummary.setTag(R.id.cs_exercises_summary, listener);
            binding.csExercisesSummary.addOnItemTouchListener(listener);

            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.VERTICAL, false);
            binding.csExercisesSummary.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.csExercisesSummary.getContext(),
                    layoutManager.getOrientation());
            // Only one divider is added, however often the card is bound.
            if (binding.csExercisesSummary.getItemDecorationCount() == 0)
                binding.csExercisesSummary.addItemDecoration(dividerItemDecoration);
            binding.csEmptyState.setVisibility(View.GONE);
            binding.csExercisesSummary.setVisibility(View.VISIBLE);

        } else {
            binding.csEmptyState.setVisibility(View.VISIBLE);
            binding.csExercisesSummary.setVisibility(View.GONE);
            // The empty-state click emits null as the Void event value.
            RxView.clicks(binding.csEmptyState).subscribe(aVoid -> {
                if (onDoExerciseSelected != null)
                    onDoExerciseSelected.onNext(null);
            });
        }
    }

    private void onExerciseSummarySelected(ExerciseSummary item) {
        if (pastExerciseTemplateSelected == null)
            return;

        pastExerciseTemplateSelected.onNext(item.exerciseTemplate);
    }


    /**
     * Counts the session's exercises for each device type, in DeviceType.values() order, and
     * leaves out types with no exercises; two exercises for one type and none for another yield a
     * single pair for the first type with count 2.
     */
    private List<Pair<DeviceType, Integer>> exercisesPerDevice() {
        List<Pair<DeviceType, Integer>> exercisesPerDevice = new ArrayList<>();
        for (DeviceType deviceType : DeviceType.values()) {
            int exercisesPerTypeCount = 0;
            for (final Excercise excercise : session.getExcercises()) {
                ExerciseTemplate exerciseTemplate = excercise.getExerciseTemplate();
                if (exerciseTemplate.getCompatibleDevice().equals(deviceType))
                    exercisesPerTypeCount++;
            }
            if (exercisesPerTypeCount > 0)
                exercisesPerDevice.add(Pair.create(deviceType, exercisesPerTypeCount));
        }
        return exercisesPerDevice;
    }

    public static CharSequence prettySessionDate(Date date) {
        // Asks the platform for the default locale's best ordering of day and abbreviated month.
        String bestDateFormat = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MMM");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(bestDateFormat);
        return simpleDateFormat.format(date);
    }

    public CharSequence prettyTimeDuration() {
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(binding.getRoot().getContext());
        // Start time follows the device's 12- or 24-hour setting from the card's context.
        String startTime = timeFormat.format(session.getDate());
        // The duration format string shows minutes.
        String durationStr = binding.getRoot().getContext().getString(R.string.participant_sessions_sessionDurationFormat, session.getDurationSec() / 60);
        // Start time and duration are joined with a middle dot.
        return startTime + " \u00b7 " + durationStr;
    }

    public void setPastExerciseTemplateSelected(PublishSubject<ExerciseTemplate> pastExerciseTemplateSelected) {
        this.pastExerciseTemplateSelected = pastExerciseTemplateSelected;
    }

    public void setOnDoExerciseSelected(PublishSubject<Void> onDoExerciseSelected) {
        this.onDoExerciseSelected = onDoExerciseSelected;
    }

}
