/*
 * Renders a patient's history as a PDF. The first page shows an inflated summary layout with three
 * progress charts: max value, average value and success percentage over all exercises. Each
 * exercise then gets its own page with per-repetition charts of the same three kinds. Pending data
 * bindings are flushed on every page before the inflated views are passed to the inherited
 * exportViewsToPdf.
 */
package com.peltenia.kforce.reports;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.annimon.stream.Stream;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.PatientHistoryReportBinding;
import com.peltenia.kforce.databinding.PatientHistoryReportDailyBinding;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.presenters.ProgressGraphPresenter;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.viewmodels.PatientReportDailyViewModel;
import com.peltenia.kforce.views.viewmodels.PatientReportHistoryViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatientHistoricalReportCreator extends AbstractPdfReportCreator {

    private List<Excercise> excercises;
    /**
     * Ordered pages for one export: the summary view first, then one daily view per exercise.
     */
    private List<View> reportViews = new ArrayList<>();

    public PatientHistoricalReportCreator(List<Excercise> excercises, Context context) {
        // The first exercise is the base for the inherited creator, so an empty list throws here.
        super(excercises.get(0), context);
        this.excercises = excercises;
    }

    /**
     * Each chart gets its own presenter, set up in the order init, print-friendly mode, exercises,
     * then chart type. Any ReportCreationException comes from the PDF export.
     */
    public File getHistoricalReport() throws ReportCreationException {
        View view = View.inflate(getContext(), R.layout.patient_history_report, null);
        PatientHistoryReportBinding binding = DataBindingUtil.bind(view);
        binding.setViewModel(new PatientReportHistoryViewModel(excercises, excercises.get(0).getUser(), getContext()));

        // Shows the template's first workout step image at 150 dp square, or passes null when the
        // template has none.
        binding.phrExerciseImage.setImageDrawable(UiUtils.resolveDrawableResource(!excercises.get(0).getExerciseTemplate().getWorkoutStepsImages().isEmpty() ? excercises.get(0).getExerciseTemplate().getWorkoutStepsImages().get(0) : null, getContext(), (int) UiUtils.convertDpToPixel(150), (int) UiUtils.convertDpToPixel(150)));

        ProgressGraphPresenter progressGraphPresenter = new ProgressGraphPresenter();
        progressGraphPresenter.init(binding.phrAllDaysGraphMax);
        progressGraphPresenter.setPrintFriendly(true);
        progressGraphPresenter.setExercises(excercises);
        progressGraphPresenter.displaySpecificChartType(ChartDataType.MAX_VALUE);

        ProgressGraphPresenter avgGraphPresenter = new ProgressGraphPresenter();
        avgGraphPresenter.init(binding.phrAllDaysGraphAvg);
        avgGraphPresenter.setPrintFriendly(true);
        avgGraphPresenter.setExercises(excercises);
        avgGraphPresenter.displaySpecificChartType(ChartDataType.AVG_VALUE);

        ProgressGraphPresenter successGraphPresenter = new ProgressGraphPresenter();
        successGraphPresenter.init(binding.phrAllDaysGraphSuccess);
        successGraphPresenter.setPrintFriendly(true);
        successGraphPresenter.setExercises(excercises);
        successGraphPresenter.displaySpecificChartType(ChartDataType.PERCENTAGE);

        // Runs the bindings now so the summary view holds its data before it is exported.
        flushPendingBindings(binding);

        // Clearing the list stops pages from earlier calls from ending up in this PDF.
        reportViews.clear();
        reportViews.add(view);

        Stream.of(excercises).forEach(e -> {
            reportViews.add(createDailyView(e));
        });

        return exportViewsToPdf(reportViews);
    }

    /**
     * Builds one exercise's page, where each chart shows that exercise's repetitions for a single
     * data type. The final true argument is passed through to the presenter unchanged.
     */
    private View createDailyView(Excercise excercise) {
        View dailyReportView = View.inflate(getContext(), R.layout.patient_history_report_daily, null);
        PatientHistoryReportDailyBinding dailyBinding = DataBindingUtil.bind(dailyReportView);
        dailyBinding.setViewModel(new PatientReportDailyViewModel());

        ProgressGraphPresenter progressGraphPresenter = new ProgressGraphPresenter();
        progressGraphPresenter.init(dailyBinding.phrDailyMax);
        progressGraphPresenter.setPrintFriendly(true);
        progressGraphPresenter.setExercises(Arrays.asList(excercise));
        progressGraphPresenter.displayDetailForExercise(excercise, new Filter(ChartDataType.MAX_VALUE), true);

        ProgressGraphPresenter avgGraphPresenter = new ProgressGraphPresenter();
        avgGraphPresenter.init(dailyBinding.phrDailyAvg);
        avgGraphPresenter.setPrintFriendly(true);
        avgGraphPresenter.setExercises(Arrays.asList(excercise));
        avgGraphPresenter.displayDetailForExercise(excercise, new Filter(ChartDataType.AVG_VALUE), true);

        ProgressGraphPresenter successGraphPresenter = new ProgressGraphPresenter();
        successGraphPresenter.init(dailyBinding.phrDailySuccess);
        successGraphPresenter.setPrintFriendly(true);
        successGraphPresenter.setExercises(Arrays.asList(excercise));
        successGraphPresenter.displayDetailForExercise(excercise, new Filter(ChartDataType.PERCENTAGE), true);

        flushPendingBindings(dailyBinding);

        return dailyReportView;
    }

    /**
     * Executes the pending bindings synchronously, so each page view holds its data when it is
     * drawn into the PDF.
     */
    @Override
    protected <VDB extends ViewDataBinding> void flushPendingBindings(VDB binding) {
        binding.executePendingBindings();
    }
}
