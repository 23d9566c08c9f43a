/*
 * Holds one chart row, and each holder owns its own MeterGraphPresenter. The presenter is attached
 * to the row's chart and set up once, at construction, with the duration, targets and context;
 * setTitle later forwards each repetition's title to it.
 */
package com.peltenia.kforce.views.adapters;

import android.content.Context;
import android.util.Pair;

import com.peltenia.kforce.databinding.ViewChartBinding;
import com.peltenia.kforce.presenters.MeterGraphPresenter;

import java.util.List;

public class ChartViewHolder extends RecyclerViewGenericHolder<ViewChartBinding> {
    private final MeterGraphPresenter presenter;

    public ChartViewHolder(final ViewChartBinding binding,
                           final int duration,
                           final List<Pair<Float, Integer>> targets,
                           final Context context) {
        super(binding);

        presenter = new MeterGraphPresenter();

        presenter.setChart(binding.meterChart);
        // Runs only once per holder, so a recycled holder keeps the duration and targets it was
        // created with.
        presenter.initChart(duration, targets, context);
    }

    public void setTitle(final String repetitionNumber) {
        presenter.setChartTitle(repetitionNumber);
    }

    public MeterGraphPresenter getPresenter() {
        return presenter;
    }
}
