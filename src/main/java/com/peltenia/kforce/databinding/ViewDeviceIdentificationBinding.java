/*
 * Wraps view_device_identification: a linear root holding two text views and two buttons, each
 * found by id and exposed as a public field. The binding has no variables. The constructor's
 * invalidateAll sets the dirty flag to 1, and executeBindings only clears it, so text and click
 * handling go through the exposed fields. The static overloads supply the default component and
 * end in DataBindingUtil.inflate or in bind, which rejects a root without this layout's tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peltenia.kforce.R;

/**
 * Binds the view_device_identification layout: the identify and swap buttons and the force of
 * each device. It keeps no variables.
 */
public class ViewDeviceIdentificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are: left force 1, right force 2, left identify 3, swap 4. The constructor
        // casts slot 2 to the right force text view and slot 3 to the identify button, so this
        // table and those casts must stay in step.
        sViewsWithIds.put(R.id.vdi_device_left_force, 1);
        sViewsWithIds.put(R.id.vdi_device_right_force, 2);
        sViewsWithIds.put(R.id.vdi_device_left_identify, 3);
        sViewsWithIds.put(R.id.vdi_swap, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView vdiDeviceLeftForce;
    @NonNull
    public final AppCompatButton vdiDeviceLeftIdentify;
    @NonNull
    public final AppCompatTextView vdiDeviceRightForce;
    @NonNull
    public final AppCompatButton vdiSwap;
    private long mDirtyFlags;

    public ViewDeviceIdentificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set at first; the invalidateAll call below replaces this with 1.
        this.mDirtyFlags = -1L;
        // Five slots, the root at 0 plus the four views listed in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the four views come from the id table.
        this.mboundView0.setTag(null);
        this.vdiDeviceLeftForce = (AppCompatTextView) bindings[1];
        this.vdiDeviceLeftIdentify = (AppCompatButton) bindings[3];
        this.vdiDeviceRightForce = (AppCompatTextView) bindings[2];
        this.vdiSwap = (AppCompatButton) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit in use; it marks a pass as due until executeBindings zeroes it.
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
        // Zeroing the flag under the lock is the whole pass, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @NonNull
    public static ViewDeviceIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDeviceIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The container provides layout params, and the view is attached only when attachToRoot is
        // true.
        return (ViewDeviceIdentificationBinding) DataBindingUtil.<ViewDeviceIdentificationBinding>inflate(inflater, R.layout.view_device_identification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewDeviceIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDeviceIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind performs the tag check.
        return bind(inflater.inflate(R.layout.view_device_identification, null, false), bindingComponent);
    }

    @NonNull
    public static ViewDeviceIdentificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDeviceIdentificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view is not a root of this
        // layout.
        if (!"layout/view_device_identification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewDeviceIdentificationBinding(bindingComponent, view);
        }
    }
}
