/*
 * Draws a line chart of exercise progress and lets the user change what it shows. setExercises
 * takes the exercise type from the first exercise's template and uses it to choose a chart
 * provider. It then builds the data-type radio choices and, for METER exercises, two comparison
 * toggles, configures the chart and draws the grouped data. Each later change (a radio choice, a
 * toggle, a tapped point or an outside request) writes into the shared Filter and ends in
 * refreshChart. refreshChart resets the limit lines before it hands new LineData to the chart.
 * init must run before setExercises, and setPrintFriendly must be called before setExercises if
 * the filter controls are to be hidden.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ComponentProgressGraphBinding;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.ExerciseType;
import com.peltenia.kforce.reports.AExerciseLineChartProvider.ChartDataGrouping;
import com.peltenia.kforce.reports.AStatisticsData;
import com.peltenia.kforce.reports.AStatisticsPresenter;
import com.peltenia.kforce.reports.ChartDataType;
import com.peltenia.kforce.reports.ExerciseLineChartFactory;
import com.peltenia.kforce.reports.ExerciseLineChartProvider;
import com.peltenia.kforce.reports.Filter;
import com.peltenia.kforce.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * When a tapped point carries AStatisticsData, it is passed on through requestToPresent, which
 * comes from AStatisticsPresenter, and this chart is left as it is.
 */
public class ProgressGraphPresenter extends AStatisticsPresenter implements OnChartValueSelectedListener {

    private static final String TAG = ProgressGraphPresenter.class.getCanonicalName();
    /**
     * The doubled quote is the SimpleDateFormat escape for a literal apostrophe, so the year
     * prints as an apostrophe and two digits after the weekday, day and month; names follow the
     * default locale.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("E dd MMM ''yy");
    private ComponentProgressGraphBinding binding;
    private Context context;
    /**
     * All handlers share this filter and it goes to the provider on every query;
     * displayDetailForExercise replaces it with the caller's instance.
     */
    private Filter filter = new Filter();
    private ExerciseTemplate exerciseTemplate;
    private List<Excercise> exercises;
    /**
     * GROUPED shows the whole list and DETAILED shows one entry or exercise; setExercises resets
     * it to GROUPED, and only the two detail paths set DETAILED.
     */
    private ChartDataGrouping chartDataGrouping;
    /**
     * The point tapped to enter DETAILED; whenever it is set, filterData uses it in preference to
     * detailExercises.
     */
    private Entry exerciseEntry;
    private List<Excercise> detailExercises;
    /**
     * Adds the data-type name to titles and hides the filter panel when setExercises runs.
     */
    private boolean printFriendly;
    private ExerciseLineChartProvider provider;

    public void init(ComponentProgressGraphBinding binding) {
        this.binding = binding;
        context = binding.getRoot().getContext();
    }

    /**
     * The list must be non-empty, because its first element decides type, provider, choices and
     * toggles for the whole list. The order matters: the provider must exist before initChart
     * reads its formatter, and the choices set filter.chartDataType before the first draw.
     */
    public void setExercises(List<Excercise> exercises) {
        this.exercises = exercises;
        this.exerciseTemplate = exercises.get(0).getExerciseTemplate();
        provider = ExerciseLineChartFactory.createProvider(context, exercises, exerciseTemplate.getExerciseType());
        setupChartDataFormatChoices();
        setupFiltering();
        // Only the filtering panel is hidden; the radio choices have already been built.
        if (printFriendly) binding.cpgFiltering.setVisibility(View.GONE);
        initChart();
    }

