/*
 * Binds the dialog_fragment_exercise_instructions layout, a CoordinatorLayout root holding one
 * RecyclerView, which is exposed as instructionList. The bind methods check the root tag and call
 * the constructor, which pulls the list out of the view tree by id and marks the binding dirty. No
 * variables or observables are declared, so filling the list is left to whoever holds this
 * binding, and executeBindings only clears the dirty flag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class DialogFragmentExerciseInstructionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by resource id and lands in slot 1 of the bindings array.
        sViewsWithIds.put(R.id.instruction_list, 1);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView instructionList;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogFragmentExerciseInstructionsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero registration slots, since nothing here is observed.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the RecyclerView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.instructionList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting dirty means hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the layout's only flag; a nonzero value means a rebind is still pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the same lock that hasPendingBindings takes means it returns false
            // once a rebind has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogFragmentExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogFragmentExerciseInstructionsBinding>inflate(inflater, R.layout.dialog_fragment_exercise_instructions, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFragmentExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.dialog_fragment_exercise_instructions, null, false), bindingComponent);
    }
    @NonNull
    public static DialogFragmentExerciseInstructionsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentExerciseInstructionsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag does not equal this layout's _0 tag, for example when it was
        // inflated from another layout.
        if (!"layout/dialog_fragment_exercise_instructions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentExerciseInstructionsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
