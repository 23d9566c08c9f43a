/*
 * Gives typed access to the views of the progress graph layout: a title, a filter row, a radio
 * button group, two switches and a line chart, all under a root linear layout. The static table
 * maps six view ids to slots 1 to 6 of the array that mapBindings fills, and slot 0 holds the
 * root. The constructor casts each slot to its declared type, clears the root's marker tag,
 * registers the binding on the view and marks one dirty bit. The binding holds no variables, and
 * executeBindings only clears that bit. Creation goes through the inflate overloads or bind, which
 * demands this layout's marker tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.peltenia.kforce.R;

public class ComponentProgressGraphBinding extends ViewDataBinding {
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includes;
        @Nullable
        private static final SparseIntArray viewsWithIds;
        private long dirtyFlags;

    static {
            includes = null;
            viewsWithIds = new SparseIntArray();
            // Slot numbers here must match the indexes cast in the constructor; for example,
            // cpg_chart maps to 6, which becomes cpgChart.
            viewsWithIds.put(R.id.cpg_report_title, 1);
            viewsWithIds.put(R.id.cpg_filtering, 2);
            viewsWithIds.put(R.id.cpg_data_type_radio_group, 3);
            viewsWithIds.put(R.id.cpg_compare_sides, 4);
            viewsWithIds.put(R.id.cpg_compare_to_antagonist, 5);
            viewsWithIds.put(R.id.cpg_chart, 6);
    }

    @NonNull
    public final LineChart cpgChart;

    @NonNull
    public final SwitchCompat cpgCompareSides;

    @NonNull
    public final SwitchCompat cpgCompareToAntagonist;

    @NonNull
    public final RadioRealButtonGroup cpgDataTypeRadioGroup;

    @NonNull
    public final LinearLayoutCompat cpgDetails;

    @NonNull
    public final FlexboxLayout cpgFiltering;

    @NonNull
    public final AppCompatTextView cpgReportTitle;

    public ComponentProgressGraphBinding(@NonNull DataBindingComponent component, @NonNull View view) {
            super(component, view, 0);
            dirtyFlags = -1;
            // Seven slots: the root at 0 plus the six mapped ids at 1 to 6.
            Object[] bindings = mapBindings(component, view, 7, includes, viewsWithIds);
            // Each cast takes the slot assigned in viewsWithIds; if the layout had another view
            // type under that id, ClassCastException would be thrown here.
            cpgChart = (LineChart) bindings[6];
            cpgCompareSides = (SwitchCompat) bindings[4];
            cpgCompareToAntagonist = (SwitchCompat) bindings[5];
            cpgDataTypeRadioGroup = (RadioRealButtonGroup) bindings[3];
            cpgDetails = (LinearLayoutCompat) bindings[0];
            // Clearing the marker on the root means bind() rejects this view if it is passed in
            // again.
            cpgDetails.setTag(null);
            cpgFiltering = (FlexboxLayout) bindings[2];
            cpgReportTitle = (AppCompatTextView) bindings[1];
            setRootTag(view);
            invalidateAll();
    }

    public void invalidateAll() {
            synchronized (this) {
                // The -1 from the constructor is replaced by bit 1, and requestRebind then has the
                // library schedule executeBindings.
                dirtyFlags = 1L;
            }
            requestRebind();
    }

    public boolean hasPendingBindings() {
            synchronized (this) {
                // True until executeBindings has zeroed the mask, for example right after
                // construction.
                return dirtyFlags != 0;
            }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for every id while keeping nothing.
            return true;
    }

    protected void executeBindings() {
            synchronized (this) {
                long _dirtyFlags = dirtyFlags;
                // Resetting the mask under the lock is all this does, which makes
                // hasPendingBindings return false.
                dirtyFlags = 0;
            }
    }

    @NonNull
    public static ComponentProgressGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentProgressGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ComponentProgressGraphBinding) DataBindingUtil.inflate(inflater, R.layout.component_progress_graph, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentProgressGraphBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentProgressGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // The root is inflated without a parent, so its layout parameters are not resolved
            // against any container before bind checks its tag.
            return bind(inflater.inflate(R.layout.component_progress_graph, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentProgressGraphBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentProgressGraphBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Only a root carrying this layout's marker is accepted; a null or different tag
            // throws, and the message shows the found tag.
            if ("layout/component_progress_graph_0".equals(view.getTag())) {
                return new ComponentProgressGraphBinding(bindingComponent, view);
            }
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

        /**
         * The super constructor was given zero observed fields, so there is never a field change
         * to act on.
         */
        @Override // android.databinding.ViewDataBinding
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }
}
