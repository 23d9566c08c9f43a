/*
 * Binds a row with a left and a right text view, each with its own nullable text and colour. Each
 * of the four setters sets one dirty bit (0x1 right colour, 0x2 right text, 0x4 left colour, 0x8
 * left text), notifies its property id and requests a rebind. invalidateAll sets 0x10.
 * executeBindings tests each view property against its own bit combined with 0x10, so one pass
 * touches only what changed.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;

public class DatatableCellTwovaluesBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final AppCompatTextView dclrLeft;
    @NonNull
    public final AppCompatTextView dclrRight;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private Integer mColorRight;
    @Nullable
    private CharSequence mValueRight;
    @Nullable
    private Integer mColorLeft;
    @Nullable
    private CharSequence mValueLeft;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs mid-pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelColorRight = mColorRight;
        java.lang.CharSequence viewModelValueRight = mValueRight;
        java.lang.Integer viewModelColorLeft = mColorLeft;
        java.lang.CharSequence viewModelValueLeft = mValueLeft;

        int androidxDatabindingViewDataBindingSafeUnboxViewModelColorRight = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelColorLeft = 0;

        // A null colour unboxes to 0, so setColorRight(null) applies colour value 0 and does not
        // keep the previous colour.
        if ((dirtyFlags & 0x11L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxViewModelColorRight = ViewDataBinding.safeUnbox(viewModelColorRight);
        }
        // The left colour follows the same rule under mask 0x14.
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxViewModelColorLeft = ViewDataBinding.safeUnbox(viewModelColorLeft);
        }
        // Example: setValueLeft("a") and then setColorRight(5) give flags 0x9; masks 0x18 and 0x11
        // match, so the left text and right colour are written, while 0x14 and 0x12 give zero and
        // skip the left colour and right text.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.dclrLeft, viewModelValueLeft);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.dclrLeft.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelColorLeft);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.dclrRight, viewModelValueRight);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.dclrRight.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelColorRight);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;
    public DatatableCellTwovaluesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields are tracked.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 2 is the left view and slot 1 the right; the slots come from mapBindings for this
        // layout, so swapping them would send each side's values to the other view.
        this.dclrLeft =  (AppCompatTextView) bindings[2];
        this.dclrLeft.setTag(null);
        this.dclrRight =  (AppCompatTextView) bindings[1];
        this.dclrRight.setTag(null);
        // The root is kept only so that its binding tag can be cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidate rewrites
                // both texts and both colours.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged; an unmatched id
        // returns false and stores nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setColorRight((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setValueRight((java.lang.CharSequence) variable);
        }
        else if (1 == variableId) {
            setColorLeft((java.lang.Integer) variable);
        }
        else if (19 == variableId) {
            setValueLeft((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the colour and sets bit 0x1; the right view's colour changes only at the next binding
     * pass.
     */
    public void setColorRight(@Nullable Integer ColorRight) {
        this.mColorRight = ColorRight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Integer getColorRight() {
        return mColorRight;
    }
    /**
     * Sets bit 0x2, which only the right-text mask 0x12 reacts to.
     */
    public void setValueRight(@Nullable CharSequence ValueRight) {
        this.mValueRight = ValueRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getValueRight() {
        return mValueRight;
    }
    /**
     * Sets bit 0x4, which the left-colour mask 0x14 tests.
     */
    public void setColorLeft(@Nullable Integer ColorLeft) {
        this.mColorLeft = ColorLeft;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Integer getColorLeft() {
        return mColorLeft;
    }
    /**
     * Sets bit 0x8, which the left-text mask 0x18 tests.
     */
    public void setValueLeft(@Nullable CharSequence ValueLeft) {
        this.mValueLeft = ValueLeft;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getValueLeft() {
        return mValueLeft;
    }
    /**
     * No observable fields are tracked, so no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static DatatableCellTwovaluesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatatableCellTwovaluesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DatatableCellTwovaluesBinding)DataBindingUtil.<DatatableCellTwovaluesBinding>inflate(inflater, com.peltenia.kforce.R.layout.datatable_cell_twovalues, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DatatableCellTwovaluesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatatableCellTwovaluesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then hands the view to bind for the root-tag check.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.datatable_cell_twovalues, null, false), bindingComponent);
    }
    @NonNull
    public static DatatableCellTwovaluesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatatableCellTwovaluesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with RuntimeException before any casting
        // takes place.
        if (!"layout/datatable_cell_twovalues_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DatatableCellTwovaluesBinding(bindingComponent, view);
    }
}
