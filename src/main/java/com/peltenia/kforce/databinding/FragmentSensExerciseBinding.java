/*
 * Wraps the sens-exercise screen, whose content area nests two included layouts, a configuration
 * view and an exercise view, each with its own binding. The static tables put the root
 * CoordinatorLayout in slot 0, the content LinearLayoutCompat in slot 1, the two includes in slots
 * 2 and 3 and the toolbar in slot 4. The constructor links both child bindings and invalidates
 * everything. Later calls to invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings first handle this binding's own part and then visit seConfig before seExercise.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class FragmentSensExerciseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    public final ViewSensExerciseConfigBinding seConfig;
    @NonNull
    public final LinearLayoutCompat seContent;
    @Nullable
    public final ViewSensExerciseBinding seExercise;
    @NonNull
    public final Toolbar toolbar;

    static {
        // Five slots. The includes are declared inside slot 1, the content layout, and the two
        // layout names match slots 2 and 3 in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"view_sens_exercise_config", "view_sens_exercise"}, new int[]{2, 3}, new int[]{R.layout.view_sens_exercise_config, R.layout.view_sens_exercise});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is the only view located by id alone.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public FragmentSensExerciseBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two observed local fields: 0 is seConfig and 1 is seExercise.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, FragmentSensExerciseBinding.sIncludes, FragmentSensExerciseBinding.sViewsWithIds);
        (this.mboundView0 = (CoordinatorLayout)bindings[0]).setTag((Object)null);
        this.setContainedBinding((ViewDataBinding)(this.seConfig = (ViewSensExerciseConfigBinding)bindings[2]));
        (this.seContent = (LinearLayoutCompat)bindings[1]).setTag((Object)null);
        this.setContainedBinding((ViewDataBinding)(this.seExercise = (ViewSensExerciseBinding)bindings[3]));
        this.toolbar = (Toolbar)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 and 1 track the two child bindings, so the all-dirty bit moves up to bit 2,
            // value 4.
            this.mDirtyFlags = 4L;
        }
        // Both children are invalidated too, so their views are refreshed in the same pass.
        this.seConfig.invalidateAll();
        this.seExercise.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked in order (own flags, then seConfig, then seExercise), and the first that is not
        // clean makes the result true.
        if (this.seConfig.hasPendingBindings()) {
            return true;
        }
        if (this.seExercise.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner as this binding.
        this.seConfig.setLifecycleOwner(lifecycleOwner);
        this.seExercise.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the configuration binding.
                return this.onChangeSeConfig((ViewSensExerciseConfigBinding)object, fieldId);
            }
            case 1: {
                // Local field 1 goes to the exercise handler; any index above 1 reports no change.
                return this.onChangeSeExercise((ViewSensExerciseBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeSeConfig(final ViewSensExerciseConfigBinding seConfig, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change to seConfig with field id 0 sets bit 0 (value 1).
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeSeExercise(final ViewSensExerciseBinding seExercise, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change to seExercise sets bit 1 (value 2); with both changed the flags
                    // read 3.
                    this.mDirtyFlags |= 0x2L;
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
            // The flags are cleared under the lock before the children run.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The children execute in declaration order, configuration first, then exercise.
        executeBindingsOn((ViewDataBinding)this.seConfig);
        executeBindingsOn((ViewDataBinding)this.seExercise);
    }

    @NonNull
    public static FragmentSensExerciseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSensExerciseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for this layout id, which the cast relies
        // on.
        return (FragmentSensExerciseBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_sens_exercise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSensExerciseBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSensExerciseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes the view through bind.
        return bind(inflater.inflate(R.layout.fragment_sens_exercise, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSensExerciseBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSensExerciseBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise RuntimeException reports the tag it
        // found.
        if (!"layout/fragment_sens_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSensExerciseBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        return true;
    }
}
