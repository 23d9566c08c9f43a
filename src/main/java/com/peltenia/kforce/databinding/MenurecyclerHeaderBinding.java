package com.peltenia.kforce.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.peltenia.kforce.R;

/**
 * Header row binding: a single text view that shows itemText. There are no observables, no
 * included layouts and no views bound only by id.
 */
public class MenurecyclerHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every view is reached by its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    // variables
    @Nullable
    private java.lang.CharSequence mItemText;

    /**
     * All bits set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public MenurecyclerHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh. Together with 0x1 it forms the 0x3 mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Variable id 7 is itemText. Any other id returns false.
        if (7 == variableId) {
            setItemText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemText(@Nullable java.lang.CharSequence ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            // Bit 0x1 marks the text dirty. A rebind is requested right after, so the new text
            // shows on the next frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public java.lang.CharSequence getItemText() {
        return mItemText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setItemText during this pass sets 0x1 again and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemText = mItemText;
        // Runs on a text change or a full refresh. A null itemText is passed to setText as is.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemText);
        }
    }

    /**
     * Inflates the layout in {@code R.layout.menurecycler_header}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new binding instance.
     */
    @NonNull
    public static MenurecyclerHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code R.layout.menurecycler_header}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static MenurecyclerHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.menurecycler_header, null, false), bindingComponent);
    }

    /**
     * Inflates the layout in {@code R.layout.menurecycler_header}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param container The view group. Can be null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter?
     * @return The new binding instance.
     */
    @NonNull
    public static MenurecyclerHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code R.layout.menurecycler_header}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param container The view group. Can be null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter?
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static MenurecyclerHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MenurecyclerHeaderBinding>inflate(inflater, R.layout.menurecycler_header, container, attachToRoot, bindingComponent);
    }
    /**
     * Binds the given root view to the layout in {@code R.layout.menurecycler_header}.
     *
     * @param view The view to bind. Cannot be null.
     * @return The new binding instance.
     */
    @NonNull
    public static MenurecyclerHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root view to the layout in {@code R.layout.menurecycler_header}.
     *
     * @param view The view to bind. Cannot be null.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static MenurecyclerHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws.
        if (!"layout/menurecycler_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenurecyclerHeaderBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): itemText
    flag 1 (0x2L): null
    flag mapping end*/
}
