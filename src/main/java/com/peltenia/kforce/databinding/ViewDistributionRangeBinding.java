/*
 * Holds direct references to the views of a distribution range layout under a relative layout
 * root: a slider, a label row with left and right labels, and left and right distribution
 * containers. It declares no variables and binds no data, so setVariable stores nothing and
 * executeBindings only clears the dirty flag that invalidateAll sets. Callers drive the views
 * themselves through the public fields. Instances come from the inflate overloads or from bind,
 * which checks the root's layout tag first.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;

import io.apptik.widget.MultiSlider;

public class ViewDistributionRangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these slots run from 1 to 6 and the constructor passes an array size of 7.
        sViewsWithIds.put(R.id.vdr_slider, 1);
        sViewsWithIds.put(R.id.vdr_labels, 2);
        sViewsWithIds.put(R.id.vdr_left_label, 3);
        sViewsWithIds.put(R.id.vdr_right_label, 4);
        sViewsWithIds.put(R.id.vdr_left_distributions, 5);
        sViewsWithIds.put(R.id.vdr_right_distributions, 6);
    }

    // views
    @NonNull
    public final LinearLayout vdrLabels;
    @NonNull
    public final LinearLayout vdrLeftDistributions;
    @NonNull
    public final AppCompatTextView vdrLeftLabel;
    @NonNull
    public final LinearLayout vdrRightDistributions;
    @NonNull
    public final AppCompatTextView vdrRightLabel;
    @NonNull
    public final MultiSlider vdrSlider;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The single bit 0x1 means rebind everything. The starting -1 is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewDistributionRangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The non-root views are located by id through sViewsWithIds, so only the root's tag is
        // cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vdrLabels = (LinearLayout) bindings[2];
        this.vdrLeftDistributions = (LinearLayout) bindings[5];
        this.vdrLeftLabel = (AppCompatTextView) bindings[3];
        this.vdrRightDistributions = (LinearLayout) bindings[6];
        this.vdrRightLabel = (AppCompatTextView) bindings[4];
        this.vdrSlider = (MultiSlider) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables this is the only flag, so hasPendingBindings reports true from
            // here until the next executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; nothing is read from or written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewDistributionRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload lets the caller supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDistributionRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewDistributionRangeBinding) DataBindingUtil.<ViewDistributionRangeBinding>inflate(inflater, R.layout.view_distribution_range, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewDistributionRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDistributionRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches to nothing, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.view_distribution_range, null, false), bindingComponent);
    }

    @NonNull
    public static ViewDistributionRangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDistributionRangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different root tag and is rejected here
        // with a RuntimeException.
        if (!"layout/view_distribution_range_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDistributionRangeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
