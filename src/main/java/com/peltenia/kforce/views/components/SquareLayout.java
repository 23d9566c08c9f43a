/*
 * LinearLayoutCompat that always reports a square measured size.
 */
package com.peltenia.kforce.views.components;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

public class SquareLayout extends LinearLayoutCompat {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both sides lets the children lay out inside a square box
        // before the final size is set.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        // Make sure that the view will be a square
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // For example, width 400 and height 300 give 300 by 300. A height size of 0 is ignored, so
        // width 400 stays 400 by 400.
        if (width > height && height != 0)
            width = height;

        setMeasuredDimension(width, width);
    }
}
