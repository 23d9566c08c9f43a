/*
 * Binds the system-info layout, which has no variables or expressions: the constructor places the
 * root, the toolbar and fourteen info views into 16 slots by id, and the binding cycle only clears
 * its one dirty bit. Callers fill the exposed views directly; setVariable accepts any id, and
 * executeBindings changes no view.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltenia.kforce.R;

public class FragmentSystemInfoBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings needs no include table.
        sIncludes = null;
        // Each view is found by id and given a fixed slot from 1 to 15; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fsi_device_model, 2);
        sViewsWithIds.put(R.id.fsi_android_version, 3);
        sViewsWithIds.put(R.id.fsi_cpu_info, 4);
        sViewsWithIds.put(R.id.fsi_ram_info, 5);
        sViewsWithIds.put(R.id.fsi_display_info, 6);
        sViewsWithIds.put(R.id.fsi_bluetooth_info, 7);
        sViewsWithIds.put(R.id.fsi_internal_storage_state, 8);
        sViewsWithIds.put(R.id.fsi_external_storage_accessible, 9);
        sViewsWithIds.put(R.id.fsi_documents_location, 10);
        sViewsWithIds.put(R.id.fsi_reports_location, 11);
        sViewsWithIds.put(R.id.fsi_backup_location, 12);
        sViewsWithIds.put(R.id.fsi_db_size, 13);
        sViewsWithIds.put(R.id.fsi_db_entries, 14);
        sViewsWithIds.put(R.id.fsi_db_schema, 15);
    }
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fsiAndroidVersion;
    @NonNull
    public final TextView fsiBackupLocation;
    @NonNull
    public final android.support.v7.widget.AppCompatButton fsiBluetoothInfo;
    @NonNull
    public final android.support.v7.widget.AppCompatButton fsiCpuInfo;
    @NonNull
    public final TextView fsiDbEntries;
    @NonNull
    public final TextView fsiDbSchema;
    @NonNull
    public final TextView fsiDbSize;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fsiDeviceModel;
    @NonNull
    public final android.support.v7.widget.AppCompatButton fsiDisplayInfo;
    @NonNull
    public final TextView fsiDocumentsLocation;
    @NonNull
    public final TextView fsiExternalStorageAccessible;
    @NonNull
    public final TextView fsiInternalStorageState;
    @NonNull
    public final android.support.v7.widget.AppCompatButton fsiRamInfo;
    @NonNull
    public final TextView fsiReportsLocation;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;

    public FragmentSystemInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 locally observed fields, which is why the onFieldChange switch has no cases.
        super(bindingComponent, root, 0);
        // 16 slots: the root plus the 15 id-listed views.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.fsiAndroidVersion = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.fsiBackupLocation = (TextView) bindings[12];
        this.fsiBluetoothInfo = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.fsiCpuInfo = (android.support.v7.widget.AppCompatButton) bindings[4];
        this.fsiDbEntries = (TextView) bindings[14];
        this.fsiDbSchema = (TextView) bindings[15];
        this.fsiDbSize = (TextView) bindings[13];
        this.fsiDeviceModel = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.fsiDisplayInfo = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.fsiDocumentsLocation = (TextView) bindings[10];
        this.fsiExternalStorageAccessible = (TextView) bindings[9];
        this.fsiInternalStorageState = (TextView) bindings[8];
        this.fsiRamInfo = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.fsiReportsLocation = (TextView) bindings[11];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared once the tree has been mapped.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // Stores the binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; invalidateAll sets it and executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bit 0x1 can be set, so this is true from construction or invalidateAll until
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the layout declares no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case to match, so every call returns false and marks
        // nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is copied and cleared under the lock; with no expressions, clearing it is
            // the whole pass, and hasPendingBindings returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, using root for layout
        // parameters.
        return (FragmentSystemInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_system_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_system_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSystemInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSystemInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws instead of
        // being mapped.
        if (!"layout/fragment_system_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSystemInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
