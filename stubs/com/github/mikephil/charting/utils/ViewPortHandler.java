// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart 3.0.x, not
// served): the area of the chart the data is drawn in; value formatters receive it.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
