/*
 * Wraps the view_chart layout, a frame root holding one LineChart from the MPAndroidChart library,
 * exposed as meterChart. There are no variables. The constructor's invalidateAll leaves the dirty
 * flag at 1, and executeBindings only clears it, so this binding never writes to the chart. Static
 * inflate and bind overloads create instances, and bind rejects a root whose tag is not this
 * layout's tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.peltenia.kforce.R;

/**
 * Binds the view_chart layout: one line chart, filled by the charts adapter. It keeps no variables.
 */
public class ViewChartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The chart's id goes to slot 1; the root stays in slot 0.
        sViewsWithIds.put(R.id.meter_chart, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final LineChart meterChart;
    private long mDirtyFlags;

    public ViewChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set at first; the invalidateAll call below replaces this with 1.
        this.mDirtyFlags = -1L;
        // Two slots, one for the root and one for the chart.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the chart is found by its id.
        this.mboundView0.setTag(null);
        this.meterChart = (LineChart) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        // The pass only zeroes the flag under the lock, after which hasPendingBindings returns
        // false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @NonNull
    public static ViewChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The container supplies layout params, and the view is added to it only when attachToRoot
        // is true.
        return (ViewChartBinding) DataBindingUtil.<ViewChartBinding>inflate(inflater, R.layout.view_chart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.view_chart, null, false), bindingComponent);
    }

    @NonNull
    public static ViewChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view comes from another layout.
        if (!"layout/view_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewChartBinding(bindingComponent, view);
        }
    }
}
