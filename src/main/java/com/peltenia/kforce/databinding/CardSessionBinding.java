/*
 * Binds the card_session layout: an empty-state text, a RecyclerView of exercise summaries, and an
 * included card_session_title layout whose own binding is held in csTitle. The constructor maps
 * five view slots, registers csTitle as a contained binding, then invalidates both itself and the
 * child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * csTitle. A change reported by csTitle arrives through onFieldChange and sets bit 1 of
 * mDirtyFlags, which is read and cleared under the object lock.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltenia.kforce.R;

public class CardSessionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view in slot 1 (contentLayout) includes card_session_title, whose binding goes into
        // slot 2. The IncludedLayouts size of 5 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(1, new String[]{"card_session_title"}, new int[]{2},
                new int[]{R.layout.card_session_title});
        // Slots 3 and 4 follow the included layout's slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.cs_empty_state, 3);
        sViewsWithIds.put(R.id.cs_exercises_summary, 4);
    }

    @NonNull
    public final TextView csEmptyState;
    @NonNull
    public final RecyclerView csExercisesSummary;
    @Nullable
    public final CardSessionTitleBinding csTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    /**
     * Value 1 records a change reported by csTitle and value 2 records a full invalidation. After
     * invalidateAll followed by a title change, the flags hold 3.
     */
    private long mDirtyFlags;

    public CardSessionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one local observable slot, id 0, which setContainedBinding below
        // fills with csTitle.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.csEmptyState = (TextView) bindings[3];
        this.csExercisesSummary = (RecyclerView) bindings[4];
        this.csTitle = (CardSessionTitleBinding) bindings[2];
        // Registers the child so that its change notifications reach onFieldChange with
        // localFieldId 0.
        this.setContainedBinding(this.csTitle);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // The include container's mapping tag is cleared, as the root's is above.
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, so a pending child-change bit of 1 is dropped
            // (flags of 1 become 2). The child is then invalidated too, so its own views rebind.
            this.mDirtyFlags = 2L;
        }
        this.csTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock, and the child is queried after the lock is
            // released. The result is true if either binding has work pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.csTitle.hasPendingBindings();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding observes the same LifecycleOwner as this one.
        this.csTitle.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title binding, is observed; any other id reports no
        // change.
        switch(localFieldId) {
            case 0:
                return this.onChangeCsTitle((CardSessionTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCsTitle(CardSessionTitleBinding csTitle, int fieldId) {
        // Only fieldId 0 marks this binding dirty. It ORs in bit 1, so flags of 2 become 3, and
        // returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This binding's flags are cleared first. The child's pending bindings then run through
        // executeBindingsOn, so the included views update in the same pass.
        this.executeBindingsOn(this.csTitle);
    }

    @NonNull
    public static CardSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CardSessionBinding) DataBindingUtil.inflate(inflater, R.layout.card_session, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_session, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static CardSessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag, or a RuntimeException naming the tag found
        // is thrown.
        if (!"layout/card_session_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CardSessionBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing it; this class holds no variable
        // fields.
        return true;
    }
}
