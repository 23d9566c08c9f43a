/*
 * Wraps an inflated row_backup_files_list row and keeps typed references to its root FrameLayout
 * and its text view. An instance comes from inflate, which inflates the layout, or from bind,
 * which wraps an existing view after checking its tag. The row holds no variables, so a rebind
 * does nothing but clear the dirty flag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peltenia.kforce.R;

public class RowBackupFilesListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final AppCompatTextView text;
    /**
     * Bit set of pending work, read and written only while synchronized on this. Any nonzero value
     * means a rebind is still due.
     */
    private long mDirtyFlags;

    public RowBackupFilesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding counts as dirty until invalidateAll narrows
        // the flags to bit 1.
        this.mDirtyFlags = -1L;
        // Walks the view tree and fills two slots, using sViewsWithIds to place the text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameView = (FrameLayout) bindings[0];
        // Clears the tag the layout put on the root, since mapping has already read it.
        this.frameView.setTag(null);
        this.text = (AppCompatTextView) bindings[1];
        // Stores this binding on the root view so it can later be found from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flags, because there are no expressions to apply.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, ignores the value and reports it as handled.
        return true;
    }

    @NonNull
    public static RowBackupFilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBackupFilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowBackupFilesListBinding) DataBindingUtil.<RowBackupFilesListBinding>inflate(inflater, R.layout.row_backup_files_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowBackupFilesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBackupFilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_backup_files_list, null, false), bindingComponent);
    }

    @NonNull
    public static RowBackupFilesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBackupFilesListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout. A null tag also fails because equals is
        // called on the literal.
        if (!"layout/row_backup_files_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowBackupFilesListBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }
}
