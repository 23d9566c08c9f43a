/*
 * Binds one text view, the root of the subheader layout, to a nullable String. setSubheader stores
 * the string and sets bit 1, and invalidateAll sets bit 2. executeBindings clears both bits under
 * the lock and writes the text when either was set. Nothing else is observed, so changes reach the
 * view only through setSubheader or invalidateAll.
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

import com.peltenia.kforce.R;

public class ViewSubheaderBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-mapped views; the root is found through its tag alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new subheader and bit 2 a full refresh; always accessed inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final AppCompatTextView mboundView0;
    @Nullable
    private String mSubheader;

    public ViewSubheaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches the onFieldChange below that always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A single slot, slot 0, is the root itself; the cast fails if the root is not an
        // AppCompatTextView.
        this.mboundView0 = (AppCompatTextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewSubheaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_subheader, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_subheader, null, false), bindingComponent);
    }

    @NonNull
    public static ViewSubheaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSubheaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws below.
        if ("layout/view_subheader_0".equals(view.getTag())) {
            return new ViewSubheaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 so the next pass writes the text whatever the current
            // value.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the only variable id accepted, the same id setSubheader reports; other ids return
        // false.
        if (14 == variableId) {
            // A non-String value fails this cast with ClassCastException.
            setSubheader((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubheader(@Nullable String Subheader) {
        this.mSubheader = Subheader;
        synchronized (this) {
            // The string is stored before the bit is set, so a pass that sees bit 1 reads the new
            // value.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public String getSubheader() {
        return this.mSubheader;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subheader = this.mSubheader;
        // Mask 3 covers both bits. Example: after setSubheader the flags are 1, 1 & 3 = 1, so the
        // text is written; a null subheader is passed on to the adapter unchanged.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, subheader);
        }
    }

    /**
     * Nothing is observed here, so no field change ever applies.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
