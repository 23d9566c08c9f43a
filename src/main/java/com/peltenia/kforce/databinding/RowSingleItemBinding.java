/*
 * Holds one selected flag for the row_single_item layout and applies it to the root on the next
 * binding pass. setSelected, called directly or through setVariable with id 11, stores the value,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock
 * and sets the root's selected state when bit 0x1 or 0x2 is set. The icon and both text views are
 * only looked up and exposed as fields.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;

/**
 * Binds the row_single_item layout: an icon and two texts set by the adapters, and a root that
 * shows selected.
 */
public class RowSingleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatImageView rsiPrimaryIcon;
    @NonNull
    public final AppCompatTextView rsiSecondaryText;
    @NonNull
    public final AppCompatTextView rsiText;
    // variables
    private boolean mSelected;
    /**
     * The constructor sets this to all bits, then invalidateAll replaces it with 2; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;

    public RowSingleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: root 0, icon 1, main text 2, secondary text 3, as filled by the static table
        // at the end of the class.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other three views are found by id.
        this.mboundView0.setTag(null);
        this.rsiPrimaryIcon = (AppCompatImageView) bindings[1];
        this.rsiSecondaryText = (AppCompatTextView) bindings[3];
        this.rsiText = (AppCompatTextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the bit tied to no variable. Since 2 & 3 is nonzero, the first pass writes the
            // current selected value, false unless set, to the root.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            // Unboxing the value means a null or non-Boolean variable throws.
            setSelected((boolean) variable);
        } else {
            // Any id other than 11 reports false, so the caller learns this binding lacks that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 0x1 marks selected as stale; the root is updated only in executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public boolean getSelected() {
        return this.mSelected;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps bits set during the update for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = this.mSelected;
        // 3 is 0x1 | 0x2. After setSelected(true) the flags are 1, and 1 & 3 is nonzero, so the
        // root is set selected.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setSelected(selected);
        }
    }

    @NonNull
    public static RowSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowSingleItemBinding) DataBindingUtil.<RowSingleItemBinding>inflate(inflater, R.layout.row_single_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_single_item, null, false), bindingComponent);
    }

    @NonNull
    public static RowSingleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSingleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/row_single_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowSingleItemBinding(bindingComponent, view);
        }
    }

    static {
        // Java runs this block at class initialization, before any constructor, so its place after
        // the methods does not matter.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rsi_primary_icon, 1);
        sViewsWithIds.put(R.id.rsi_text, 2);
        sViewsWithIds.put(R.id.rsi_secondary_text, 3);
    }
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
