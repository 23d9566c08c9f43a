/*
 * Gives typed access to the plates screen's views (toolbar, template group list, exercise list and
 * empty-state text) and holds a nullable PlatesPresenter. The static table assigns slots 1 to 4 by
 * view id, with the CoordinatorLayout root in slot 0. The constructor reads the mapped array,
 * clears the root tag and invalidates everything so that a first pass is scheduled. A presenter
 * set through setVariable id 10 or through setPresenter is only stored, and executeBindings just
 * clears the dirty flags.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.PlatesPresenter;

public class FragmentPlatesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private PlatesPresenter mPresenter;
    @NonNull
    public final RecyclerView fplActivityTemplateGroups;
    @NonNull
    public final AppCompatTextView fplEmptyStateMessage;
    @NonNull
    public final RecyclerView fplExerciseList;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        FragmentPlatesBinding.sViewsWithIds.put(R.id.fpl_activity_template_groups, 2);
        FragmentPlatesBinding.sViewsWithIds.put(R.id.fpl_exercise_list, 3);
        FragmentPlatesBinding.sViewsWithIds.put(R.id.fpl_empty_state_message, 4);
    }

    public FragmentPlatesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, index 0, which onFieldChange handles as the presenter.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Five slots: the root plus the four views mapped by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, FragmentPlatesBinding.sIncludes, FragmentPlatesBinding.sViewsWithIds);
        this.fplActivityTemplateGroups = (RecyclerView)bindings[2];
        this.fplEmptyStateMessage = (AppCompatTextView)bindings[4];
        this.fplExerciseList = (RecyclerView)bindings[3];
        (this.mboundView0 = (CoordinatorLayout)bindings[0]).setTag((Object)null);
        this.toolbar = (Toolbar)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the all-dirty bit (value 2); bit 0 is the presenter-change bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, which holds from construction until the first
            // executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 10 maps to the presenter and any other id is refused with false; a value of the wrong
        // type under id 10 fails with ClassCastException.
        if (10 == variableId) {
            this.setPresenter((PlatesPresenter)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable final PlatesPresenter Presenter) {
        // Only keeps the reference; no flag is set and no rebind is requested.
        this.mPresenter = Presenter;
    }

    @Nullable
    public PlatesPresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the presenter; other indices return false.
                return this.onChangePresenter((PlatesPresenter)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangePresenter(final PlatesPresenter Presenter, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 marks bit 0 (value 1) and reports a change; any other field id is
                    // ignored.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset under the lock, so hasPendingBindings reads false afterwards.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentPlatesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlatesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding registered for this layout id.
        return (FragmentPlatesBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_plates, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPlatesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlatesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_plates, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPlatesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlatesBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag passes; any other tag, null included, throws
        // RuntimeException that names the tag.
        if (!"layout/fragment_plates_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlatesBinding(bindingComponent, view);
    }
}
