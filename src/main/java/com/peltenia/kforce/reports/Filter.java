package com.peltenia.kforce.reports;

/**
 * What a progress chart shows: the data type, and for meter exercises the left/right deficit or
 * the antagonist lines.
 */
public class Filter {

    public ChartDataType chartDataType;
    public boolean showDeficit;
    public boolean displayAntagonist;

    public Filter() {
    }

    public Filter(ChartDataType chartDataType) {
        this.chartDataType = chartDataType;
    }
}
