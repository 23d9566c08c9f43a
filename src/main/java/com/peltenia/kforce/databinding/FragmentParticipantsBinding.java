/*
 * Gives typed access to the participants screen's views (toolbar, search area, search field, list
 * and add button) and holds a nullable ParticipantsPresenter. The constructor fills six slots from
 * the static id table, clears the root tag and marks the binding dirty so that the first scheduled
 * pass runs. The presenter arrives either through setVariable with id 10 or through setPresenter.
 * executeBindings only clears the dirty flags, so this class writes nothing to the views from the
 * presenter. Each static inflate and bind method ends in the constructor after a layout tag check.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.ParticipantsPresenter;

public class FragmentParticipantsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private ParticipantsPresenter mPresenter;
    @NonNull
    public final FloatingActionButton fragParticipantsAddFab;
    @NonNull
    public final RecyclerView fragParticipantsRecyclerView;
    @NonNull
    public final LinearLayoutCompat fragParticipantsSearchArea;
    @NonNull
    public final SearchView fragParticipantsSearchField;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;

    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        FragmentParticipantsBinding.sViewsWithIds.put(R.id.frag_participants_search_area, 2);
        FragmentParticipantsBinding.sViewsWithIds.put(R.id.frag_participants_search_field, 3);
        FragmentParticipantsBinding.sViewsWithIds.put(R.id.frag_participants_recycler_view, 4);
        FragmentParticipantsBinding.sViewsWithIds.put(R.id.frag_participants_add_fab, 5);
    }

    public FragmentParticipantsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, index 0, which onFieldChange treats as the presenter.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 6 is the slot count, one more than the highest index, 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, FragmentParticipantsBinding.sIncludes, FragmentParticipantsBinding.sViewsWithIds);
        this.fragParticipantsAddFab = (FloatingActionButton)bindings[5];
        this.fragParticipantsRecyclerView = (RecyclerView)bindings[4];
        this.fragParticipantsSearchArea = (LinearLayoutCompat)bindings[2];
        this.fragParticipantsSearchField = (SearchView)bindings[3];
        (this.mboundView0 = (FrameLayout)bindings[0]).setTag((Object)null);
        this.toolbar = (Toolbar)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the all-dirty bit, one above bit 0, which presenter changes use.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // invalidation or presenter change.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false and the value is dropped,
        // and a value under id 10 that is not a ParticipantsPresenter throws ClassCastException.
        if (10 == variableId) {
            this.setPresenter((ParticipantsPresenter)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable final ParticipantsPresenter Presenter) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mPresenter = Presenter;
    }

    @Nullable
    public ParticipantsPresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is routed to the presenter handler; every other index reports no
                // change.
                return this.onChangePresenter((ParticipantsPresenter)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangePresenter(final ParticipantsPresenter Presenter, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 sets bit 0 (value 1) and returns true; other field ids leave the
                    // flags as they are.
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
            // The flags are reset to zero under the lock, which makes hasPendingBindings false
            // until the next invalidation or change.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentParticipantsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentParticipantsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding for the layout id, and the cast depends on that
        // pairing.
        return (FragmentParticipantsBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_participants, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentParticipantsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentParticipantsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent before bind checks it.
        return bind(inflater.inflate(R.layout.fragment_participants, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentParticipantsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentParticipantsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Refuses a view that was not inflated from this layout: such a view throws
        // RuntimeException with its actual tag in the message.
        if (!"layout/fragment_participants_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParticipantsBinding(bindingComponent, view);
    }
}
