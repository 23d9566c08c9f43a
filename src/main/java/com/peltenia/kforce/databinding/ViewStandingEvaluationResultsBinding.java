/*
 * Holds direct references to the views of the standing-evaluation results layout so callers can
 * fill them without looking up views by id. The static inflate overloads either hand the work to
 * DataBindingUtil or inflate the layout with no parent and pass the result to bind. bind checks
 * the root's tag before running the constructor. The constructor uses mapBindings with a table of
 * view ids to slot indices, casts each slot into a public field, clears the root's tag and marks
 * the binding dirty. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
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
import android.widget.LinearLayout;

import com.peltenia.kforce.R;

public class ViewStandingEvaluationResultsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a layout view id with its slot in the array returned by mapBindings.
        // Slot 0 is the root, so indices start at 1. The highest index is 33, which is why the
        // constructor asks for 34 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metric1_row, 1);
        sViewsWithIds.put(R.id.metric1_label, 2);
        sViewsWithIds.put(R.id.metric1_value, 3);
        sViewsWithIds.put(R.id.metric2_row, 4);
        sViewsWithIds.put(R.id.metric2_label, 5);
        sViewsWithIds.put(R.id.metric2_value, 6);
        sViewsWithIds.put(R.id.vser_standard_deviation_label, 7);
        sViewsWithIds.put(R.id.lateral_standard_deviation_label, 8);
        sViewsWithIds.put(R.id.lateral_standard_deviation_value, 9);
        sViewsWithIds.put(R.id.longitudinal_standard_deviation_label, 10);
        sViewsWithIds.put(R.id.longitudinal_standard_deviation_value, 11);
        sViewsWithIds.put(R.id.vser_range_title, 12);
        sViewsWithIds.put(R.id.vser_range_lateral_title, 13);
        sViewsWithIds.put(R.id.vser_range_lateral_value, 14);
        sViewsWithIds.put(R.id.vser_range_longitudinal_title, 15);
        sViewsWithIds.put(R.id.vser_range_longitudinal_value, 16);
        sViewsWithIds.put(R.id.vser_mean, 17);
        sViewsWithIds.put(R.id.vser_mean_title, 18);
        sViewsWithIds.put(R.id.vser_mean_lateral_title, 19);
        sViewsWithIds.put(R.id.vser_mean_lateral_value, 20);
        sViewsWithIds.put(R.id.vser_mean_longitudinal_title, 21);
        sViewsWithIds.put(R.id.vser_mean_longitudinal_value, 22);
        sViewsWithIds.put(R.id.vser_footprint_title, 23);
        sViewsWithIds.put(R.id.vser_surface, 24);
        sViewsWithIds.put(R.id.vser_area_covered_title, 25);
        sViewsWithIds.put(R.id.vser_area_covered_value, 26);
        sViewsWithIds.put(R.id.vser_area_covered_norm_value, 27);
        sViewsWithIds.put(R.id.vser_total_cop_displacement, 28);
        sViewsWithIds.put(R.id.vser_displacement_total_title, 29);
        sViewsWithIds.put(R.id.vser_displacement_total_value, 30);
        sViewsWithIds.put(R.id.vser_average_velocity, 31);
        sViewsWithIds.put(R.id.vser_average_velocity_title, 32);
        sViewsWithIds.put(R.id.vser_average_velocity_value, 33);
    }
    // views
    @NonNull
    public final AppCompatTextView lateralStandardDeviationLabel;
    @NonNull
    public final AppCompatTextView lateralStandardDeviationValue;
    @NonNull
    public final AppCompatTextView longitudinalStandardDeviationLabel;
    @NonNull
    public final AppCompatTextView longitudinalStandardDeviationValue;
    @NonNull
    public final AppCompatTextView metric1Label;
    @NonNull
    public final AppCompatTextView metric1Value;
    @NonNull
    public final AppCompatTextView metric2Label;
    @NonNull
    public final AppCompatTextView metric2Value;
    @NonNull
    public final AppCompatTextView vserAreaCoveredNormValue;
    @NonNull
    public final AppCompatTextView vserAreaCoveredTitle;
    @NonNull
    public final AppCompatTextView vserAreaCoveredValue;
    @NonNull
    public final AppCompatTextView vserAverageVelocityTitle;
    @NonNull
    public final AppCompatTextView vserAverageVelocityValue;
    @NonNull
    public final AppCompatTextView vserDisplacementTotalTitle;
    @NonNull
    public final AppCompatTextView vserDisplacementTotalValue;
    @NonNull
    public final AppCompatTextView vserFootprintTitle;
    @NonNull
    public final AppCompatTextView vserMeanLateralTitle;
    @NonNull
    public final AppCompatTextView vserMeanLateralValue;
    @NonNull
    public final AppCompatTextView vserMeanLongitudinalTitle;
    @NonNull
    public final AppCompatTextView vserMeanLongitudinalValue;
    @NonNull
    public final AppCompatTextView vserMeanTitle;
    @NonNull
    public final AppCompatTextView vserRangeLateralTitle;
    @NonNull
    public final AppCompatTextView vserRangeLateralValue;
    @NonNull
    public final AppCompatTextView vserRangeLongitudinalTitle;
    @NonNull
    public final AppCompatTextView vserRangeLongitudinalValue;
    @NonNull
    public final AppCompatTextView vserRangeTitle;
    @NonNull
    public final AppCompatTextView vserStandardDeviationLabel;
    @NonNull
    public final LinearLayoutCompat metric1Row;
    @NonNull
    public final LinearLayoutCompat metric2Row;
    @NonNull
    public final LinearLayout vserAverageVelocity;
    @NonNull
    public final LinearLayout vserMean;
    @NonNull
    public final LinearLayout vserSurface;
    @NonNull
    public final LinearLayout vserTotalCopDisplacement;
    @NonNull
    private final LinearLayoutCompat boundView0;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor finishes.
     * invalidateAll then replaces this with flag 0 (0x1).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ViewStandingEvaluationResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields, so no field listener is ever registered
        // and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 34 is the root plus the 33 ids in sViewsWithIds. sIncludes is null because this layout
        // pulls in no other layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        // Each cast relies on the index in sViewsWithIds. For example, slot 8 is
        // lateral_standard_deviation_label. If the table and these indices drift apart, or a
        // view's type changes in the layout, construction fails with a ClassCastException.
        this.lateralStandardDeviationLabel = (AppCompatTextView) bindings[8];
        this.lateralStandardDeviationValue = (AppCompatTextView) bindings[9];
        this.longitudinalStandardDeviationLabel = (AppCompatTextView) bindings[10];
        this.longitudinalStandardDeviationValue = (AppCompatTextView) bindings[11];
        this.metric1Label = (AppCompatTextView) bindings[2];
        this.metric1Row = (LinearLayoutCompat) bindings[1];
        this.metric1Value = (AppCompatTextView) bindings[3];
        this.metric2Label = (AppCompatTextView) bindings[5];
        this.metric2Row = (LinearLayoutCompat) bindings[4];
        this.metric2Value = (AppCompatTextView) bindings[6];
        this.vserAreaCoveredNormValue = (AppCompatTextView) bindings[27];
        this.vserAreaCoveredTitle = (AppCompatTextView) bindings[25];
        this.vserAreaCoveredValue = (AppCompatTextView) bindings[26];
        this.vserAverageVelocity = (LinearLayout) bindings[31];
        this.vserAverageVelocityTitle = (AppCompatTextView) bindings[32];
        this.vserAverageVelocityValue = (AppCompatTextView) bindings[33];
        this.vserDisplacementTotalTitle = (AppCompatTextView) bindings[29];
        this.vserDisplacementTotalValue = (AppCompatTextView) bindings[30];
        this.vserFootprintTitle = (AppCompatTextView) bindings[23];
        this.vserMean = (LinearLayout) bindings[17];
        this.vserMeanLateralTitle = (AppCompatTextView) bindings[19];
        this.vserMeanLateralValue = (AppCompatTextView) bindings[20];
        this.vserMeanLongitudinalTitle = (AppCompatTextView) bindings[21];
        this.vserMeanLongitudinalValue = (AppCompatTextView) bindings[22];
        this.vserMeanTitle = (AppCompatTextView) bindings[18];
        this.vserRangeLateralTitle = (AppCompatTextView) bindings[13];
        this.vserRangeLateralValue = (AppCompatTextView) bindings[14];
        this.vserRangeLongitudinalTitle = (AppCompatTextView) bindings[15];
        this.vserRangeLongitudinalValue = (AppCompatTextView) bindings[16];
        this.vserRangeTitle = (AppCompatTextView) bindings[12];
        this.vserStandardDeviationLabel = (AppCompatTextView) bindings[7];
        this.vserSurface = (LinearLayout) bindings[24];
        this.vserTotalCopDisplacement = (LinearLayout) bindings[28];
        // The root always sits in slot 0. Its tag held the layout marker that bind checks, and it
        // is cleared once mapping is done.
        boundView0 = (LinearLayoutCompat) bindings[0];
        boundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0 is the only flag this layout has. This
                // replaces the all-ones start value with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means an invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in this layout, the argument is dropped and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so false is returned and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound variables, so only the dirty flags are cleared
        long dirtyFlags = 0;
        // The read and the reset happen under one lock. A concurrent invalidateAll therefore lands
        // either before the snapshot or after the reset, where it stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewStandingEvaluationResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller does not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStandingEvaluationResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true. It returns the binding, which is cast to this class.
        return (ViewStandingEvaluationResultsBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_standing_evaluation_results, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewStandingEvaluationResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStandingEvaluationResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.view_standing_evaluation_results, null, false), bindingComponent);
    }

    @NonNull
    public static ViewStandingEvaluationResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStandingEvaluationResultsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag. Any other view fails here with the tag it
        // actually found. So does a root whose tag was already set to null by an earlier
        // construction.
        if (!"layout/view_standing_evaluation_results_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStandingEvaluationResultsBinding(bindingComponent, view);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
