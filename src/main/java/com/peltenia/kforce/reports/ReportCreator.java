/*
 * Builds a PDF report for one exercise by inflating the meter layout, binding a viewmodel and
 * handing each region of the layout to a presenter. The regions are a repetition summary table,
 * max and average progress graphs, an optional history graph and a grid of per-repetition charts.
 * meterExercise wires all of these, then forces pending data bindings to run so the views are
 * populated. It then passes the view to the inherited exportViewToPdf and returns that call's
 * File.
 */
package com.peltenia.kforce.reports;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Pair;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ReportExerciseMeterBinding;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.values.AValue;
import com.peltenia.kforce.presenters.ProgressGraphPresenter;
import com.peltenia.kforce.presenters.RepetitionSummaryDatatablePresenter;
import com.peltenia.kforce.presenters.RepetitionSummaryGraphPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.adapters.ChartsAdapter;
import com.peltenia.kforce.views.adapters.RepetitionSummaryAdapter;
import com.peltenia.kforce.views.viewmodels.ReportExerciseMeterViewmodel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.util.MathArrays;

public class ReportCreator extends AbstractPdfReportCreator{
    public ReportCreator(Excercise excercise, Context context) {
        super(excercise, context);
    }

    /**
     * remGraphs pairs a repetition number with its chart data, and each pair is drawn in list
     * order. formatInfo is used only for the summary table's value formatting.
     */
    public File meterExercise(ExerciseConfig config, List<Pair<Integer, LineData>> remGraphs, AValue formatInfo) throws ReportCreationException {
        View v = View.inflate(getContext(), R.layout.report_exercise_meter, null);
        // Binding the inflated root gives the typed fields, such as tables and graph containers,
        // that every presenter below is attached to.
        ReportExerciseMeterBinding b = DataBindingUtil.bind(v);

        ReportExerciseMeterViewmodel vm = new ReportExerciseMeterViewmodel(getExercise(), config, getContext());
        b.setViewmodel(vm);

        // REM repetition summary table
        RepetitionSummaryAdapter adapter = new RepetitionSummaryAdapter();
        RepetitionSummaryDatatablePresenter summaryDatatablePresenter = new RepetitionSummaryDatatablePresenter();
        summaryDatatablePresenter.setAdapter(adapter);
        summaryDatatablePresenter.setDatatable(b.remRepetitionSummaryTable);
        // Table rows are ordered by increasing repetition, and all setters run before init and
        // invalidateDatatable.
        summaryDatatablePresenter.setRepetitionDirection(MathArrays.OrderDirection.INCREASING);
        summaryDatatablePresenter.setValueFormatInfo(formatInfo);
        summaryDatatablePresenter.init(getExercise());
        summaryDatatablePresenter.invalidateDatatable();

        // REM repetition summary max graph
        ProgressGraphPresenter remSummaryGraphPresenter = new ProgressGraphPresenter();
        remSummaryGraphPresenter.init(b.remRepetitionSummaryMaxGraph);
        // Both summary graphs are print-friendly and show only this exercise. They differ only in
        // the Filter's ChartDataType: MAX_VALUE here and AVG_VALUE below.
        remSummaryGraphPresenter.setPrintFriendly(true);
        remSummaryGraphPresenter.setExercises(Arrays.asList(getExercise()));
        remSummaryGraphPresenter.displayDetailForExercise(getExercise(), new Filter(ChartDataType.MAX_VALUE));

        // REM repetition summary avg graph
        ProgressGraphPresenter remSummaryAvgGraphPresenter = new ProgressGraphPresenter();
        remSummaryAvgGraphPresenter.init(b.remRepetitionSummaryAvgGraph);
        remSummaryAvgGraphPresenter.setPrintFriendly(true);
        remSummaryAvgGraphPresenter.setExercises(Arrays.asList(getExercise()));
        remSummaryAvgGraphPresenter.displayDetailForExercise(getExercise(), new Filter(ChartDataType.AVG_VALUE));

        // REM Exercise summary graph (only make it visible if we do have a user whose history to show, if not, hide graph)
        if(getExercise().getUser() != null) {
            ProgressGraphPresenter remMaxGraphPresenter = new ProgressGraphPresenter();
            remMaxGraphPresenter.init(b.remExerciseSummaryGraph);
            remMaxGraphPresenter.setPrintFriendly(true);
            remMaxGraphPresenter.setExercises(UserHelper.instance().getUserExercisesByExerciseTemplate(getExercise().getExerciseTemplate()));
        } else {
            b.remExerciseSummaryGraphTitle.setVisibility(View.GONE);
            b.remExerciseSummaryGraphContainer.setVisibility(View.GONE);
        }

        RepetitionSummaryGraphPresenter picsChartPresenter = new RepetitionSummaryGraphPresenter();
        picsChartPresenter.setChartsAdapter(new ChartsAdapter());
        picsChartPresenter.setContainer(b.remRepetitionsGraphs);
        // Per-repetition charts are laid out three per row.
        picsChartPresenter.setColumns(3);
        // Holds one (target, side title) pair per configured set, in set order. For example, two
        // sets give two pairs, which together with the duration initialise the chart grid.
        List<Pair<Float, Integer>> setInfos = new ArrayList<>();
        for(ExerciseSet s : config.realmGet$sets()){
            setInfos.add(Pair.create(s.getTarget(), s.getSide().title));
        }
        picsChartPresenter.init(config.realmGet$duration(), setInfos, getContext());
        for(int i = 0; i < remGraphs.size(); i++){
            Pair<Integer, LineData> data = remGraphs.get(i);
            picsChartPresenter.displayForRepetition(data.first, data.second);
        }

        // Data binding applies viewmodel values lazily, so flushing here puts the bound values
        // into the views before they are rendered to PDF.
        flushPendingBindings(b);
        return exportViewToPdf(v);
    }


    /**
     * Evaluates pending binding expressions immediately, so the view is current without waiting
     * for a scheduled update.
     */
    @Override
    protected <VDB extends ViewDataBinding> void flushPendingBindings(VDB b) {
        b.executePendingBindings();
    }
}
