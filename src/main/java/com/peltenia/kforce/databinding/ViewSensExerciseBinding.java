/*
 * Binds a SensExerciseViewModel to a layout that holds a position gauge and, inside a
 * LinearLayoutCompat, two included view_exercise_indicator layouts, each with its own
 * ViewExerciseIndicatorBinding. When the viewmodel is set, or everything is invalidated, the next
 * pass reads the viewmodel's repetitionsIndicator and currentAngleIndicator and hands each to its
 * include's setIndicator. It then runs both includes' pending bindings in the same pass.
 * Invalidation, the pending-bindings check and the lifecycle owner all reach both includes as
 * well. The gauge is only exposed as a field and is never written here.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class ViewSensExerciseBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, mxIndicators 1, the two includes 2 and 3, and the gauge 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit under slot 1 and use the same layout. The first fills slot 2 and the
        // second slot 3, and the constructor's casts assign them to the repetitions and
        // current-angle fields in that order.
        sIncludes.setIncludes(1, 
            new String[] {"view_exercise_indicator", "view_exercise_indicator"},
            new int[] {2, 3},
            new int[] { com.peltenia.kforce.R.layout.view_exercise_indicator,
                            com.peltenia.kforce.R.layout.view_exercise_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the gauge is found by id; the other views come from binding tags or from the
        // include table.
        sViewsWithIds.put(R.id.vse_positionGauge, 4);
    }
    // views
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat mxIndicators;
    @Nullable
    public final  com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding vseCurrentAngleIndicator;
    @NonNull
    public final com.sccomponents.gauges.ScArcGauge vsePositionGauge;
    @Nullable
    public final  com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding vseRepetitionsIndicator;
    // variables
    @Nullable
    private com.peltenia.kforce.views.viewmodels.SensExerciseViewModel mViewmodel;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vseRepetitionsIndicator
        flag 1 (0x2L): vseCurrentAngleIndicator
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/

    public ViewSensExerciseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field slots, 0 for the repetitions include and 1 for the current-angle
        // include, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Maps the five slots described in the static block, building the two include bindings
        // from sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mxIndicators = (android.support.v7.widget.LinearLayoutCompat) bindings[1];
        this.mxIndicators.setTag(null);
        this.vseCurrentAngleIndicator = (com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding) bindings[3];
        // Records this binding as the include's container, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.vseCurrentAngleIndicator);
        this.vsePositionGauge = (com.sccomponents.gauges.ScArcGauge) bindings[4];
        this.vseRepetitionsIndicator = (com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding) bindings[2];
        setContainedBinding(this.vseRepetitionsIndicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xc mask tested in executeBindings, so a full invalidate
                // rereads both indicators.
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, so they are invalidated separately here.
        vseRepetitionsIndicator.invalidateAll();
        vseCurrentAngleIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in either include counts, even when this binding's own flags are clear.
        if (vseRepetitionsIndicator.hasPendingBindings()) {
            return true;
        }
        if (vseCurrentAngleIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled; any other id returns false.
        if (22 == variableId) {
            setViewmodel((com.peltenia.kforce.views.viewmodels.SensExerciseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.peltenia.kforce.views.viewmodels.SensExerciseViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is the other half of the 0xc mask, so the next pass rereads both indicators
            // from the new viewmodel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.peltenia.kforce.views.viewmodels.SensExerciseViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner as this binding.
        vseRepetitionsIndicator.setLifecycleOwner(lifecycleOwner);
        vseCurrentAngleIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the repetitions include and slot 1 the current-angle include, and
                // the casts rely on that.
                return onChangeVseRepetitionsIndicator((com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding) object, fieldId);
            case 1 :
                return onChangeVseCurrentAngleIndicator((com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVseRepetitionsIndicator(com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding VseRepetitionsIndicator, int fieldId) {
        // Only field id 0 marks the bit and returns true; any other id from the include is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVseCurrentAngleIndicator(com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding VseCurrentAngleIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.peltenia.kforce.views.viewmodels.ExerciseIndicator viewmodelRepetitionsIndicator = null;
        com.peltenia.kforce.views.viewmodels.ExerciseIndicator viewmodelCurrentAngleIndicator = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // Read once so both indicators come from the same viewmodel within this pass.
        com.peltenia.kforce.views.viewmodels.SensExerciseViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xcL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null viewmodel both locals stay null, and null indicators are handed
                    // to the includes.
                    if (viewmodel != null) {
                        // read viewmodel.currentAngleIndicator
                        viewmodelCurrentAngleIndicator = viewmodel.currentAngleIndicator;
                        // read viewmodel.repetitionsIndicator
                        viewmodelRepetitionsIndicator = viewmodel.repetitionsIndicator;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Indicators are pushed down only when the viewmodel was replaced (0x4) or everything
            // was invalidated (0x8).
            this.vseCurrentAngleIndicator.setIndicator(viewmodelCurrentAngleIndicator);
            this.vseRepetitionsIndicator.setIndicator(viewmodelRepetitionsIndicator);
        }
        // The includes run on every pass, not only when indicators were pushed, so their own
        // pending changes are applied in the same pass as this binding's.
        android.databinding.ViewDataBinding.executeBindingsOn(vseRepetitionsIndicator);
        android.databinding.ViewDataBinding.executeBindingsOn(vseCurrentAngleIndicator);
    }
    public static @NonNull ViewSensExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewSensExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewSensExerciseBinding>inflate(inflater, com.peltenia.kforce.R.layout.view_sens_exercise, root, attachToRoot, bindingComponent);
    }
    public static @NonNull ViewSensExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewSensExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.view_sens_exercise, null, false), bindingComponent);
    }
    public static @NonNull ViewSensExerciseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewSensExerciseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag it found when the view was not inflated from
        // view_sens_exercise.
        if (!"layout/view_sens_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSensExerciseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vseRepetitionsIndicator
        flag 1 (0x2L): vseCurrentAngleIndicator
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
