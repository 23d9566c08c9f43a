/*
 * Binds the dynamic distribution evaluation screen's layout to Java fields and pushes the view
 * model's duration slider setting into the included slider layout. The constructor resolves every
 * view and all three included child bindings from one 34-slot array built by mapBindings. Changes
 * are tracked as bits in mDirtyFlags: child-binding notifications arrive through onFieldChange,
 * the view model through setViewmodel, and a full refresh through invalidateAll. executeBindings
 * consumes those bits and then lets each child binding run its own pending work. Lifecycle owners
 * and invalidation are passed on to the same three children.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.peltenia.kforce.R;
import com.peltenia.kforce.views.LimitBarChart;
import com.peltenia.kforce.views.viewmodels.DynamicDistributionEvaluationViewModel;
import com.peltenia.kforce.views.viewmodels.SliderSetting;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Exposes the screen's widgets and included bindings as public final fields, so callers reach
 * views directly instead of looking them up by id.
 */
public class FragmentDynamicDistributionEvaluationBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which slots hold included layouts; the static block puts the controls and
     * overflow layouts inside slot 1 and the slider layout inside slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the mapBindings array, so views found by id land in slots 6
     * to 33 and the constructor can cast each slot to its widget type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    @NonNull
    private final RelativeLayout rootRelative;
    @NonNull
    private final LinearLayout rootLinear;
    @NonNull
    public final AppCompatTextView smallLoadsValue;
    @NonNull
    public final AppCompatTextView indicatorTextViewRight;
    @NonNull
    public final LinearLayoutCompat fseMasterContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatImageView batteryLeft;
    @NonNull
    public final AppCompatTextView smallLoadsLabel;
    @NonNull
    public final CardView fseConfig;
    /**
     * Binding of the included slider layout, held in slot 3; executeBindings hands it the view
     * model's duration slider.
     */
    @Nullable
    public final ViewSettingsSliderBinding fsqConfigDuration;
    @NonNull
    public final AppCompatImageView batteryRight;
    @NonNull
    public final AppCompatTextView fseInterval;
    @Nullable
    public final ViewOverflowSignallingBinding fseOveflowSignals;
    @NonNull
    public final AppCompatTextView meanRightLabel;
    @NonNull
    public final LinearLayoutCompat statsContainer;
    @NonNull
    public final AppCompatTextView squatsRateValue;
    @NonNull
    public final AppCompatTextView meanRightValue;
    @NonNull
    public final AppCompatTextView bigLoadsValue;
    @NonNull
    public final AppCompatTextView squatsRateLabel;
    @NonNull
    public final AppCompatTextView vserStandardDeviationLabel;
    @NonNull
    public final AppCompatTextView normalLoadsValue;
    @NonNull
    public final AppCompatTextView meanLeftValue;
    @NonNull
    public final AVLoadingIndicatorView fddeLoadingIndicator;
    @NonNull
    public final AppCompatTextView bigLoadsLabel;
    @NonNull
    public final AppCompatTextView meanLeftLabel;
    @NonNull
    public final AppCompatTextView fseSquatCount;
    @NonNull
    public final AppCompatTextView fseIntervalTitle;
    @Nullable
    public final ComponentExerciseControlsBinding fseControls;
    @NonNull
    public final AppCompatTextView normalLoadsLabel;
    @NonNull
    public final AppCompatTextView indicatorTextViewLeft;
    @NonNull
    public final LineChart platesChart;
    @NonNull
    public final LimitBarChart limitBars;
    @NonNull
    public final AppCompatTextView fseSquatCountTitle;
    /**
     * Bit set of pending work: 0x1 controls, 0x2 slider and 0x4 overflow child changed, 0x8 view
     * model replaced, 0x10 full refresh. It starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source of the duration slider setting; it may be null, in which case a null setting reaches
     * the slider.
     */
    @Nullable
    private DynamicDistributionEvaluationViewModel mViewmodel;
    
    static {
        (sIncludes = new IncludedLayouts(34)).setIncludes(1, new String[] { "component_exercise_controls", "view_overflow_signalling" }, new int[] { 4, 5 }, new int[] { R.layout.component_exercise_controls, R.layout.view_overflow_signalling });
        // Both calls share one IncludedLayouts of 34 slots, matching the count passed to
        // mapBindings; the slider include sits under slot 2, the other two under slot 1.
        FragmentDynamicDistributionEvaluationBinding.sIncludes.setIncludes(2, new String[] { "view_settings_slider" }, new int[] { 3 }, new int[] { R.layout.view_settings_slider });
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 6);
        // Slot numbers must match the casts in the constructor; a mismatch would raise a
        // ClassCastException there.
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.fse_master_container, 7);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.fse_config, 8);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.fse_interval_title, 9);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.fse_interval, 10);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.fse_squat_count_title, 11);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.fse_squat_count, 12);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.indicator_text_view_left, 13);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.battery_left, 14);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.indicator_text_view_right, 15);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.battery_right, 16);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.fdde_loading_indicator, 17);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.limit_bars, 18);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.stats_container, 19);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.squats_rate_label, 20);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.squats_rate_value, 21);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.mean_left_label, 22);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.mean_left_value, 23);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.mean_right_label, 24);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.mean_right_value, 25);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.vser_standard_deviation_label, 26);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.small_loads_label, 27);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.small_loads_value, 28);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.normal_loads_label, 29);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.normal_loads_value, 30);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.big_loads_label, 31);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.big_loads_value, 32);
        FragmentDynamicDistributionEvaluationBinding.sViewsWithIds.put(R.id.plates_chart, 33);
    }
    
    /**
     * The 3 passed to super reserves three observed-field slots, matching cases 0 to 2 in
     * onFieldChange. The constructor registers each included binding as contained and finishes by
     * scheduling a full bind.
     */
    public FragmentDynamicDistributionEvaluationBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 3);
        // Slots 0 to 2 are the nested root layouts, 3 to 5 the included bindings, and 6 to 33 the
        // id-mapped views listed in sViewsWithIds.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 34, FragmentDynamicDistributionEvaluationBinding.sIncludes, FragmentDynamicDistributionEvaluationBinding.sViewsWithIds);
        this.batteryLeft = (AppCompatImageView)mapBindings[14];
        this.batteryRight = (AppCompatImageView)mapBindings[16];
        this.bigLoadsLabel = (AppCompatTextView)mapBindings[31];
        this.bigLoadsValue = (AppCompatTextView)mapBindings[32];
        this.fddeLoadingIndicator = (AVLoadingIndicatorView)mapBindings[17];
        this.fseConfig = (CardView)mapBindings[8];
        this.fseControls = (ComponentExerciseControlsBinding)mapBindings[4];
        // Registers the child so its changes reach this binding's onFieldChange and it takes part
        // in this binding's rebinds.
        this.setContainedBinding(this.fseControls);
        this.fseInterval = (AppCompatTextView)mapBindings[10];
        this.fseIntervalTitle = (AppCompatTextView)mapBindings[9];
        this.fseMasterContainer = (LinearLayoutCompat)mapBindings[7];
        this.fseOveflowSignals = (ViewOverflowSignallingBinding)mapBindings[5];
        this.setContainedBinding(this.fseOveflowSignals);
        this.fseSquatCount = (AppCompatTextView)mapBindings[12];
        this.fseSquatCountTitle = (AppCompatTextView)mapBindings[11];
        this.fsqConfigDuration = (ViewSettingsSliderBinding)mapBindings[3];
        this.setContainedBinding(this.fsqConfigDuration);
        this.indicatorTextViewLeft = (AppCompatTextView)mapBindings[13];
        this.indicatorTextViewRight = (AppCompatTextView)mapBindings[15];
        this.limitBars = (LimitBarChart)mapBindings[18];
        this.rootCoordinator = (CoordinatorLayout)mapBindings[0];
        // Clears the layout tag left on the root containers now that they are resolved.
        this.rootCoordinator.setTag(null);
        this.rootRelative = (RelativeLayout)mapBindings[1];
        this.rootRelative.setTag(null);
        this.rootLinear = (LinearLayout)mapBindings[2];
        this.rootLinear.setTag(null);
        this.meanLeftLabel = (AppCompatTextView)mapBindings[22];
        this.meanLeftValue = (AppCompatTextView)mapBindings[23];
        this.meanRightLabel = (AppCompatTextView)mapBindings[24];
        this.meanRightValue = (AppCompatTextView)mapBindings[25];
        this.normalLoadsLabel = (AppCompatTextView)mapBindings[29];
        this.normalLoadsValue = (AppCompatTextView)mapBindings[30];
        this.platesChart = (LineChart)mapBindings[33];
        this.smallLoadsLabel = (AppCompatTextView)mapBindings[27];
        this.smallLoadsValue = (AppCompatTextView)mapBindings[28];
        this.squatsRateLabel = (AppCompatTextView)mapBindings[20];
        this.squatsRateValue = (AppCompatTextView)mapBindings[21];
        this.statsContainer = (LinearLayoutCompat)mapBindings[19];
        this.toolbar = (Toolbar)mapBindings[6];
        this.vserStandardDeviationLabel = (AppCompatTextView)mapBindings[26];
        // Stores this binding on the root view, so later lookups of the view find this object.
        this.setRootTag(view);
        // Sets the full-refresh bit and requests the first rebind, so the slider receives its
        // setting even before any view model is set.
        this.invalidateAll();
    }
    
    /**
     * Uses the application-wide default DataBindingComponent.
     */
    @NonNull
    public static FragmentDynamicDistributionEvaluationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentDynamicDistributionEvaluationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view inflated from this exact layout carries this tag; any other view fails fast
        // here instead of with a ClassCastException during mapping.
        if (!"layout/fragment_dynamic_distribution_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDynamicDistributionEvaluationBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static FragmentDynamicDistributionEvaluationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Delegates inflation and attachment to DataBindingUtil, which returns the binding for this
     * layout id.
     */
    @NonNull
    public static FragmentDynamicDistributionEvaluationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragmentDynamicDistributionEvaluationBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dynamic_distribution_evaluation, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static FragmentDynamicDistributionEvaluationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates with no parent and no attachment, then validates the root tag through bind.
     */
    @NonNull
    public static FragmentDynamicDistributionEvaluationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fragment_dynamic_distribution_evaluation, null, false), dataBindingComponent);
    }
    
    /**
     * Only property id 0 from the slider child sets bit 0x2 and reports a change; any other id
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeFsqConfigDuration(final ViewSettingsSliderBinding viewSettingsSliderBinding, final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    /**
     * Same rule for the controls child, which owns bit 0x1.
     */
    private boolean onChangeFseControls(final ComponentExerciseControlsBinding componentExerciseControlsBinding, final int n) {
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
     * Same rule for the overflow child, which owns bit 0x4.
     */
    private boolean onChangeFseOveflowSignals(final ViewOverflowSignallingBinding viewOverflowSignallingBinding, final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    /**
     * Writes pending values to views, usually called by the binding framework after requestRebind.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DynamicDistributionEvaluationViewModel mViewmodel = this.mViewmodel;
        SliderSetting durationSlider = null;
        // Mask 0x18 combines the view model bit 0x8 and the full-refresh bit 0x10. For example,
        // after setViewmodel the flags are 0x8, 0x8 & 0x18 is nonzero, and the slider is read;
        // after only a controls change, 0x1 & 0x18 is zero and it is skipped.
        if ((mDirtyFlags & 0x18L) != 0x0) {
            if (mViewmodel != null) {
                durationSlider = mViewmodel.durationSlider;
            }
        }
        // Same mask as above, so setSetting runs only in passes where the slider value was read,
        // possibly as null.
        if ((mDirtyFlags & 0x18L) != 0x0) {
            this.fsqConfigDuration.setSetting(durationSlider);
        }
        // The children are run on every pass, whatever bits were set, so their own pending changes
        // are applied.
        executeBindingsOn(this.fsqConfigDuration);
        executeBindingsOn(this.fseControls);
        executeBindingsOn(this.fseOveflowSignals);
    }
    
    @Nullable
    public DynamicDistributionEvaluationViewModel getViewmodel() {
        return this.mViewmodel;
    }
    
    /**
     * Resets the flags to exactly 0x10, dropping any finer bits, since the full-refresh bit
     * already forces every update in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.fsqConfigDuration.invalidateAll();
        this.fseControls.invalidateAll();
        this.fseOveflowSignals.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * Checks its own flags first, then each child in turn, returning at the first one with work
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.fsqConfigDuration.hasPendingBindings()) {
            return true;
        }
        if (this.fseControls.hasPendingBindings()) {
            return true;
        }
        if (this.fseOveflowSignals.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * The field index is the observed-field slot from the constructor: 0 controls, 1 slider, 2
     * overflow. Any other index reports no change.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeFseControls((ComponentExerciseControlsBinding)o, n2);
            }
            case 1: {
                return this.onChangeFsqConfigDuration((ViewSettingsSliderBinding)o, n2);
            }
            case 2: {
                return this.onChangeFseOveflowSignals((ViewOverflowSignallingBinding)o, n2);
            }
        }
    }
    
    /**
     * Passes the owner to each child as well, so their lifecycle-aware bindings follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.fsqConfigDuration.setLifecycleOwner(lifecycleOwner);
        this.fseControls.setLifecycleOwner(lifecycleOwner);
        this.fseOveflowSignals.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Only variable id 22 is accepted and routed to setViewmodel; any other id returns false so
     * callers know it was not handled.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (22 == n) {
            this.setViewmodel((DynamicDistributionEvaluationViewModel)o);
            return true;
        }
        return false;
    }
    
    /**
     * Stores the view model, marks bit 0x8 so the next pass re-reads the duration slider, notifies
     * id 22 observers and schedules that pass.
     */
    public void setViewmodel(@Nullable final DynamicDistributionEvaluationViewModel mViewmodel) {
        this.mViewmodel = mViewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
}
