/*
 * Lists the kinds of value a progress chart can plot, each paired with the string resource of the
 * name shown for it.
 */
package com.peltenia.kforce.reports;

import android.support.annotation.StringRes;

import com.peltenia.kforce.R;

public enum ChartDataType {

    MAX_VALUE(R.string.report_chartDataType_max),
    AVG_VALUE(R.string.report_chartDataType_average),
    PERCENTAGE(R.string.report_chartDataType_successPercentage),
    DISTRIBUTION(R.string.report_chartDataType_distribution),
    LATERAL_AMPLITUDE(R.string.report_chartDataType_lateralAmplitude),
    LONGITUDINAL_AMPLITUDE(R.string.report_chartDataType_longitudinalAmplitude),
    POINTS(R.string.report_chartDataType_points),
    EFFICIENCY(R.string.report_chartDataType_efficiency),
    TARGETS(R.string.report_chartDataType_targets);

    /**
     * This is a resource id, not text, so a Context is needed to turn it into the displayed name.
     */
    @StringRes
    public final int title;

    ChartDataType(int title) {
        this.title = title;
    }
}
