/*
 * Binds the exercise selection screen's layout, exposing its toolbar, exercise list and add button
 * as fields, and holds a presenter reference set through setVariable or setPresenter. It has no
 * included layouts and three id-mapped views resolved from a four-slot array. Dirty-flag
 * bookkeeping follows the usual pattern: onFieldChange sets bit 0x1 for the observed presenter
 * slot, invalidateAll sets 0x2, and executeBindings clears the flags without writing to any view.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.ExerciseSelectionPresenter;

/**
 * Callers reach the three widgets through the public fields; the root coordinator stays private.
 */
public class FragmentExerciseSelectionBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FloatingActionButton fesAddButton;
    @NonNull
    public final RecyclerView fesExerciseList;
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Pending-change bits: 0x1 presenter notification, 0x2 full refresh. The constructor sets all
     * bits, then its invalidateAll call narrows them to 0x2.
     */
    private long mDirtyFlags;
    @Nullable
    private ExerciseSelectionPresenter mPresenter;
    
    static {
        // Null tells mapBindings that this layout contains no included layouts.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        FragmentExerciseSelectionBinding.sViewsWithIds.put(R.id.fes_exercise_list, 2);
        FragmentExerciseSelectionBinding.sViewsWithIds.put(R.id.fes_add_button, 3);
    }
    
    /**
     * The 1 passed to super reserves one observed-field slot, matching case 0 in onFieldChange.
     */
    public FragmentExerciseSelectionBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root coordinator and slots 1 to 3 come from sViewsWithIds, in the order
        // toolbar, list, add button.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 4, FragmentExerciseSelectionBinding.sIncludes, FragmentExerciseSelectionBinding.sViewsWithIds);
        this.fesAddButton = (FloatingActionButton)mapBindings[3];
        this.fesExerciseList = (RecyclerView)mapBindings[2];
        (this.rootCoordinator = (CoordinatorLayout)mapBindings[0]).setTag(null);
        this.toolbar = (Toolbar)mapBindings[1];
        // Stores this binding on the root view so later lookups find it, then schedules the first
        // bind.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentExerciseSelectionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Rejects any view whose tag does not name this layout, throwing before field mapping can fail
     * on a wrong view type.
     */
    @NonNull
    public static FragmentExerciseSelectionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/fragment_exercise_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExerciseSelectionBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static FragmentExerciseSelectionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentExerciseSelectionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragmentExerciseSelectionBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_exercise_selection, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static FragmentExerciseSelectionBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates detached with no parent, then validates and binds the result through bind.
     */
    @NonNull
    public static FragmentExerciseSelectionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fragment_exercise_selection, null, false), dataBindingComponent);
    }
    
    /**
     * Only property id 0 sets bit 0x1 and reports a change; any other id returns false.
     */
    private boolean onChangePresenter(final ExerciseSelectionPresenter exerciseSelectionPresenter, final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    /**
     * Takes and clears the flags under the lock; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Nullable
    public ExerciseSelectionPresenter getPresenter() {
        return this.mPresenter;
    }
    
    /**
     * Sets the full-refresh bit 0x2 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    /**
     * Reports pending work while any flag bit remains, for example 0x2 from the constructor until
     * the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Only field slot 0 is handled; any other index reports no change.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangePresenter((ExerciseSelectionPresenter)o, n2);
            }
        }
    }
    
    /**
     * Only variable id 10 is accepted and routed to setPresenter; other ids return false.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (10 == n) {
            this.setPresenter((ExerciseSelectionPresenter)o);
            return true;
        }
        return false;
    }
    
    /**
     * Only stores the reference; it sets no flag and requests no rebind, and executeBindings reads
     * no state.
     */
    public void setPresenter(@Nullable final ExerciseSelectionPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}
