/*
 * Gives typed access to the views of the exercise data table layout and holds two values set
 * through setVariable: a table component and a title string. The constructor lets mapBindings fill
 * a five-slot array from the id table below and casts each slot to its field. Instances come from
 * the inflate overloads or from bind, which accepts only a view tagged with this layout's marker.
 * A dirty mask, locked on the binding, is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.components.ExerciseDataTableComponent;

public class ComponentExerciseDataTableBinding extends ViewDataBinding {
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includes;
        @Nullable
        private static final SparseIntArray viewsWithIds;
        private String titleText;

    static {
            includes = null;
            // Each put ties a view id to its slot in the bindings array; slot 0 is kept for the
            // root, so these start at 1.
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.first_column, 1);
            viewsWithIds.put(R.id.second_column, 2);
            viewsWithIds.put(R.id.third_column, 3);
            viewsWithIds.put(R.id.frag_participants_recycler_view, 4);
    }

    private ExerciseDataTableComponent component;
    /**
     * Pending-change mask, where nonzero means a rebind is still owed; outside the constructor it
     * is touched only inside synchronized(this).
     */
    private long dirtyFlags;

    @NonNull
    public final AppCompatTextView firstColumn;

    @NonNull
    public final RecyclerView fragParticipantsRecyclerView;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView secondColumn;

    @NonNull
    public final AppCompatTextView thirdColumn;

    public ComponentExerciseDataTableBinding(@NonNull DataBindingComponent component, @NonNull View view) {
            super(component, view, 0);
            // All bits are set first; invalidateAll at the end of the constructor then replaces
            // them with 4.
            dirtyFlags = -1;
            // Index 0 receives the root and indexes 1 to 4 receive the views from viewsWithIds;
            // the casts below depend on that order and throw ClassCastException if a slot holds
            // another view type.
            Object[] bindings = mapBindings(component, view, 5, includes, viewsWithIds);
            firstColumn = (AppCompatTextView) bindings[1];
            fragParticipantsRecyclerView = (RecyclerView) bindings[4];
            rootLayout = (LinearLayoutCompat) bindings[0];
            // Clears the layout marker tag from the root, so passing this same view to bind()
            // again fails the tag check and throws.
            rootLayout.setTag(null);
            secondColumn = (AppCompatTextView) bindings[2];
            thirdColumn = (AppCompatTextView) bindings[3];
            setRootTag(view);
            invalidateAll();
    }

    public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 4L;
            }
            requestRebind();
    }

    public boolean hasPendingBindings() {
            synchronized (this) {
                // Returns true from construction, when the mask is 4, until executeBindings resets
                // the mask to 0.
                return dirtyFlags != 0;
            }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Id 3 goes to setComponent and id 17 to setTitleText, and a wrong type throws
            // ClassCastException in the cast. Any other id returns false, which tells the caller
            // this binding has no such variable.
            if (3 == variableId) {
                setComponent((ExerciseDataTableComponent) variable);
            } else if (17 != variableId) {
                return false;
            } else {
                setTitleText((String) variable);
            }
            return true;
    }

    public void setComponent(@Nullable ExerciseDataTableComponent component) {
            this.component = component;
    }

    @Nullable
    public ExerciseDataTableComponent getComponent() {
            return this.component;
    }

    public void setTitleText(@Nullable String titleText) {
            this.titleText = titleText;
    }

    @Nullable
    public String getTitleText() {
            return this.titleText;
    }

    protected void executeBindings() {
            // Reads and zeroes the mask under the same lock as invalidateAll, so
            // hasPendingBindings returns false once this has run.
            synchronized (this) {
                long _dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
    }

    @NonNull
    public static ComponentExerciseDataTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentExerciseDataTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ComponentExerciseDataTableBinding) DataBindingUtil.inflate(inflater, R.layout.component_exercise_data_table, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentExerciseDataTableBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentExerciseDataTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so the root's layout parameters are not resolved against a
            // container; bind then checks the tag.
            return bind(inflater.inflate(R.layout.component_exercise_data_table, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentExerciseDataTableBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentExerciseDataTableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Any other tag, including null, fails equals and reaches the exception, whose message
            // shows the tag that was found.
            if ("layout/component_exercise_data_table_0".equals(view.getTag())) {
                return new ComponentExerciseDataTableBinding(bindingComponent, view);
            }
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

        /**
         * Returns false because the super constructor was given zero observed fields, so there is
         * never a field change to handle.
         */
        @Override // android.databinding.ViewDataBinding
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }
}
