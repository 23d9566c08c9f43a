/*
 * Wraps an inflated row_participant_history row and exposes its text view and action button, while
 * the FrameLayout root stays private. inflate builds the row from its layout, and bind wraps an
 * existing view once its tag matches. In both cases the constructor maps the views a single time.
 * No variables are bound, so the dirty flag only records whether a rebind is pending.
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
import android.widget.ImageButton;

import com.peltenia.kforce.R;

public class RowParticipantHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton actionButton;
    /**
     * Private, so callers reach the row's root only through getRoot.
     */
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView text;
    /**
     * Nonzero while a rebind is pending. It is accessed only under the lock on this.
     */
    private long mDirtyFlags;

    public RowParticipantHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts at -1 (all bits set) and is then narrowed to 1 by invalidateAll.
        this.mDirtyFlags = -1L;
        // Three slots are filled: the root and the two views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionButton = (ImageButton) bindings[2];
        this.rootFrame = (FrameLayout) bindings[0];
        // Removes the root's layout tag after mapping has consumed it.
        this.rootFrame.setTag(null);
        this.text = (AppCompatTextView) bindings[1];
        // Attaches this binding to the root so the view can lead back to it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the one flag bit used and then schedules a rebind.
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
            // Clears the pending state without touching any view.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled and discards the value.
        return true;
    }

    @NonNull
    public static RowParticipantHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowParticipantHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowParticipantHistoryBinding) DataBindingUtil.<RowParticipantHistoryBinding>inflate(inflater, R.layout.row_participant_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowParticipantHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowParticipantHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_participant_history, null, false), bindingComponent);
    }

    @NonNull
    public static RowParticipantHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowParticipantHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast with the actual tag in the message when the view does not come from
        // row_participant_history.
        if (!"layout/row_participant_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowParticipantHistoryBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the constructor.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }
}
