/*
 * Wraps the report layout, whose root is a single button exposed as phrReport. With no variables,
 * the dirty flag only records whether a pass is due. The constructor's invalidateAll sets the flag
 * to 1 and requests a rebind. executeBindings then clears the flag without touching any view. The
 * static overloads fill in the default component and finish in DataBindingUtil.inflate or in bind,
 * which checks the root tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

/**
 * Binds the report action view. It exposes only the root and keeps no variables.
 */
public class ParticipantHistoryReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because nothing is included and no view is looked up by id, so mapBindings
        // fills only slot 0, the root.
        sViewsWithIds = null;
    }
    @NonNull
    public final AppCompatButton phrReport;
    /**
     * Set to all bits in the constructor, then to 1 by invalidateAll; zero means nothing is
     * pending.
     */
    private long mDirtyFlags;

    public ParticipantHistoryReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One slot, because the button is the root itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.phrReport = (AppCompatButton) bindings[0];
        this.phrReport.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; it just makes hasPendingBindings report true until the next
            // pass.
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
        // Reading and zeroing the flag under the lock is the whole pass, so afterward
        // hasPendingBindings returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @NonNull
    public static ParticipantHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ParticipantHistoryReportBinding) DataBindingUtil.<ParticipantHistoryReportBinding>inflate(inflater, R.layout.participant_history_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ParticipantHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.participant_history_report, null, false), bindingComponent);
    }

    @NonNull
    public static ParticipantHistoryReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantHistoryReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root carrying any other tag, for example from a different layout, throws a
        // RuntimeException naming that tag.
        if (!"layout/participant_history_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ParticipantHistoryReportBinding(bindingComponent, view);
        }
    }
}
