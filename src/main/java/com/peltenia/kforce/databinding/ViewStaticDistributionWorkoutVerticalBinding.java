/*
 * Binds a vertical static-distribution workout layout to a StaticDistributionWorkoutViewModel and
 * passes that model's five indicator sub-models into five included child bindings. The constructor
 * maps the inflated view tree into numbered slots and keeps the child bindings and three
 * containers. It then starts fully dirty. setViewmodel and the child change callbacks set bits in
 * mDirtyFlags. executeBindings reads and clears those bits under the object lock before it pushes
 * values to the children. Invalidation, pending-work checks, lifecycle owner and execution all
 * pass from this binding to all five children.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.components.balanceComponent.BalanceComponent;
import com.peltenia.kforce.views.viewmodels.DurationIndicatorViewmodel;
import com.peltenia.kforce.views.viewmodels.ExerciseIndicator;
import com.peltenia.kforce.views.viewmodels.RepetitionIndicatorViewmodel;
import com.peltenia.kforce.views.viewmodels.StaticDistributionWorkoutViewModel;

public class ViewStaticDistributionWorkoutVerticalBinding extends ViewDataBinding {
    /**
     * Records which slots hold included layouts: for each parent slot, the included layout names,
     * the child slot indexes and the layout resources.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views located by id rather than by tag; only fsde_balance
     * is listed, and it lands in slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BalanceComponent fsdeBalance;
    @Nullable
    public final ViewExerciseIndicatorBinding fsdeBalanceLeftIndicator;
    @Nullable
    public final ViewExerciseIndicatorBinding fsdeBalanceRightIndicator;
    @Nullable
    public final ComponentDurationIndicatorBinding fsdeDurationIndicator;
    @Nullable
    public final ViewRepetitionIndicatorBinding fsdeRepetitionIndicator;
    @Nullable
    public final ViewExerciseIndicatorBinding fsdeSuccessIndicator;
    @NonNull
    public final LinearLayout fsdeTopIndicators;
    @NonNull
    public final LinearLayout fsdeWorkoutContainer;
    /**
     * Pending-change bits: 1 right balance child, 2 duration child, 4 success child, 8 left
     * balance child, 16 repetition child, 32 viewmodel, 64 full refresh; always read and written
     * inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private StaticDistributionWorkoutViewModel mViewmodel;
    @NonNull
    private final RelativeLayout mboundView2;

    static {
        // Nine slots, indexes 0 to 8, matching the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 2, the RelativeLayout held in mboundView2, includes two exercise-indicator layouts
        // that fill slots 6 and 7, later cast to the left and right balance bindings.
        sIncludes.setIncludes(2, new String[]{"view_exercise_indicator", "view_exercise_indicator"}, new int[]{6, 7}, new int[]{R.layout.view_exercise_indicator, R.layout.view_exercise_indicator});
        // Slot 1, fsdeTopIndicators, includes the repetition, duration and exercise-indicator
        // layouts into slots 3, 4 and 5.
        sIncludes.setIncludes(1, new String[]{"view_repetition_indicator", "component_duration_indicator", "view_exercise_indicator"}, new int[]{3, 4, 5}, new int[]{R.layout.view_repetition_indicator, R.layout.component_duration_indicator, R.layout.view_exercise_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fsde_balance, 8);
    }

    public ViewStaticDistributionWorkoutVerticalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observed local fields, ids 0 to 4, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 5);
        // All bits set here, then replaced by 64 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fsdeBalance = (BalanceComponent) bindings[8];
        this.fsdeBalanceLeftIndicator = (ViewExerciseIndicatorBinding) bindings[6];
        // Registers each included child binding as contained by this one.
        setContainedBinding(this.fsdeBalanceLeftIndicator);
        this.fsdeBalanceRightIndicator = (ViewExerciseIndicatorBinding) bindings[7];
        setContainedBinding(this.fsdeBalanceRightIndicator);
        this.fsdeDurationIndicator = (ComponentDurationIndicatorBinding) bindings[4];
        setContainedBinding(this.fsdeDurationIndicator);
        this.fsdeRepetitionIndicator = (ViewRepetitionIndicatorBinding) bindings[3];
        setContainedBinding(this.fsdeRepetitionIndicator);
        this.fsdeSuccessIndicator = (ViewExerciseIndicatorBinding) bindings[5];
        setContainedBinding(this.fsdeSuccessIndicator);
        this.fsdeTopIndicators = (LinearLayout) bindings[1];
        this.fsdeTopIndicators.setTag(null);
        this.fsdeWorkoutContainer = (LinearLayout) bindings[0];
        this.fsdeWorkoutContainer.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; if no viewmodel has been set by
        // then, that pass pushes null indicators to all five children.
        invalidateAll();
    }

    @NonNull
    public static ViewStaticDistributionWorkoutVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaticDistributionWorkoutVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the layout resource; the cast assumes that layout
        // yields this binding class.
        return (ViewStaticDistributionWorkoutVerticalBinding) DataBindingUtil.inflate(inflater, R.layout.view_static_distribution_workout_vertical, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewStaticDistributionWorkoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaticDistributionWorkoutVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the tag check in bind applies
        // to the new root.
        return bind(inflater.inflate(R.layout.view_static_distribution_workout_vertical, null, false), bindingComponent);
    }

    @NonNull
    public static ViewStaticDistributionWorkoutVerticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaticDistributionWorkoutVerticalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, falls
        // through to the exception.
        if ("layout/view_static_distribution_workout_vertical_0".equals(view.getTag())) {
            return new ViewStaticDistributionWorkoutVerticalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags with 64, the full-refresh bit, which
            // executeBindings treats the same as a new viewmodel.
            this.mDirtyFlags = 64;
        }
        // Each child is invalidated too, so its own bindings rerun on the next pass.
        this.fsdeRepetitionIndicator.invalidateAll();
        this.fsdeDurationIndicator.invalidateAll();
        this.fsdeSuccessIndicator.invalidateAll();
        this.fsdeBalanceLeftIndicator.invalidateAll();
        this.fsdeBalanceRightIndicator.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the children are asked afterwards, outside it,
            // and the first one with pending work ends the check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.fsdeRepetitionIndicator.hasPendingBindings()) return true;
        if (this.fsdeDurationIndicator.hasPendingBindings()) return true;
        if (this.fsdeSuccessIndicator.hasPendingBindings()) return true;
        if (this.fsdeBalanceLeftIndicator.hasPendingBindings()) return true;
        if (this.fsdeBalanceRightIndicator.hasPendingBindings()) return true;
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot, 0 to 4 for the five children; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFsdeBalanceRightIndicator((ViewExerciseIndicatorBinding) object, fieldId);
            case 1:
                return onChangeFsdeDurationIndicator((ComponentDurationIndicatorBinding) object, fieldId);
            case 2:
                return onChangeFsdeSuccessIndicator((ViewExerciseIndicatorBinding) object, fieldId);
            case 3:
                return onChangeFsdeBalanceLeftIndicator((ViewExerciseIndicatorBinding) object, fieldId);
            case 4:
                return onChangeFsdeRepetitionIndicator((ViewRepetitionIndicatorBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 dirties the parent, and true reports the change as handled. Bit 1 is outside
     * the mask of 96 in executeBindings, so it reruns no setters here; the child catches up
     * through executeBindingsOn.
     */
    private boolean onChangeFsdeBalanceRightIndicator(ViewExerciseIndicatorBinding FsdeBalanceRightIndicator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as the right balance child, using bit 2.
     */
    private boolean onChangeFsdeDurationIndicator(ComponentDurationIndicatorBinding FsdeDurationIndicator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule, using bit 4.
     */
    private boolean onChangeFsdeSuccessIndicator(ViewExerciseIndicatorBinding FsdeSuccessIndicator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule, using bit 8.
     */
    private boolean onChangeFsdeBalanceLeftIndicator(ViewExerciseIndicatorBinding FsdeBalanceLeftIndicator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same rule, using bit 16.
     */
    private boolean onChangeFsdeRepetitionIndicator(ViewRepetitionIndicatorBinding FsdeRepetitionIndicator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id accepted, the same id setViewmodel reports; any other id
        // returns false.
        if (22 == variableId) {
            // A value of the wrong type fails this cast with ClassCastException.
            setViewmodel((StaticDistributionWorkoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable StaticDistributionWorkoutViewModel Viewmodel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public StaticDistributionWorkoutViewModel getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * The owner is set on this binding and then on each of the five children.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.fsdeRepetitionIndicator.setLifecycleOwner(lifecycleOwner);
        this.fsdeDurationIndicator.setLifecycleOwner(lifecycleOwner);
        this.fsdeSuccessIndicator.setLifecycleOwner(lifecycleOwner);
        this.fsdeBalanceLeftIndicator.setLifecycleOwner(lifecycleOwner);
        this.fsdeBalanceRightIndicator.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags;
        DurationIndicatorViewmodel viewmodelDurationIndicator;
        RepetitionIndicatorViewmodel viewmodelRepetitionIndicatorViewmodel;
        // Flags are read and cleared in one locked step, so bits set while this pass runs survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExerciseIndicator viewmodelLeftBalanceIndicator = null;
        StaticDistributionWorkoutViewModel viewmodel = this.mViewmodel;
        ExerciseIndicator viewmodelRightBalanceIndicator = null;
        ExerciseIndicator viewmodelSuccessIndicator = null;
        // Keeps only bits 32 and 64. Example: after setViewmodel the flags are 32, and 32 & 96 =
        // 32, so the children get new models; a lone duration change, flag 2, gives 2 & 96 = 0 and
        // no setter runs.
        long dirtyFlags2 = dirtyFlags & 96;
        // A dirty pass with a null viewmodel leaves all five locals null, so the setters below
        // clear every child.
        if (dirtyFlags2 == 0 || viewmodel == null) {
            viewmodelDurationIndicator = null;
            viewmodelRepetitionIndicatorViewmodel = null;
        } else {
            viewmodelRepetitionIndicatorViewmodel = viewmodel.repetitionIndicatorViewmodel;
            viewmodelLeftBalanceIndicator = viewmodel.leftBalanceIndicator;
            viewmodelSuccessIndicator = viewmodel.successIndicator;
            viewmodelDurationIndicator = viewmodel.durationIndicator;
            viewmodelRightBalanceIndicator = viewmodel.rightBalanceIndicator;
        }
        if (dirtyFlags2 != 0) {
            this.fsdeBalanceLeftIndicator.setIndicator(viewmodelLeftBalanceIndicator);
            this.fsdeBalanceRightIndicator.setIndicator(viewmodelRightBalanceIndicator);
            this.fsdeDurationIndicator.setViewmodel(viewmodelDurationIndicator);
            this.fsdeRepetitionIndicator.setViewmodel(viewmodelRepetitionIndicatorViewmodel);
            this.fsdeSuccessIndicator.setIndicator(viewmodelSuccessIndicator);
        }
        // Children are asked to execute on every pass, even when no setter above ran, so their own
        // pending changes are applied here.
        executeBindingsOn(this.fsdeRepetitionIndicator);
        executeBindingsOn(this.fsdeDurationIndicator);
        executeBindingsOn(this.fsdeSuccessIndicator);
        executeBindingsOn(this.fsdeBalanceLeftIndicator);
        executeBindingsOn(this.fsdeBalanceRightIndicator);
    }
}
