/*
 * Shows one chart per repetition in a RecyclerView and reports which chart the user taps.
 * setColumns, if it is used, and the adapter and container setters must come before init.
 * displayForRepetition adds a repetition's line data and scrolls to it, and clear empties the
 * charts. Tapped positions are published on chartSelectedSubject.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import com.github.mikephil.charting.data.LineData;
import com.peltenia.kforce.views.adapters.ChartsAdapter;
import com.peltenia.kforce.views.adapters.RecyclerItemClickListener;

import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Displays one graph per repetition in a running workout
 */
public class RepetitionSummaryGraphPresenter {
    private ChartsAdapter chartsAdapter;
    private RecyclerView container;
    /**
     * null means a horizontal list; a positive value means a grid with that many columns.
     */
    private Integer columns;
    private final PublishSubject<Integer> chartSelectedSubject = PublishSubject.create();

    public void setChartsAdapter(ChartsAdapter chartsAdapter) {
        this.chartsAdapter = chartsAdapter;
    }

    public void setContainer(RecyclerView container) {
        this.container = container;
    }

    public void init(final int repetitionGoal, final List<Pair<Float, Integer>> successRanges,
                     Context context) {

        // For a columns value of 0 or below, no layout manager is set here.
        if (columns == null)
            container.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        else if (columns > 0)
            container.setLayoutManager(new GridLayoutManager(context, columns));

        chartsAdapter.init(repetitionGoal, successRanges, context);
        container.setAdapter(chartsAdapter);

        container.addOnItemTouchListener(new RecyclerItemClickListener(context, (view, position) -> {
            // Negative positions are dropped, so subscribers receive only indices of zero or
            // above.
            if (position < 0)
                return;

            chartSelectedSubject.onNext(position);
        }));
    }

    public void displayForRepetition(final int repetitionIndex, final LineData repetitionData) {
        // The repetition index is used both as the adapter slot and as the scroll target.
        chartsAdapter.addRepetitionData(repetitionIndex, repetitionData);
        container.smoothScrollToPosition(repetitionIndex);
    }

    public void clear() {
        chartsAdapter.getItems().clear();
        chartsAdapter.notifyDataSetChanged();
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public PublishSubject<Integer> getChartSelectedSubject() {
        return chartSelectedSubject;
    }
}
