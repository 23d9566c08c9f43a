/*
 * Binds the card_session_title layout, exposing its date and duration texts; CardSessionBinding
 * holds one of these for its included title. The constructor maps three slots, clears the root's
 * tag and invalidates itself. Callers create it through inflate or through bind, which checks the
 * root's layout tag first. Dirty state is a single flag that is read and cleared under the lock.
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
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;

public class CardSessionTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so these two ids take slots 1 and 2 and the array holds three.
        sViewsWithIds.put(R.id.cs_date, 1);
        sViewsWithIds.put(R.id.cs_duration, 2);
    }

    @NonNull
    public final AppCompatTextView csDate;
    @NonNull
    public final AppCompatTextView csDuration;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * While this is nonzero, the parent CardSessionBinding also reports pending work through its
     * own hasPendingBindings.
     */
    private long mDirtyFlags;

    public CardSessionTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.csDate = (AppCompatTextView) bindings[1];
        this.csDuration = (AppCompatTextView) bindings[2];
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // CardSessionBinding.invalidateAll also calls this method, so invalidating the card
            // invalidates the title.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses for its read-and-clear.
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Clears the flag and writes no view. It is reached from the parent card through
        // executeBindingsOn as well as through its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CardSessionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload that supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil returns the binding for R.layout.card_session_title.
        return (CardSessionTitleBinding) DataBindingUtil.inflate(inflater, R.layout.card_session_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardSessionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.card_session_title, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static CardSessionTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException naming it.
        if (!"layout/card_session_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CardSessionTitleBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this binding is marked dirty only through invalidateAll.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value, storing nothing.
        return true;
    }
}
