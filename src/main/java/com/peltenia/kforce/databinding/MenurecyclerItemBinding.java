/*
 * Keeps a menu row's text and selected state in fields and applies them to the views in batches.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, then updates only the views whose bits
 * were set. The constructor maps the inflated tree into three slots and calls invalidateAll, so
 * the first pass writes both values. The static inflate and bind overloads supply the default
 * component and finish in DataBindingUtil.inflate or in the two-argument bind, which requires the
 * root tag to match the layout tag.
 */
package com.peltenia.kforce.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.peltenia.kforce.R;

/**
 * Menu row binding: an icon, a text view that shows itemText, and a root that shows selected.
 */
public class MenurecyclerItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means the layout includes no other layouts, and mapBindings receives it as is.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the icon's view id in slot 2 of the bindings array. Slots 0 and 1 hold the root and
        // the text view, whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menurecycler_item_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    @NonNull
    public final android.widget.ImageView menurecyclerItemIcon;
    // variables
    @Nullable
    private java.lang.CharSequence mItemText;
    private boolean mSelected;

    /**
     * Starts with every bit set, so a pass is pending from creation; the constructor's
     * invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1;

    public MenurecyclerItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, text view at 1, icon at 2; the casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.menurecyclerItemIcon = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit tied to no variable. Because 0x4 & 0x6 and 0x4 & 0x5 are both
                // nonzero, this bit alone makes executeBindings write both the selected state and
                // the text.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 7 routes to the text and id 11 to selected; any other id returns false. For id 11 the
        // cast unboxes, so a null or non-Boolean value throws.
        if (7 == variableId) {
            setItemText((java.lang.CharSequence) variable);
        }
        else if (11 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemText(@Nullable java.lang.CharSequence ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            // Bit 0x1 marks the text as stale; the text view is not touched until executeBindings
            // runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property id 7 changed, before the rebind
        // is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public java.lang.CharSequence getItemText() {
        return mItemText;
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 marks the selected state as stale; the matching notification uses id 11.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public boolean getSelected() {
        return mSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during the update
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemText = mItemText;
        boolean selected = mSelected;
        // 0x6 covers the selected bit 0x2 and the full-refresh bit 0x4. After only setSelected,
        // the flags are 0x2, so this branch runs and the text branch is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setSelected(selected);
        }
        // 0x5 covers the text bit 0x1 and the full-refresh bit 0x4; a null text goes to the
        // adapter unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemText);
        }
    }

    @NonNull
    public static MenurecyclerItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenurecyclerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, so the root has no layout params from a
        // container; bind then checks its tag.
        return bind(inflater.inflate(R.layout.menurecycler_item, null, false), bindingComponent);
    }

    @NonNull
    public static MenurecyclerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenurecyclerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MenurecyclerItemBinding>inflate(inflater, R.layout.menurecycler_item, container, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MenurecyclerItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenurecyclerItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout fails this tag check and throws a RuntimeException that
        // shows the tag it found.
        if (!"layout/menurecycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenurecyclerItemBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): itemText
    flag 1 (0x2L): selected
    flag 2 (0x4L): null
    flag mapping end*/
}
