// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart 3.0.x, not
// served): the point a tap selected, handed to the selection listener; the app reads none of it.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
