/*
 * Wraps an inflated row_participant row and keeps typed references to its RelativeLayout root, an
 * overflow image button and two text views. An instance comes from inflate, which inflates the
 * layout, or from bind, which wraps an existing view whose tag matches this layout. The row binds
 * no variables, so the dirty flags only track whether a rebind is still pending, and
 * executeBindings just resets them.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;

public class RowParticipantBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatTextView prDescription;
    @NonNull
    public final AppCompatImageButton rpOverflow;
    @NonNull
    public final RelativeLayout rpParticipant;
    @NonNull
    public final AppCompatTextView text;
    /**
     * Pending-rebind bits, guarded by synchronizing on this. Zero means nothing is pending.
     */
    private long mDirtyFlags;

    public RowParticipantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll narrows the flags to bit 1.
        this.mDirtyFlags = -1L;
        // Fills four slots, one for the root and one for each id in sViewsWithIds. The casts below
        // rely on those slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.prDescription = (AppCompatTextView) bindings[3];
        this.rpOverflow = (AppCompatImageButton) bindings[1];
        this.rpParticipant = (RelativeLayout) bindings[0];
        // Only the root's layout tag is cleared here. The other three views are found by id, not
        // by tag.
        this.rpParticipant.setTag(null);
        this.text = (AppCompatTextView) bindings[2];
        // Ties this binding to the root view so it can be fetched from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. Setting it makes hasPendingBindings true
            // until executeBindings runs.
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
            // Resets the flags and applies nothing, because the row has no bound values.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and never stores the value.
        return true;
    }

    @NonNull
    public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowParticipantBinding) DataBindingUtil.<RowParticipantBinding>inflate(inflater, R.layout.row_participant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_participant, null, false), bindingComponent);
    }

    @NonNull
    public static RowParticipantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowParticipantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or one with no tag. equals is called on the
        // literal, so a null tag does not cause a NullPointerException.
        if (!"layout/row_participant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowParticipantBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rp_overflow, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.pr_description, 3);
    }
}
