/*
 * CircleProgressView subclass whose static binding adapters map app: attributes to the view's
 * setters, so layouts can bind unit, block count, maximum, text and value. The adapters take the
 * base CircleProgressView type, so they apply to any such view; the two-argument constructor lets
 * the class be inflated from XML.
 */
package com.peltenia.kforce.views.components;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import at.grabner.circleprogress.CircleProgressView;

public class PelteniaCircleProgressView extends CircleProgressView{
    public PelteniaCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindingAdapter("app:circleProgressView_unit")
    public static void setUnit(CircleProgressView pCircleProgressView, String pNewUnit){
        pCircleProgressView.setUnit(pNewUnit);
    }

    @BindingAdapter("app:circleProgressView_blockCount")
    public static void setBlockCount(CircleProgressView pCircleProgressView, int pBlockCount){
        pCircleProgressView.setBlockCount(pBlockCount);
    }

    @BindingAdapter("app:circleProgressView_maxValue")
    public static void setMaxValue(CircleProgressView pCircleProgressView, int pMaxValue){
        pCircleProgressView.setMaxValue(pMaxValue);
    }

    @BindingAdapter("app:circleProgressView_text")
    public static void setText(CircleProgressView pCircleProgressView, String pText){
        pCircleProgressView.setText(pText);
    }

    @BindingAdapter("app:circleProgressView_value")
    public static void setValue(CircleProgressView pCircleProgressView, int pValue){
        // Every bound value change calls setValue on the view.
        pCircleProgressView.setValue(pValue);
    }
}
