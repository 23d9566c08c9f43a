/*
 * Wraps the inflated Nordic hamstring layout in a data binding. Static tables assign 28 array
 * slots to the root, two include hosts, three included child bindings and 22 views found by id,
 * and the constructor casts each slot into a field. The only value this binding moves is the view
 * model's durationSlider, which goes into the included slider binding's setting. mDirtyFlags holds
 * one bit per child, one for the view model and one invalidate-all bit. setViewmodel,
 * onFieldChange and invalidateAll set bits, and executeBindings consumes them under the instance
 * lock before flushing the children.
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

import com.peltenia.kforce.R;

public class FragmentNordicHamstringBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 slots in total. The view in slot 2 hosts the settings slider include at slot 3, and
        // the view in slot 1 hosts the controls and overflow-signalling includes at slots 4 and 5;
        // names, slots and layout ids are matched by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(2, new String[] {"view_settings_slider"},
            new int[] {3},
            new int[] {R.layout.view_settings_slider});
        sIncludes.setIncludes(1, new String[] {"component_exercise_controls", "view_overflow_signalling"},
            new int[] {4, 5},
            new int[] {R.layout.component_exercise_controls, R.layout.view_overflow_signalling});
        // Views found by id are placed into slots 6 through 27. The constructor casts each of
        // these slots to a concrete view type, so a slot number and its cast must agree or
        // construction throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.fnh_top_area, 7);
        sViewsWithIds.put(R.id.fnh_config_container, 8);
        sViewsWithIds.put(R.id.fnh_analytics, 9);
        sViewsWithIds.put(R.id.fnh_interval_title, 10);
        sViewsWithIds.put(R.id.fnh_interval, 11);
        sViewsWithIds.put(R.id.fnh_max_force_title, 12);
        sViewsWithIds.put(R.id.fnh_max_forces, 13);
        sViewsWithIds.put(R.id.fnh_max_force, 14);
        sViewsWithIds.put(R.id.fnh_max_distribution_left, 15);
        sViewsWithIds.put(R.id.fnh_max_distribution_right, 16);
        sViewsWithIds.put(R.id.fnh_average_distribution_title, 17);
        sViewsWithIds.put(R.id.fnh_avg_distribution_left, 18);
        sViewsWithIds.put(R.id.fnh_avg_distribution_right, 19);
        sViewsWithIds.put(R.id.fnh_device_container_title, 20);
        sViewsWithIds.put(R.id.fnh_device_settings, 21);
        sViewsWithIds.put(R.id.fnh_device1_header, 22);
        sViewsWithIds.put(R.id.fnh_device1_status, 23);
        sViewsWithIds.put(R.id.fnh_device2_header, 24);
        sViewsWithIds.put(R.id.fnh_device2_status, 25);
        sViewsWithIds.put(R.id.fnh_force_distribution, 26);
        sViewsWithIds.put(R.id.fnh_forces_time_graph, 27);
    }
    /**
     * Root and the two include hosts are kept privately; the constructor clears their binding tags
     * after mapping.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // views
    @NonNull
    public final android.support.v7.widget.CardView fnhAnalytics;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhAverageDistributionTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhAvgDistributionLeft;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhAvgDistributionRight;
    @NonNull
    public final android.support.v7.widget.CardView fnhConfigContainer;
    /**
     * The three included bindings are dereferenced without null checks in invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings, so each include must be present
     * in the layout.
     */
    @Nullable
    public final com.peltenia.kforce.databinding.ViewSettingsSliderBinding fnhConfigDuration;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentExerciseControlsBinding fnhControls;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhDevice1Header;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhDevice1Status;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhDevice2Header;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhDevice2Status;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhDeviceContainerTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatImageButton fnhDeviceSettings;
    /**
     * A custom bar chart and an MPAndroidChart line chart; nothing in this binding feeds them
     * data.
     */
    @NonNull
    public final com.peltenia.kforce.views.LimitBarChart fnhForceDistribution;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart fnhForcesTimeGraph;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhInterval;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhIntervalTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhMaxDistributionLeft;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhMaxDistributionRight;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhMaxForce;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fnhMaxForceTitle;
    @NonNull
    public final android.widget.LinearLayout fnhMaxForces;
    @Nullable
    public final ViewOverflowSignallingBinding fnhOveflowSignals;
    @NonNull
    public final android.widget.LinearLayout fnhTopArea;
    // variables
    @Nullable
    private com.peltenia.kforce.views.viewmodels.NordicHamstringViewModel mViewmodel;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public FragmentNordicHamstringBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 3 observable local fields, which matches the localFieldId cases 0 to 2 in
        // onFieldChange. The view model is not registered as one here, so its property changes
        // never reach onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the root's view tree and fills the 28-slot array from the include and
        // id tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.fnhAnalytics = (android.support.v7.widget.CardView) bindings[9];
        this.fnhAverageDistributionTitle = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.fnhAvgDistributionLeft = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.fnhAvgDistributionRight = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.fnhConfigContainer = (android.support.v7.widget.CardView) bindings[8];
        this.fnhConfigDuration = (com.peltenia.kforce.databinding.ViewSettingsSliderBinding) bindings[3];
        // Each include is registered as a contained binding, so its rebind requests are routed
        // through this parent.
        setContainedBinding(this.fnhConfigDuration);
        this.fnhControls = (com.peltenia.kforce.databinding.ComponentExerciseControlsBinding) bindings[4];
        setContainedBinding(this.fnhControls);
        this.fnhDevice1Header = (android.support.v7.widget.AppCompatTextView) bindings[22];
        this.fnhDevice1Status = (android.support.v7.widget.AppCompatTextView) bindings[23];
        this.fnhDevice2Header = (android.support.v7.widget.AppCompatTextView) bindings[24];
        this.fnhDevice2Status = (android.support.v7.widget.AppCompatTextView) bindings[25];
        this.fnhDeviceContainerTitle = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.fnhDeviceSettings = (android.support.v7.widget.AppCompatImageButton) bindings[21];
        this.fnhForceDistribution = (com.peltenia.kforce.views.LimitBarChart) bindings[26];
        this.fnhForcesTimeGraph = (com.github.mikephil.charting.charts.LineChart) bindings[27];
        this.fnhInterval = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.fnhIntervalTitle = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.fnhMaxDistributionLeft = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.fnhMaxDistributionRight = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.fnhMaxForce = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.fnhMaxForceTitle = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.fnhMaxForces = (android.widget.LinearLayout) bindings[13];
        this.fnhOveflowSignals = (com.peltenia.kforce.databinding.ViewOverflowSignallingBinding) bindings[5];
        setContainedBinding(this.fnhOveflowSignals);
        this.fnhTopArea = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Once a view is mapped its binding tag is cleared; the root receives this binding's tag
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the slider setting and flushes all
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the invalidate-all bit 0x10. Because executeBindings
                // tests mask 0x18, this bit alone pushes the current durationSlider, or null, into
                // the slider include on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, since this binding's flags do not cover their state.
        fnhConfigDuration.invalidateAll();
        fnhControls.invalidateAll();
        fnhOveflowSignals.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first under the lock, then polls the children in declaration order;
        // the first pending one ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fnhConfigDuration.hasPendingBindings()) {
            return true;
        }
        if (fnhControls.hasPendingBindings()) {
            return true;
        }
        if (fnhOveflowSignals.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 22 is handled. Other ids return false, and an object of another type makes the
        // cast throw.
        boolean variableSet = true;
        // 22: the "viewmodel" variable id
        if (22 == variableId) {
            setViewmodel((com.peltenia.kforce.views.viewmodels.NordicHamstringViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8 so the next pass re-reads durationSlider, notifies property id 22 to callbacks
     * registered on this binding, then schedules a rebind. A null view model is accepted, and the
     * next pass then sets a null slider setting.
     */
    public void setViewmodel(@Nullable com.peltenia.kforce.views.viewmodels.NordicHamstringViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.peltenia.kforce.views.viewmodels.NordicHamstringViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include so lifecycle-aware data they observe follows the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.fnhConfigDuration.setLifecycleOwner(lifecycleOwner);
        this.fnhControls.setLifecycleOwner(lifecycleOwner);
        this.fnhOveflowSignals.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registration order: 0 overflow signals, 1 controls, 2 slider, each with its own low bit.
        // Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFnhOveflowSignals((com.peltenia.kforce.databinding.ViewOverflowSignallingBinding) object, fieldId);
            case 1 :
                return onChangeFnhControls((com.peltenia.kforce.databinding.ComponentExerciseControlsBinding) object, fieldId);
            case 2 :
                return onChangeFnhConfigDuration((com.peltenia.kforce.databinding.ViewSettingsSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFnhOveflowSignals(com.peltenia.kforce.databinding.ViewOverflowSignallingBinding FnhOveflowSignals, int fieldId) {
        // Only a whole-object change (field id 0) marks bit 0x1 and asks for a rebind; any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFnhControls(com.peltenia.kforce.databinding.ComponentExerciseControlsBinding FnhControls, int fieldId) {
        // Same field-id-0 rule, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFnhConfigDuration(com.peltenia.kforce.databinding.ViewSettingsSliderBinding FnhConfigDuration, int fieldId) {
        // Same field-id-0 rule, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during the
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltenia.kforce.views.viewmodels.NordicHamstringViewModel viewmodel = mViewmodel;
        // Starts as null, so a missing view model or a null durationSlider both pass null to
        // setSetting.
        com.peltenia.kforce.views.viewmodels.SliderSetting viewmodelDurationSlider = null;

        // 0x18 combines the view model bit 0x8 with the invalidate-all bit 0x10. For example,
        // flags 0x8 after setViewmodel give 0x8 & 0x18 = 0x8, so the slider is re-read; flags 0x4
        // from a slider change give 0, so the setting is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.durationSlider
                    viewmodelDurationSlider = viewmodel.durationSlider;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The slider is read once per qualifying pass and is not observed, so a later change
            // to viewmodel.durationSlider is only seen after setViewmodel or invalidateAll.
            this.fnhConfigDuration.setSetting(viewmodelDurationSlider);
        }
        // Children are flushed after setSetting, in the order slider, controls, overflow signals.
        executeBindingsOn(fnhConfigDuration);
        executeBindingsOn(fnhControls);
        executeBindingsOn(fnhOveflowSignals);
    }

    @NonNull
    public static FragmentNordicHamstringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNordicHamstringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and chooses the binding class from the
        // layout id, and the cast relies on that mapping.
        return (FragmentNordicHamstringBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_nordic_hamstring, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNordicHamstringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNordicHamstringBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no container layout params apply, then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_nordic_hamstring, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNordicHamstringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNordicHamstringBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including an untagged
        // one, raises a RuntimeException that shows the tag it found.
        if (!"layout/fragment_nordic_hamstring_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNordicHamstringBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fnhOveflowSignals
        flag 1 (0x2L): fnhControls
        flag 2 (0x4L): fnhConfigDuration
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
