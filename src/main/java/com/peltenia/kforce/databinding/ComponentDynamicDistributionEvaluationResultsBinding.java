/*
 * Wraps the inflated results layout and keeps a direct reference to each view: a title, a results
 * column of label and value text pairs, and a line chart, so callers can fill them without
 * lookups. The static id table gives each view a slot, and the constructor has mapBindings walk
 * the view tree once to fill a 16-slot array whose slot 0 is the root. No variables or observables
 * are bound, so a binding pass only clears the dirty state. Instances come from the inflate or
 * bind factories, and bind accepts only a view whose tag names this layout.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.peltenia.kforce.R;

public class ComponentDynamicDistributionEvaluationResultsBinding extends ViewDataBinding {

    /**
     * No included layouts; null is handed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to slot index in the bindings array; slot 0 is kept for the root, so indices
     * run 1 to 15 and the array needs 16 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatTextView cdderBigLoadsLabel;
    @NonNull
    public final AppCompatTextView cdderBigLoadsValue;
    @NonNull
    public final AppCompatTextView cdderMeanLeftLabel;
    @NonNull
    public final AppCompatTextView cdderMeanLeftValue;
    @NonNull
    public final AppCompatTextView cdderMeanRightLabel;
    @NonNull
    public final AppCompatTextView cdderMeanRightValue;
    @NonNull
    public final AppCompatTextView cdderNormalLoadsLabel;
    @NonNull
    public final AppCompatTextView cdderNormalLoadsValue;
    @NonNull
    public final LineChart cdderRealtimeForcesGraph;
    @NonNull
    public final LinearLayoutCompat cdderResults;
    @NonNull
    public final AppCompatTextView cdderSmallLoadsLabel;
    @NonNull
    public final AppCompatTextView cdderSmallLoadsValue;
    @NonNull
    public final AppCompatTextView cdderSquatsRateLabel;
    @NonNull
    public final AppCompatTextView cdderSquatsRateValue;
    @NonNull
    public final AppCompatTextView cdderTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the object reads as dirty until the constructor's
     * invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cdder_title, 1);
        sViewsWithIds.put(R.id.cdder_results, 2);
        sViewsWithIds.put(R.id.cdder_squats_rate_label, 3);
        sViewsWithIds.put(R.id.cdder_squats_rate_value, 4);
        sViewsWithIds.put(R.id.cdder_mean_left_label, 5);
        sViewsWithIds.put(R.id.cdder_mean_left_value, 6);
        sViewsWithIds.put(R.id.cdder_mean_right_label, 7);
        sViewsWithIds.put(R.id.cdder_mean_right_value, 8);
        sViewsWithIds.put(R.id.cdder_small_loads_label, 9);
        sViewsWithIds.put(R.id.cdder_small_loads_value, 10);
        sViewsWithIds.put(R.id.cdder_normal_loads_label, 11);
        sViewsWithIds.put(R.id.cdder_normal_loads_value, 12);
        sViewsWithIds.put(R.id.cdder_big_loads_label, 13);
        sViewsWithIds.put(R.id.cdder_big_loads_value, 14);
        sViewsWithIds.put(R.id.cdder_realtime_forces_graph, 15);
    }

    public ComponentDynamicDistributionEvaluationResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks root once and puts each view whose id is in sViewsWithIds into its slot; 16 is one
        // more than the highest index, 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cdderBigLoadsLabel = (AppCompatTextView) bindings[13];
        this.cdderBigLoadsValue = (AppCompatTextView) bindings[14];
        this.cdderMeanLeftLabel = (AppCompatTextView) bindings[5];
        this.cdderMeanLeftValue = (AppCompatTextView) bindings[6];
        this.cdderMeanRightLabel = (AppCompatTextView) bindings[7];
        this.cdderMeanRightValue = (AppCompatTextView) bindings[8];
        this.cdderNormalLoadsLabel = (AppCompatTextView) bindings[11];
        this.cdderNormalLoadsValue = (AppCompatTextView) bindings[12];
        this.cdderRealtimeForcesGraph = (LineChart) bindings[15];
        this.cdderResults = (LinearLayoutCompat) bindings[2];
        this.cdderSmallLoadsLabel = (AppCompatTextView) bindings[9];
        this.cdderSmallLoadsValue = (AppCompatTextView) bindings[10];
        this.cdderSquatsRateLabel = (AppCompatTextView) bindings[3];
        this.cdderSquatsRateValue = (AppCompatTextView) bindings[4];
        this.cdderTitle = (AppCompatTextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched on the root; setRootTag then attaches this
        // binding to the view so it can be found again from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses; any nonzero value makes hasPendingBindings
            // return true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were reserved (super was given 0), so no field change ever reaches a
        // rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set, and stores nothing.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock; with no bound values there is nothing
            // else to apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ComponentDynamicDistributionEvaluationResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentDynamicDistributionEvaluationResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one step; with attachToRoot false, root only
        // supplies layout parameters.
        return (ComponentDynamicDistributionEvaluationResultsBinding) DataBindingUtil.inflate(inflater, R.layout.component_dynamic_distribution_evaluation_results, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentDynamicDistributionEvaluationResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentDynamicDistributionEvaluationResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view gets no layout parameters from a container, then
        // binds through the tag check below.
        return bind(inflater.inflate(R.layout.component_dynamic_distribution_evaluation_results, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentDynamicDistributionEvaluationResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentDynamicDistributionEvaluationResultsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from this layout carries the tag compared here and gets a new binding;
        // any other tag, including null, falls through to the exception.
        if ("layout/component_dynamic_distribution_evaluation_results_0".equals(view.getTag())) {
            return new ComponentDynamicDistributionEvaluationResultsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
