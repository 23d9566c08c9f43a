// Stand-in for com.github.mikephil.charting.components.LimitLine (MPAndroidChart 3.0.x, not
// served): a labelled line at one value of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine {

    public enum LimitLabelPosition {
        LEFT_BOTTOM, RIGHT_TOP
    }

    private final float limit;
    private final String label;
    private int lineColor = Color.rgb(237, 91, 91);
    private float lineWidth = 2f;
    private float textSize = 10f;
    private DashPathEffect dashPathEffect;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        // Clamped as in the library, but not converted from dp to pixels.
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Unlike the library, there is no 6 to 24 clamp and no dp conversion.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(LimitLabelPosition pos) {
        labelPosition = pos;
    }
}
