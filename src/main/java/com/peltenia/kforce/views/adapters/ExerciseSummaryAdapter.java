/*
 * Shows one card per exercise summary, with a title, a device icon and up to two side-by-side
 * stats panels. Binding walks the two panels in order, filling each from the matching entry in
 * sideStats and hiding the panel's parts when there is no entry. Each value goes through
 * optionallyDisplayValue, which shows it or hides its view when it is null or empty. Every
 * visibility is set on every bind, because recycled cards may still carry what an earlier summary
 * hid or showed.
 */
package com.peltenia.kforce.views.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ViewExerciseSummaryBinding;
import com.peltenia.kforce.databinding.ViewExerciseSummaryStatsBinding;
import com.peltenia.kforce.views.viewmodels.ExerciseSideStats;
import com.peltenia.kforce.views.viewmodels.ExerciseSummary;

import java.util.ArrayList;
import java.util.List;

public class ExerciseSummaryAdapter extends RecyclerViewGenericAdapter<ExerciseSummary, ViewExerciseSummaryBinding, RecyclerViewGenericHolder<ViewExerciseSummaryBinding>> {
    @Override
    public RecyclerViewGenericHolder<ViewExerciseSummaryBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ViewExerciseSummaryBinding vdb = getViewDataBinding(parent, viewType);
        return new RecyclerViewGenericHolder<>(vdb);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewGenericHolder<ViewExerciseSummaryBinding> holder,
                                 final int position) {
        final ExerciseSummary exerciseSummary = items.get(position);
        final ViewExerciseSummaryBinding binding = holder.binding;
        final List<ViewExerciseSummaryStatsBinding> statsContainers;

        binding.esTitle.setText(exerciseSummary.title);
        binding.esDeviceIcon.setImageResource(exerciseSummary.deviceIcon);

        // Exactly two panels exist, so any sideStats beyond the second are not shown.
        statsContainers = new ArrayList<>();
        statsContainers.add(binding.esStatsFirst);
        statsContainers.add(binding.esStatsSecond);

        int whichSide = 0;
        while (whichSide < statsContainers.size()) {
            // With one side, the first panel is filled and the second hidden; with none, both are
            // hidden.
            if (exerciseSummary.sideStats.size() > whichSide) {
                bindSide(exerciseSummary.sideStats.get(whichSide), statsContainers.get(whichSide));
            } else {
                hideSide(statsContainers.get(whichSide));
            }
            whichSide++;
        }
    }

    private void bindSide(final ExerciseSideStats stats, final ViewExerciseSummaryStatsBinding statsBinding) {
        // The title view is both value and hidden view, so an empty title removes it entirely.
        optionallyDisplayValue(stats.title, statsBinding.essTitle, statsBinding.essTitle);
        // Without icon support, the whole icon block is hidden and its five values are left as
        // they were.
        if (stats.supportsIcons()) {
            optionallyDisplayValue(stats.goal, statsBinding.esGoalValue, statsBinding.esGoal);
            optionallyDisplayValue(stats.difficulty, statsBinding.esDifficultyValue, statsBinding.esDifficulty);
            optionallyDisplayValue(stats.max, statsBinding.esMaxValue, statsBinding.esMax);
            optionallyDisplayValue(stats.average, statsBinding.esAverageValue, statsBinding.esAverage);
            optionallyDisplayValue(stats.successRate, statsBinding.esSuccessRateValue, statsBinding.esSuccessRate);
            // Shown again explicitly, since hideSide may have hidden this block on a recycled
            // card.
            statsBinding.essSummaryIcons.setVisibility(View.VISIBLE);
        } else {
            statsBinding.essSummaryIcons.setVisibility(View.GONE);
        }
        optionallyDisplayValue(stats.description, statsBinding.esSummaryDescription, statsBinding.esSummaryDescription);
    }

    private void hideSide(final ViewExerciseSummaryStatsBinding stats) {
        // Hides the panel's three parts one by one; bindSide turns each back on when the card is
        // reused.
        stats.essTitle.setVisibility(View.GONE);
        stats.essSummaryIcons.setVisibility(View.GONE);
        stats.esSummaryDescription.setVisibility(View.GONE);
    }

    /**
     * viewToHideFromParent can be the value view itself or a larger container holding it, so an
     * empty value can hide its label too.
     */
    private void optionallyDisplayValue(final String value, final TextView valueView, final View viewToHideFromParent) {
        if (!TextUtils.isEmpty(value)) {
            valueView.setText(value);
            viewToHideFromParent.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text keeps a stale value from a recycled card from showing if the view
            // is made visible again.
            valueView.setText(null);
            viewToHideFromParent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        return R.layout.view_exercise_summary;
    }
}
