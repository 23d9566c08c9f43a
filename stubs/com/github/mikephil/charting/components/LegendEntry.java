// Stand-in for com.github.mikephil.charting.components.LegendEntry (MPAndroidChart 3.0.x, not
// served): one extra legend item.
package com.github.mikephil.charting.components;

public class LegendEntry {

    public String label;
    public int formColor;

    public LegendEntry() {
    }
}
