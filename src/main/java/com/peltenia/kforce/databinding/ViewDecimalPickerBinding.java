/*
 * Wraps the view_decimal_picker layout: a linear root holding two number pickers, exposed as
 * vdpFirstNumber and vdpSecondNumber. No variables exist and executeBindings only clears the dirty
 * flag, so any range or value on the pickers must be set through those fields. The constructor
 * maps three slots and calls invalidateAll. The static overloads supply the default component and
 * end in DataBindingUtil.inflate or in a tag-checked bind.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.peltenia.kforce.R;

/**
 * Binds the view_decimal_picker layout: the whole-number and the decimal picker. It keeps no
 * variables.
 */
public class ViewDecimalPickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pickers' ids go to slots 1 and 2; the constructor casts by these numbers, so the
        // table and the casts must change together.
        sViewsWithIds.put(R.id.vdp_first_number, 1);
        sViewsWithIds.put(R.id.vdp_second_number, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NumberPicker vdpFirstNumber;
    @NonNull
    public final NumberPicker vdpSecondNumber;
    private long mDirtyFlags;

    public ViewDecimalPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set at first; the invalidateAll call below replaces this with 1.
        this.mDirtyFlags = -1L;
        // Three slots: root 0, first picker 1, second picker 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the pickers are found by id.
        this.mboundView0.setTag(null);
        this.vdpFirstNumber = (NumberPicker) bindings[1];
        this.vdpSecondNumber = (NumberPicker) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit in use; it keeps hasPendingBindings true until the next pass.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        // The whole pass is zeroing the flag under the lock; no picker is written.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @NonNull
    public static ViewDecimalPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDecimalPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The container gives layout params, and the view joins it only if attachToRoot is true.
        return (ViewDecimalPickerBinding) DataBindingUtil.<ViewDecimalPickerBinding>inflate(inflater, R.layout.view_decimal_picker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewDecimalPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDecimalPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.view_decimal_picker, null, false), bindingComponent);
    }

    @NonNull
    public static ViewDecimalPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDecimalPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the root is not this layout's.
        if (!"layout/view_decimal_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewDecimalPickerBinding(bindingComponent, view);
        }
    }
}
