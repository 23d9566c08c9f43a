/*
 * Binds the participant history exercises layout: a root linear layout, held privately, and a
 * public title text view. The static id table sends the title's id to slot 1. The constructor
 * fills a two-slot array through mapBindings and takes the root from slot 0 and the title from
 * slot 1. The dirty mask starts as 1 via invalidateAll, which asks the library for a rebind.
 * executeBindings zeroes the mask under the same lock that hasPendingBindings reads it with. Views
 * enter through the inflate overloads or bind, and bind rejects any view without this layout's
 * marker tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class ComponentParticipantHistoryExercisesBinding extends ViewDataBinding {
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includes;
        @Nullable
        private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView title;

    public ComponentParticipantHistoryExercisesBinding(@NonNull DataBindingComponent component, @NonNull View view) {
            super(component, view, 0);
            dirtyFlags = -1;
            // Two slots: 0 for the root layout and 1 for the title, as set in viewsWithIds;
            // changing the table without changing the casts would put the wrong view in a field.
            Object[] bindings = mapBindings(component, view, 2, includes, viewsWithIds);
            rootLayout = (LinearLayoutCompat) bindings[0];
            // Drops the marker tag once the root has been found, so bind() would reject this same
            // view afterwards.
            rootLayout.setTag(null);
            title = (AppCompatTextView) bindings[1];
            // Attaches this binding to the root view so the library can find it from the view
            // later.
            setRootTag(view);
            invalidateAll();
    }

    public void invalidateAll() {
            synchronized (this) {
                // Replaces the -1 set in the constructor with the single bit this binding uses.
                dirtyFlags = 1L;
            }
            requestRebind();
    }

    public boolean hasPendingBindings() {
            synchronized (this) {
                // The lock makes this read see the value written by invalidateAll or
                // executeBindings on another thread.
                return dirtyFlags != 0;
            }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any id without storing anything.
            return true;
    }

    protected void executeBindings() {
            synchronized (this) {
                long _dirtyFlags = dirtyFlags;
                dirtyFlags = 0;
            }
    }

    @NonNull
    public static ComponentParticipantHistoryExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentParticipantHistoryExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // Inflation goes through the library, which honours attachToRoot and returns the
            // binding for the inflated layout.
            return (ComponentParticipantHistoryExercisesBinding) DataBindingUtil.inflate(inflater, R.layout.component_participant_history_exercises, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentParticipantHistoryExercisesBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentParticipantHistoryExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates without a parent and then relies on bind for the tag check and the
            // cast-free construction.
            return bind(inflater.inflate(R.layout.component_participant_history_exercises, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentParticipantHistoryExercisesBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentParticipantHistoryExercisesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // An equal tag proves the view came from this layout; null or any other tag throws
            // with the found value in the message.
            if ("layout/component_participant_history_exercises_0".equals(view.getTag())) {
                return new ComponentParticipantHistoryExercisesBinding(bindingComponent, view);
            }
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

        /**
         * Zero observed fields were registered in the constructor, so no field change can arrive
         * and the result is false.
         */
        @Override // android.databinding.ViewDataBinding
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    static {
            includes = null;
            viewsWithIds = new SparseIntArray();
            // The title's id maps to index 1, which the constructor casts to AppCompatTextView.
            viewsWithIds.put(R.id.title, 1);
    }
}
