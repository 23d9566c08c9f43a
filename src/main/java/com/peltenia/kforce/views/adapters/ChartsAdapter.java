/*
 * Shows one line chart per repetition, keyed by repetition index. init stores the duration,
 * targets and context that every new ChartViewHolder is built with, so it must run before the list
 * creates any holders. addRepetitionData fills or replaces the chart for a repetition and redraws
 * the list.
 */
package com.peltenia.kforce.views.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.LineData;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ViewChartBinding;

import java.util.List;

public class ChartsAdapter extends RecyclerViewGenericAdapter<LineData, ViewChartBinding, ChartViewHolder> {
    private int duration;
    private Context context;
    private List<Pair<Float, Integer>> targets;

    public ChartsAdapter() {
    }

    @Override
    public ChartViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ViewChartBinding vdb = getViewDataBinding(parent, viewType);
        // Uses whatever init last stored; before init, duration is 0 and targets and context are
        // null.
        final ChartViewHolder chartViewHolder = new ChartViewHolder(vdb,
                duration,
                targets,
                context);

        return chartViewHolder;
    }

    @Override
    public void onBindViewHolder(final ChartViewHolder holder, final int position) {
        holder.binding.meterChart.setData(getItem(position));
        // Forces the chart to redraw with the new data.
        holder.binding.meterChart.invalidate();

        // Repetition titles count from 1: position 0 becomes repetition 1.
        final String repetitionText = String.format(holder.itemView.getContext().getString(R.string.exercise_meter_repSummaryGraph_title), position + 1);
        holder.setTitle(repetitionText);
    }

    public void init(final int duration, final List<Pair<Float, Integer>> targets, final Context context) {
        this.duration = duration;
        this.targets = targets;
        this.context = context;
    }

    public void addRepetitionData(final int repIdx, final LineData formattedData) {
        // repIdx is expected to be at most the current count: with 3 charts, repIdx 3 appends a
        // fourth and repIdx 1 replaces the second.
        if (repIdx >= items.size()) {
            items.add(repIdx, formattedData);
        } else {
            items.set(repIdx, formattedData);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(final int position) {
        return R.layout.view_chart;
    }
}
