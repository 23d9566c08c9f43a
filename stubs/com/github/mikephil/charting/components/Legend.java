// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 3.0.x, not served):
// where the legend goes and the extra items it shows after the data sets.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend {

    public enum LegendPosition {
        BELOW_CHART_LEFT, LEFT_OF_CHART
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private List<LegendEntry> extraEntries = new ArrayList<>();

    public LegendPosition getPosition() {
        return position;
    }

    public void setPosition(LegendPosition newValue) {
        position = newValue;
    }

    public List<LegendEntry> getExtraEntries() {
        return extraEntries;
    }

    /**
     * Keeps the caller's list itself, where the library copies the entries into an array.
     */
    public void setExtra(List<LegendEntry> entries) {
        extraEntries = entries;
    }

    public void setExtra(int[] colors, String[] labels) {
        List<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; i < Math.min(colors.length, labels.length); i++) {
            LegendEntry entry = new LegendEntry();
            entry.formColor = colors[i];
            entry.label = labels[i];
            entries.add(entry);
        }
        extraEntries = entries;
    }
}
