/*
 * Binds the progress-color attribute of a CircleProgressBar: the value is resolved through UiUtils
 * with the bar's context and set as both start and end color, giving one flat color.
 */
package com.peltenia.kforce.views.binding;

import android.databinding.BindingAdapter;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.peltenia.kforce.utils.UiUtils;

public class CircleProgressBarBindings {
    @BindingAdapter("app:CircleProgressBar_progressColor")
    public static void setFont(CircleProgressBar progressBar, int color) {
        int colorId = UiUtils.resolveColor(color, progressBar.getContext());
        progressBar.setProgressStartColor(colorId);
        progressBar.setProgressEndColor(colorId);
    }
}
