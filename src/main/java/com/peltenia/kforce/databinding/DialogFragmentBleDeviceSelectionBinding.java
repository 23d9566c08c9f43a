/*
 * Binds the dialog_fragment_ble_device_selection layout, a CoordinatorLayout root holding a
 * ListView and a Button, and exposes those two views as public fields. The bind methods check the
 * root view's tag and then call the constructor, which finds the views through mapBindings and
 * marks the binding dirty. The class declares no bindable variables and observes nothing, so a
 * rebind only clears mDirtyFlags.
 */
package com.peltenia.kforce.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class DialogFragmentBleDeviceSelectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both child views are found by resource id and stored at slots 1 and 2 of the bindings
        // array; slot 0 holds the root.
        sViewsWithIds.put(R.id.bfbds_devices, 1);
        sViewsWithIds.put(R.id.dfbds_button, 2);
    }
    // views
    @NonNull
    public final android.widget.ListView bfbdsDevices;
    @NonNull
    public final android.widget.Button dfbdsButton;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogFragmentBleDeviceSelectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 says this binding registers no observable fields.
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two id-mapped views; the casts below depend on these
        // slot numbers matching sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bfbdsDevices = (android.widget.ListView) bindings[1];
        this.dfbdsButton = (android.widget.Button) bindings[2];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared, since the two children were matched by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock is all a rebind does here, because no
            // view depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogFragmentBleDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentBleDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogFragmentBleDeviceSelectionBinding>inflate(inflater, R.layout.dialog_fragment_ble_device_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFragmentBleDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentBleDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.dialog_fragment_ble_device_selection, null, false), bindingComponent);
    }
    @NonNull
    public static DialogFragmentBleDeviceSelectionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentBleDeviceSelectionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag ending in _0; a view from any other layout,
        // or one with no tag, fails here with a RuntimeException.
        if (!"layout/dialog_fragment_ble_device_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentBleDeviceSelectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
