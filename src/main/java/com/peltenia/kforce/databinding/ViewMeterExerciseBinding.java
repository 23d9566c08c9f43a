/*
 * Binds the meter exercise layout, which holds a chart, a Meter view, two RecyclerViews and a row
 * of three copies of the exercise indicator layout, each with its own child binding. A
 * MeterExerciseSetViewmodel set through setViewmodel or setVariable is the only input. On a
 * rebind, its maxIndicator, successIndicator and timeIndicator go to the matching child binding,
 * and the children then run their own pending bindings. Dirty bits record what changed: 0x1, 0x2
 * and 0x4 for changes reported by the max, time and success children, 0x8 for a new viewmodel and
 * 0x10 for a full invalidation.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.peltenia.kforce.R;
import com.peltenia.kforce.views.Meter;
import com.peltenia.kforce.views.viewmodels.ExerciseIndicator;
import com.peltenia.kforce.views.viewmodels.MeterExerciseSetViewmodel;

public class ViewMeterExerciseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the ten binding slots. The view in slot 1 (mxIndicators) includes
        // view_exercise_indicator three times, and those child bindings take slots 2, 3 and 4,
        // which the constructor reads as the time, success and max indicators.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"view_exercise_indicator", "view_exercise_indicator", "view_exercise_indicator"}, new int[]{2, 3, 4}, new int[]{R.layout.view_exercise_indicator, R.layout.view_exercise_indicator, R.layout.view_exercise_indicator});
        // Views with ids take slots 5 to 9, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mx_realtime, 5);
        sViewsWithIds.put(R.id.meter_chart, 6);
        sViewsWithIds.put(R.id.mx_meter, 7);
        sViewsWithIds.put(R.id.mx_repetition_summary, 8);
        sViewsWithIds.put(R.id.mx_repetition_summary_graphs, 9);
    }

    /**
     * Held until the next executeBindings reads it. A null value makes that pass hand null to all
     * three indicators.
     */
    @Nullable
    private MeterExerciseSetViewmodel mViewmodel;
    @NonNull
    public final LineChart meterChart;
    @NonNull
    public final LinearLayoutCompat mxIndicators;
    /**
     * Child binding of the include in slot 4; its changes arrive as local field id 0.
     */
    @Nullable
    public final ViewExerciseIndicatorBinding mxMaxIndicator;
    @NonNull
    public final Meter mxMeter;
    @NonNull
    public final LinearLayoutCompat mxRealtime;
    @NonNull
    public final RecyclerView mxRepetitionSummary;
    @NonNull
    public final RecyclerView mxRepetitionSummaryGraphs;
    /**
     * Child binding of the include in slot 3; its changes arrive as local field id 2.
     */
    @Nullable
    public final ViewExerciseIndicatorBinding mxSuccessIndicator;
    /**
     * Child binding of the include in slot 2; its changes arrive as local field id 1.
     */
    @Nullable
    public final ViewExerciseIndicatorBinding mxTimeIndicator;
    @NonNull
    private final LinearLayoutCompat mboundView0;

    /**
     * Every bit is set at first, so bindings read as pending until the first executeBindings; the
     * constructor then sets 0x10 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ViewMeterExerciseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of local field ids, matching ids 0 to 2, which onFieldChange dispatches
        // to the three child bindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.meterChart = (LineChart) bindings[6];
        this.mxIndicators = (LinearLayoutCompat) bindings[1];
        this.mxIndicators.setTag(null);
        this.mxMaxIndicator = (ViewExerciseIndicatorBinding) bindings[4];
        // Links the child to this binding as its container; the same is done for each include
        // below.
        setContainedBinding(this.mxMaxIndicator);
        this.mxMeter = (Meter) bindings[7];
        this.mxRealtime = (LinearLayoutCompat) bindings[5];
        this.mxRepetitionSummary = (RecyclerView) bindings[8];
        this.mxRepetitionSummaryGraphs = (RecyclerView) bindings[9];
        this.mxSuccessIndicator = (ViewExerciseIndicatorBinding) bindings[3];
        setContainedBinding(this.mxSuccessIndicator);
        this.mxTimeIndicator = (ViewExerciseIndicatorBinding) bindings[2];
        setContainedBinding(this.mxTimeIndicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit 0x10, which falls inside the 0x18 mask that
            // executeBindings tests. It then invalidates each child before making a single rebind
            // request.
            mDirtyFlags = 0x10L;
        }
        mxTimeIndicator.invalidateAll();
        mxSuccessIndicator.invalidateAll();
        mxMaxIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any child has pending work; the checks stop
        // at the first true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mxTimeIndicator.hasPendingBindings()) {
            return true;
        }
        if (mxSuccessIndicator.hasPendingBindings()) {
            return true;
        }
        if (mxMaxIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted and routed to setViewmodel. Any other id returns false
        // and changes nothing.
        if (22 == variableId) {
            setViewmodel((MeterExerciseSetViewmodel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the viewmodel before setting bit 0x8 so the rebind sees the new value. No observer is
     * registered on the viewmodel, so later changes to its indicator fields appear only after
     * another setViewmodel or invalidateAll.
     */
    public void setViewmodel(@Nullable MeterExerciseSetViewmodel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public MeterExerciseSetViewmodel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Passes the lifecycle owner on to all three child bindings as well as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mxTimeIndicator.setLifecycleOwner(lifecycleOwner);
        mxSuccessIndicator.setLifecycleOwner(lifecycleOwner);
        mxMaxIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to children (0 max, 1 time, 2 success); any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMxMaxIndicator((ViewExerciseIndicatorBinding) object, fieldId);
            case 1:
                return onChangeMxTimeIndicator((ViewExerciseIndicatorBinding) object, fieldId);
            case 2:
                return onChangeMxSuccessIndicator((ViewExerciseIndicatorBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the child sets bit 0x1 and reports a change; other field ids return
     * false.
     */
    private boolean onChangeMxMaxIndicator(ViewExerciseIndicatorBinding MxMaxIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the time child, using bit 0x2.
     */
    private boolean onChangeMxTimeIndicator(ViewExerciseIndicatorBinding MxTimeIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the success child, using bit 0x4.
     */
    private boolean onChangeMxSuccessIndicator(ViewExerciseIndicatorBinding MxSuccessIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // marks a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeterExerciseSetViewmodel viewmodel = mViewmodel;
        ExerciseIndicator viewmodelMaxIndicator = null;
        ExerciseIndicator viewmodelSuccessIndicator = null;
        ExerciseIndicator viewmodelTimeIndicator = null;

        // 0x18 covers a new viewmodel (0x8) or a full invalidation (0x10). Child-only bits fail
        // this test: flags 0x1 give 0x1 & 0x18 = 0, so the indicators are not reassigned, while
        // 0x8 gives 0x8 and they are.
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null viewmodel, all three locals stay null, and the children are handed null.
            if (viewmodel != null) {
                // read viewmodel.maxIndicator
                viewmodelMaxIndicator = viewmodel.maxIndicator;
                // read viewmodel.successIndicator
                viewmodelSuccessIndicator = viewmodel.successIndicator;
                // read viewmodel.timeIndicator
                viewmodelTimeIndicator = viewmodel.timeIndicator;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mxMaxIndicator.setIndicator(viewmodelMaxIndicator);
            this.mxSuccessIndicator.setIndicator(viewmodelSuccessIndicator);
            this.mxTimeIndicator.setIndicator(viewmodelTimeIndicator);
        }
        // Runs each child's pending bindings on every pass, whether or not the indicators were
        // reassigned, so changes reported by the children are still applied.
        executeBindingsOn(mxTimeIndicator);
        executeBindingsOn(mxSuccessIndicator);
        executeBindingsOn(mxMaxIndicator);
    }

    @NonNull
    public static ViewMeterExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMeterExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewMeterExerciseBinding>inflate(inflater, R.layout.view_meter_exercise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewMeterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMeterExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the marker tag
        // is checked.
        return bind(inflater.inflate(R.layout.view_meter_exercise, null, false), bindingComponent);
    }

    @NonNull
    public static ViewMeterExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMeterExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, naming the tag it found.
        if (!"layout/view_meter_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMeterExerciseBinding(bindingComponent, view);
    }

}
