/*
 * Gives typed access to the views of the component_distribution layout: a label container holding
 * left and right text views, and a Slidr bar, all inside a root RelativeLayout. No variables or
 * observable fields are declared, so the dirty-flag cycle still runs but executeBindings writes
 * nothing to any view. Callers use the public view fields directly. Each inflate overload ends in
 * the constructor through DataBindingUtil or bind, and bind first checks the root tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class ComponentDistributionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are taken by id-mapped views and slot 0 is the root, which makes five slots
        // in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cd_labelContainer, 1);
        sViewsWithIds.put(R.id.cd_distribution_left, 2);
        sViewsWithIds.put(R.id.cd_distribution_right, 3);
        sViewsWithIds.put(R.id.cd_distribution_bar, 4);
    }
    // views
    @NonNull
    public final com.github.florent37.androidslidr.Slidr cdDistributionBar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cdDistributionLeft;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cdDistributionRight;
    @NonNull
    public final android.widget.LinearLayout cdLabelContainer;
    /**
     * The initial -1 marks every bit as pending until invalidateAll narrows it to 0x1 and the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ComponentDistributionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 matches the five slots, indexes 0 to 4, that are filled below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cdDistributionBar = (com.github.florent37.androidslidr.Slidr) bindings[4];
        this.cdDistributionLeft = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.cdDistributionRight = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.cdLabelContainer = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the four id-mapped views keep whatever tags they had.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in the mapping at the end of the class. It only causes
                // hasPendingBindings to report true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because this binding has no variable
        // fields to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole effect of a rebind here: afterwards
            // hasPendingBindings returns false and no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ComponentDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ComponentDistributionBinding)android.databinding.DataBindingUtil.<ComponentDistributionBinding>inflate(inflater, com.peltenia.kforce.R.layout.component_distribution, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ComponentDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.component_distribution, null, false), bindingComponent);
    }
    @NonNull
    public static ComponentDistributionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDistributionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/component_distribution_0. A mismatch or a null tag
        // throws a RuntimeException that includes the tag it found.
        if (!"layout/component_distribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentDistributionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
