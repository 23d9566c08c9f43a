// Stand-in for com.github.mikephil.charting.listener.ChartTouchListener (MPAndroidChart 3.0.x,
// not served): only its gesture enum.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, SINGLE_TAP
    }
}