    private void setupFiltering() {
        // Only METER exercises offer the antagonist and sides comparisons; every other type hides
        // both boxes.
        if (exerciseTemplate.getExerciseType().equals(ExerciseType.METER)) {

            // The boxes start from the current filter, so a second setExercises call keeps the
            // earlier choices.
            binding.cpgCompareToAntagonist.setChecked(filter.displayAntagonist);
            binding.cpgCompareSides.setChecked(filter.showDeficit);

            // RxBinding's checkedChanges emits the current state on subscribe and then each
            // change, so this handler runs once straight away.
            RxCompoundButton.checkedChanges(binding.cpgCompareToAntagonist).subscribe(aBoolean -> {
                filter.displayAntagonist = aBoolean;
                // With no antagonist the box is unchecked again; that emits false, which stores
                // false and redraws.
                if (exerciseTemplate.getAntagonist() == null && aBoolean) {
                    binding.cpgCompareToAntagonist.setChecked(false);
                    Snackbar.make(binding.getRoot(), R.string.report_filter_compareToAntagonist_noAntagonist, Snackbar.LENGTH_LONG).show();
                } else if (aBoolean && binding.cpgCompareSides.isChecked()) {
                    binding.cpgCompareSides.setChecked(false);
                    filterData();
                } else filterData();
            });

            RxCompoundButton.checkedChanges(binding.cpgCompareSides).subscribe(aBoolean -> {
                filter.showDeficit = aBoolean;
                // Comparing sides needs exactly two body-part sides; a template with one side, for
                // example, reverts the box and shows a notice.
                if (exerciseTemplate.getBodyPartSides().size() != 2 && aBoolean) {
                    binding.cpgCompareSides.setChecked(false);
                    Snackbar.make(binding.getRoot(), R.string.report_filter_compareSides_oneSideOnly, Snackbar.LENGTH_LONG).show();
                } else if (aBoolean && binding.cpgCompareToAntagonist.isChecked()) {
                    binding.cpgCompareToAntagonist.setChecked(false);
                    filterData();
                } else filterData();
            });
        }
        else{
            binding.cpgCompareToAntagonist.setVisibility(View.GONE);
            binding.cpgCompareSides.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every setExercises call; the x labels come from the provider's formatter, and the
     * first draw uses the grouped data for the current filter.
     */
    private void initChart() {

        LineChart chart = binding.cpgChart;
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);

        Description description = chart.getDescription();
        description.setText("");

        chart.setDrawBorders(false);

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();

        leftAxis.setEnabled(true);
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        // Fixes both axis minimums at zero instead of fitting them to the smallest value.
        xAxis.setAxisMinValue(0);
        leftAxis.setAxisMinValue(0);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(provider.getAxisValueFormatter());
        // Granularity 1 keeps x labels at whole-number index steps, even when zoomed in.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);

        Legend legend = chart.getLegend();
        legend.setPosition(Legend.LegendPosition.LEFT_OF_CHART);

        // A null entry makes the title show the date range of the whole list.
        updateReportTitle(null);

        refreshChart(provider.getLineData(filter));
    }

    /**
     * DISTRIBUTION gets a fixed 50% line; other types except PERCENTAGE get the provider's
     * population line when it is non-zero; otherwise no line is drawn. For example, MAX_VALUE with
     * a y-limit of 0 reaches the last branch. The legend's extra entry follows the same choice.
     */
    private void updateLimits() {
        // Clearing first stops repeated refreshes from stacking lines.
        binding.cpgChart.getAxisLeft().removeAllLimitLines();
        if (filter.chartDataType == ChartDataType.DISTRIBUTION) {
            LimitLine limit = new LimitLine(50f, "50%");
            limit.setLineColor(Color.RED);
            limit.setLineWidth(2f);
            limit.enableDashedLine(10, 10, 0);
            limit.setTextSize(9f);
            limit.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);

            binding.cpgChart.getAxisLeft().addLimitLine(limit);
            // The extra legend entry gives the dashed red line a label next to the data sets.
            binding.cpgChart.getLegend().setExtra(new int[]{Color.RED}, new String[]{"Distribution"});
            binding.cpgChart.notifyDataSetChanged();
        } else if (filter.chartDataType != ChartDataType.PERCENTAGE && provider.getYLimit() != 0f) {
            LimitLine limit = new LimitLine(provider.getYLimit(), "Population");
            limit.setLineColor(Color.RED);
            limit.setLineWidth(2f);
            limit.enableDashedLine(10, 10, 0);
            limit.setTextSize(9f);
            limit.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);

            binding.cpgChart.getAxisLeft().addLimitLine(limit);
            binding.cpgChart.getLegend().setExtra(new int[]{Color.RED}, new String[]{"Population"});
            binding.cpgChart.notifyDataSetChanged();
        } else {
            binding.cpgChart.getAxisLeft().removeAllLimitLines();
            binding.cpgChart.notifyDataSetChanged();
            binding.cpgChart.getLegend().setExtra(new ArrayList<>());
        }
    }

    /**
     * Resets grouping to GROUPED. The first button in each case is checked, and its type is
     * written to filter.chartDataType so that the first draw matches the selection.
     */
    private void setupChartDataFormatChoices() {
        chartDataGrouping = ChartDataGrouping.GROUPED;

        RadioRealButtonGroup rg = binding.cpgDataTypeRadioGroup;
        // setExercises runs again after a delete: the choices are built anew, not added twice.
        rg.removeAllViews();
        // Each button's tag holds its ChartDataType; choosing the current type again does nothing.
        rg.setOnPositionChangedListener((button, currentPosition, lastPosition) -> {
            ChartDataType newType = (ChartDataType) button.getTag();
            if (!newType.equals(filter.chartDataType)) {
                filter.chartDataType = newType;
                filterData();
            }
        });

        switch (exerciseTemplate.getExerciseType()) {
            case MAX_EVALUATION:
                filter.chartDataType = ChartDataType.MAX_VALUE;
                rg.addView(createRadioButton(ChartDataType.MAX_VALUE, true));
                rg.addView(createRadioButton(ChartDataType.PERCENTAGE, false));
                break;
            case STANDING_EVALUATION:
                filter.chartDataType = ChartDataType.DISTRIBUTION;
                rg.addView(createRadioButton(ChartDataType.DISTRIBUTION, true));
                rg.addView(createRadioButton(ChartDataType.LATERAL_AMPLITUDE, false));
                rg.addView(createRadioButton(ChartDataType.LONGITUDINAL_AMPLITUDE, false));
                break;
            case DYNAMIC_DISTRIBUTION_EVALUATION:
                filter.chartDataType = ChartDataType.DISTRIBUTION;
                rg.addView(createRadioButton(ChartDataType.DISTRIBUTION, true));
                break;
            case STATIC_DISTRIBUTION_EXERCISE:
                filter.chartDataType = ChartDataType.POINTS;
                rg.addView(createRadioButton(ChartDataType.POINTS, true));
                rg.addView(createRadioButton(ChartDataType.PERCENTAGE, false));
                rg.addView(createRadioButton(ChartDataType.TARGETS, false));
                break;
            case STABILITY:
                filter.chartDataType = ChartDataType.POINTS;
                rg.addView(createRadioButton(ChartDataType.POINTS, true));
                rg.addView(createRadioButton(ChartDataType.EFFICIENCY, false));
                break;
            // Any type not listed, METER included, offers maximum, average and percentage.
            default:
                filter.chartDataType = ChartDataType.MAX_VALUE;
                rg.addView(createRadioButton(ChartDataType.MAX_VALUE, true));
                rg.addView(createRadioButton(ChartDataType.AVG_VALUE, false));
                rg.addView(createRadioButton(ChartDataType.PERCENTAGE, false));
                break;
        }
    }

    /**
     * The tag links the button back to its type for the position listener; the width is 140 dp
     * converted to pixels and the height comes from a dimension resource.
     */
    private RadioRealButton createRadioButton(ChartDataType type, boolean selected) {
        RadioRealButton button = new RadioRealButton(context);
        button.setId(View.generateViewId());
        button.setText(context.getString(type.title));
        button.setTextColor(Color.WHITE);
        button.setTag(type);
        button.setChecked(selected);
        ViewGroup.LayoutParams layout = button.getLayoutParams();
        layout.height = (int) context.getResources().getDimension(R.dimen.reports_filter_dataTypeRadio_height);
        layout.width = (int) UiUtils.convertDpToPixel(140);
        button.setLayoutParams(layout);

        // Only the maximum, average and percentage types have icons; the others leave 0, so the
        // icon block is skipped.
        int drawable = 0;
        switch (type) {
            case MAX_VALUE:
                drawable = R.drawable.ic_flash_on_black_24dp;
                break;
            case AVG_VALUE:
                drawable = R.drawable.ic_vertical_align_center_black_24dp;
                break;
            case PERCENTAGE:
                drawable = R.drawable.ic_done_black_24dp;
                break;
        }

        if (drawable > 0) {
            button.setDrawableTint(Color.WHITE);
            button.setDrawable(drawable);
            button.setDrawableGravity(RadioRealButton.DrawableGravity.TOP);
            button.setDrawableSizeByDp(24, 24);
            button.getImageView().setVisibility(View.VISIBLE);
        }
        return button;
    }

    /**
     * Every redraw in this class goes through here; the limit lines are updated before the data is
     * set, and invalidate then repaints.
     */
    private void refreshChart(LineData data) {
        updateLimits();
        LineChart chart = binding.cpgChart;
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * DETAILED re-queries the detail data for exerciseEntry, the entry last tapped in
     * onValueSelected, or for the exercise given to displayDetailForExercise. Any other grouping
     * falls back to the grouped data.
     */
    public void filterData() {

        switch (chartDataGrouping) {
            case DETAILED:
                // With no tapped entry, the single exercise stored by displayDetailForExercise is
                // queried again.
                if (exerciseEntry == null) refreshChart(provider.getDetailLineData(filter, detailExercises));
                else refreshChart(provider.getDetailLineData(filter, exerciseEntry));
                break;
            case GROUPED:
            default:
                refreshChart(provider.getLineData(filter));
                break;
        }

    }

    /**
     * A print-friendly title starts with the data-type name. A null entry adds the list's date
     * range; otherwise the exercises behind the entry are described, and an entry with none leaves
     * only the prefix.
     */
    private void updateReportTitle(Entry entry) {

        String title = "";
        if (printFriendly) {
            title += context.getString(filter.chartDataType.title) + " ";
        }

        String exercisesTitle = "";
        if (entry == null) {
            exercisesTitle += formatExercisesRange();
        } else {
            List<Excercise> exercises = provider.getExercisesForEntry(entry);
            if (!exercises.isEmpty()) {
                exercisesTitle += formatExercisesTitle(exercises);
            }
        }
        title += exercisesTitle;
        binding.cpgReportTitle.setText(title);
    }

    /**
     * The list must be non-empty, and only the first start time is shown; three exercises, for
     * example, give "3 exercises on: " and that date. In print-friendly mode only the type's name
     * is returned.
     */
    private String formatExercisesTitle(List<Excercise> exercises) {

        if (printFriendly) {
            return context.getString(filter.chartDataType.title);
        }

        String single = sdf.format(exercises.get(0).getStartTime());
        if (exercises.size() == 1) {
            return "Exercise on: " + single;
        } else {
            return exercises.size() + " exercises on: " + single;
        }
    }

    /**
     * Uses the filter passed in, not the field, for the data-type name.
     */
    private String getFormattedTitle(Excercise excercise, Filter filter) {
        String single = sdf.format(excercise.getStartTime());
        return "Exercise on: " + single + " " + context.getString(filter.chartDataType.title);
    }

    /**
     * The first and last elements become the range bounds, so the list's order is read as time
     * order; one exercise gives a bare date and an empty list gives an empty string.
     */
    private String formatExercisesRange() {
        if (!exercises.isEmpty()) {
            if (exercises.size() == 1) {
                return formatDate(exercises.get(0).getStartTime());
            } else {

                Date start = exercises.get(0).getStartTime();
                Date end = exercises.get(exercises.size() - 1).getStartTime();
                return "From: " + formatDate(start) + " To: " + formatDate(end);
            }
        }
        return "";
    }

    /**
     * A null date and a formatting failure both give an empty string, so building the title goes
     * on; failures are logged.
     */
    private String formatDate(Date date) {
        if (date != null) {
            try {
                return sdf.format(date);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, "dateFormattingError:: ", ex);
                return "";
            }
        }
        return "";
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e.getData() instanceof AStatisticsData) {
            requestToPresent.onNext((AStatisticsData) e.getData());
        } else {
            // When the provider has details, the first tap switches to DETAILED for that entry;
            // taps while already detailed are ignored.
            if (provider.hasDetails()) {
                if (!ChartDataGrouping.DETAILED.equals(chartDataGrouping)) {
                    chartDataGrouping = ChartDataGrouping.DETAILED;
                    exerciseEntry = e;
                    updateReportTitle(e);
                    refreshChart(provider.getDetailLineData(filter, e));
                }
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Sets the type from outside, redraws and appends the type's name to the title currently
     * shown.
     */
    public void displaySpecificChartType(ChartDataType selectedType) {
        filter.chartDataType = selectedType;
        filterData();
        formatExercisesRange();
        binding.cpgReportTitle.setText(binding.cpgReportTitle.getText() + " " + context.getString(selectedType.title));
    }

    /**
     * Shows the title without the data-type suffix.
     */
    public void displayDetailForExercise(Excercise excercise, Filter filter) {
        displayDetailForExercise(excercise, filter, false);
    }

    public void displayDetailForExercise(Excercise excercise, Filter filter, boolean withFilter) {
        // While already detailed, the call returns at once, so neither the filter nor the title is
        // replaced.
        if (chartDataGrouping.equals(ChartDataGrouping.DETAILED)) {
            return;
        }

        // The caller's filter now serves every later query, radio and toggle changes included.
        this.filter = filter;
        chartDataGrouping = ChartDataGrouping.DETAILED;
        if (withFilter) {
            binding.cpgReportTitle.setText(getFormattedTitle(excercise, filter));
        } else {
            binding.cpgReportTitle.setText(formatExercisesTitle(Collections.singletonList(excercise)));
        }
        // Kept so that filterData can query this one exercise again.
        detailExercises = Collections.singletonList(excercise);
        refreshChart(provider.getDetailLineData(filter, detailExercises));
    }

    /**
     * Read by setExercises and the title builders.
     */
    public void setPrintFriendly(boolean printFriendly) {
        this.printFriendly = printFriendly;
    }
}
