/*
 * Slidr slider subclass that adds data-binding adapters, so layouts can set progress, bounds,
 * listener and enabled state through app:slidr_* attributes. Each static adapter passes the bound
 * value unchanged to the matching setter on the view. The three constructors delegate straight to
 * the parent.
 */
package com.peltenia.kforce.views.components;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.github.florent37.androidslidr.Slidr;

public class Slider extends Slidr {
    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Slider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindingAdapter("app:slidr_progress")
    public static void setCurrentValue(Slider view, float value) {
        view.setCurrentValue(value);
    }

    @BindingAdapter("app:slidr_min")
    public static void setMin(Slider view, float value) {
        view.setMin(value);
    }

    @BindingAdapter("app:slidr_max")
    public static void setMax(Slider view, float value) {
        view.setMax(value);
    }

    /**
     * Listener here is the listener type inherited from Slidr, so binding expressions must supply
     * that type.
     */
    @BindingAdapter("app:slidr_listener")
    public static void setListener(Slider view, Listener listener) {
        view.setListener(listener);
    }

    @BindingAdapter("app:slidr_enabled")
    public static void setEnabled(Slider view, boolean value) {
        view.setEnabled(value);
    }
}
