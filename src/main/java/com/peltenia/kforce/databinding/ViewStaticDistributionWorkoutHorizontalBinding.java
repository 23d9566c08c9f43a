/*
 * Connects a StaticDistributionWorkoutViewModel to a horizontal workout layout that holds a
 * balance component and five nested indicator bindings. The constructor maps views and included
 * layouts into slots, registers each nested binding as contained, and invalidates. setViewmodel
 * stores the model, sets the viewmodel dirty bit and requests a rebind. executeBindings then reads
 * five sub-models from the model and hands each one to its nested binding before running their
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass the call on
 * to all five nested bindings, so the nested bindings follow this one.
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

public class ViewStaticDistributionWorkoutHorizontalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the total slot count: root at 0, top indicator row at 1, five included bindings at
        // 2 to 6, and the balance component at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // These includes sit inside slot 1, the top indicator row: repetition at 2, duration at 3
        // and an exercise indicator at 4. The three arrays are parallel, so position i of each one
        // describes a single include.
        sIncludes.setIncludes(1, 
            new String[] {"view_repetition_indicator", "component_duration_indicator", "view_exercise_indicator"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_repetition_indicator, R.layout.component_duration_indicator, R.layout.view_exercise_indicator});
        // Two more exercise-indicator includes sit directly under the root at slots 5 and 6. The
        // constructor assigns them to the left and right balance indicators.
        sIncludes.setIncludes(0, 
            new String[] {"view_exercise_indicator", "view_exercise_indicator"},
            new int[] {5, 6},
            new int[] {R.layout.view_exercise_indicator, R.layout.view_exercise_indicator});
        sViewsWithIds = new SparseIntArray();
        // The balance component is the only view found by id. Every other slot comes from an
        // include or from a tagged container.
        sViewsWithIds.put(R.id.fsde_balance, 7);
    }
    // views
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
    public final RelativeLayout fsdeWorkoutContainer;
    // variables
    @Nullable
    private StaticDistributionWorkoutViewModel mViewmodel;

    /**
     * Bit layout follows the flag mapping at the end: bits 0 to 4 are the nested bindings, bit 5
     * is the viewmodel and bit 6 is a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ViewStaticDistributionWorkoutHorizontalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 local fields, one per nested binding. These match the localFieldId cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fsdeBalance = (BalanceComponent) bindings[7];
        this.fsdeBalanceLeftIndicator = (ViewExerciseIndicatorBinding) bindings[5];
        // Marks this binding as the container of the nested one, so a rebind request from the
        // nested binding is handed on to this binding.
        setContainedBinding(this.fsdeBalanceLeftIndicator);
        this.fsdeBalanceRightIndicator = (ViewExerciseIndicatorBinding) bindings[6];
        setContainedBinding(this.fsdeBalanceRightIndicator);
        this.fsdeDurationIndicator = (ComponentDurationIndicatorBinding) bindings[3];
        setContainedBinding(this.fsdeDurationIndicator);
        this.fsdeRepetitionIndicator = (ViewRepetitionIndicatorBinding) bindings[2];
        setContainedBinding(this.fsdeRepetitionIndicator);
        this.fsdeSuccessIndicator = (ViewExerciseIndicatorBinding) bindings[4];
        setContainedBinding(this.fsdeSuccessIndicator);
        this.fsdeTopIndicators = (LinearLayout) bindings[1];
        // The tags on both containers held layout markers used during mapping, so they are cleared
        // afterwards.
        this.fsdeTopIndicators.setTag(null);
        this.fsdeWorkoutContainer = (RelativeLayout) bindings[0];
        this.fsdeWorkoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6. executeBindings tests the mask 0x60, so this flag alone is
                // enough to make it re-read the viewmodel.
                mDirtyFlags = 0x40L;
        }
        // The nested bindings are invalidated too, so their own views are rebuilt in the same
        // pass.
        fsdeRepetitionIndicator.invalidateAll();
        fsdeDurationIndicator.invalidateAll();
        fsdeSuccessIndicator.invalidateAll();
        fsdeBalanceLeftIndicator.invalidateAll();
        fsdeBalanceRightIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the nested bindings in the same order as invalidateAll and returns as soon as one
        // is pending.
        if (fsdeRepetitionIndicator.hasPendingBindings()) {
            return true;
        }
        if (fsdeDurationIndicator.hasPendingBindings()) {
            return true;
        }
        if (fsdeSuccessIndicator.hasPendingBindings()) {
            return true;
        }
        if (fsdeBalanceLeftIndicator.hasPendingBindings()) {
            return true;
        }
        if (fsdeBalanceRightIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the variable id that setViewmodel also passes to notifyPropertyChanged. A
            // value of another type throws ClassCastException here. Any other id returns false and
            // changes nothing.
            if (22 == variableId) {
                setViewmodel((StaticDistributionWorkoutViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewmodel(@Nullable StaticDistributionWorkoutViewModel Viewmodel) {
        // Stored before the flag is set, so an executeBindings that finds the flag will read the
        // new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // ORs in bit 5 and keeps any nested bits that are already pending.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that property 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public StaticDistributionWorkoutViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        fsdeRepetitionIndicator.setLifecycleOwner(lifecycleOwner);
        fsdeDurationIndicator.setLifecycleOwner(lifecycleOwner);
        fsdeSuccessIndicator.setLifecycleOwner(lifecycleOwner);
        fsdeBalanceLeftIndicator.setLifecycleOwner(lifecycleOwner);
        fsdeBalanceRightIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers follow flag bits 0 to 4: right balance, duration, success, left balance,
        // repetition. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFsdeBalanceRightIndicator((ViewExerciseIndicatorBinding) object, fieldId);
            case 1 :
                return onChangeFsdeDurationIndicator((ComponentDurationIndicatorBinding) object, fieldId);
            case 2 :
                return onChangeFsdeSuccessIndicator((ViewExerciseIndicatorBinding) object, fieldId);
            case 3 :
                return onChangeFsdeBalanceLeftIndicator((ViewExerciseIndicatorBinding) object, fieldId);
            case 4 :
                return onChangeFsdeRepetitionIndicator((ViewRepetitionIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFsdeBalanceRightIndicator(ViewExerciseIndicatorBinding FsdeBalanceRightIndicator, int fieldId) {
        // Field id 0 stands for a change to the whole nested binding. It sets bit 0 (0x1) and
        // returns true so a rebind follows. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeDurationIndicator(ComponentDurationIndicatorBinding FsdeDurationIndicator, int fieldId) {
        // Same rule as the right balance indicator, but sets bit 1 (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeSuccessIndicator(ViewExerciseIndicatorBinding FsdeSuccessIndicator, int fieldId) {
        // Same rule, but sets bit 2 (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeBalanceLeftIndicator(ViewExerciseIndicatorBinding FsdeBalanceLeftIndicator, int fieldId) {
        // Same rule, but sets bit 3 (0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeRepetitionIndicator(ViewRepetitionIndicatorBinding FsdeRepetitionIndicator, int fieldId) {
        // Same rule, but sets bit 4 (0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock, so a change that arrives after the reset
        // stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DurationIndicatorViewmodel viewmodelDurationIndicator = null;
        RepetitionIndicatorViewmodel viewmodelRepetitionIndicatorViewmodel = null;
        ExerciseIndicator viewmodelSuccessIndicator = null;
        ExerciseIndicator viewmodelRightBalanceIndicator = null;
        ExerciseIndicator viewmodelLeftBalanceIndicator = null;
        // Reads the field once, so the whole pass uses the same model even if setViewmodel runs
        // meanwhile.
        StaticDistributionWorkoutViewModel viewmodel = mViewmodel;

        // 0x60 covers bits 5 and 6, set by setViewmodel or invalidateAll. A nested-only change,
        // such as 0x4 from the success indicator, skips these reads, and only the
        // executeBindingsOn calls below run.
        if ((dirtyFlags & 0x60L) != 0) {
                // A null model leaves all five locals null, and the setters below then pass null
                // to every nested binding.
                if (viewmodel != null) {
                    // read viewmodel.durationIndicator
                    viewmodelDurationIndicator = viewmodel.durationIndicator;
                    // read viewmodel.repetitionIndicatorViewmodel
                    viewmodelRepetitionIndicatorViewmodel = viewmodel.repetitionIndicatorViewmodel;
                    // read viewmodel.successIndicator
                    viewmodelSuccessIndicator = viewmodel.successIndicator;
                    // read viewmodel.rightBalanceIndicator
                    viewmodelRightBalanceIndicator = viewmodel.rightBalanceIndicator;
                    // read viewmodel.leftBalanceIndicator
                    viewmodelLeftBalanceIndicator = viewmodel.leftBalanceIndicator;
                }
        }
        // Uses the same mask as above, so the sub-models are handed down only when they were
        // re-read. Null values are passed down as well.
        if ((dirtyFlags & 0x60L) != 0) {
            this.fsdeBalanceLeftIndicator.setIndicator(viewmodelLeftBalanceIndicator);
            this.fsdeBalanceRightIndicator.setIndicator(viewmodelRightBalanceIndicator);
            this.fsdeDurationIndicator.setViewmodel(viewmodelDurationIndicator);
            this.fsdeRepetitionIndicator.setViewmodel(viewmodelRepetitionIndicatorViewmodel);
            this.fsdeSuccessIndicator.setIndicator(viewmodelSuccessIndicator);
        }
        // Runs each nested binding's pending work right away, so the values just set show up in
        // this same pass rather than in a later frame.
        executeBindingsOn(fsdeRepetitionIndicator);
        executeBindingsOn(fsdeDurationIndicator);
        executeBindingsOn(fsdeSuccessIndicator);
        executeBindingsOn(fsdeBalanceLeftIndicator);
        executeBindingsOn(fsdeBalanceRightIndicator);
    }

    @NonNull
    public static ViewStaticDistributionWorkoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller does not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaticDistributionWorkoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
        // binding cast to this class.
        return (ViewStaticDistributionWorkoutHorizontalBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_static_distribution_workout_horizontal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewStaticDistributionWorkoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaticDistributionWorkoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.view_static_distribution_workout_horizontal, null, false), bindingComponent);
    }

    @NonNull
    public static ViewStaticDistributionWorkoutHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaticDistributionWorkoutHorizontalBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view, or a root whose tag was
        // already set to null by an earlier construction, fails with the tag it actually had.
        if (!"layout/view_static_distribution_workout_horizontal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStaticDistributionWorkoutHorizontalBinding(bindingComponent, view);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fsdeBalanceRightIndicator
        flag 1 (0x2L): fsdeDurationIndicator
        flag 2 (0x4L): fsdeSuccessIndicator
        flag 3 (0x8L): fsdeBalanceLeftIndicator
        flag 4 (0x10L): fsdeRepetitionIndicator
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
