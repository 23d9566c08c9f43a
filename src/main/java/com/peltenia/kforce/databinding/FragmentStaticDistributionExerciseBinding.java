/*
 * Binds the static-distribution exercise layout to a StaticDistributionViewModel. The constructor
 * fills 27 view slots from the inflated tree, keeps nine nested child bindings and marks
 * everything dirty. Setting the model through setViewmodel or setVariable(22) sets bit 0x200 and
 * requests a rebind. executeBindings then hands the model's three sliders to the three slider
 * bindings, gives its workoutViewModel to both workout bindings, and runs each child's pending
 * work. mDirtyFlags is shared by all these paths and is only read or changed under the binding's
 * own lock; invalidateAll, hasPendingBindings and setLifecycleOwner each repeat their work on the
 * same nine children.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.viewmodels.SliderSetting;
import com.peltenia.kforce.views.viewmodels.StaticDistributionViewModel;
import com.peltenia.kforce.views.viewmodels.StaticDistributionWorkoutViewModel;

public class FragmentStaticDistributionExerciseBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the same 27 slots that mapBindings fills in the constructor;
        // setIncludes registers, by the slot of the parent view, which included layouts sit inside
        // it and which slots they take.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(27);
        // Includes inside slot 1 (the RelativeLayout mboundView1) go to slots 13 and 14, which the
        // constructor reads as fsdeControls and fsdeOveflowSignals.
        sIncludes.setIncludes(1, 
            new String[] {"component_exercise_controls", "view_overflow_signalling"},
            new int[] {13, 14},
            new int[] {com.peltenia.kforce.R.layout.component_exercise_controls,
                com.peltenia.kforce.R.layout.view_overflow_signalling});
        // Slot 3 holds four includes: the distribution component in slot 7 and three copies of the
        // same slider layout in 8, 9 and 10; since the layout is shared, only the slot index
        // decides that 8 is duration, 9 is rest and 10 is repetitions.
        sIncludes.setIncludes(3, 
            new String[] {"component_distribution", "view_settings_slider", "view_settings_slider", "view_settings_slider"},
            new int[] {7, 8, 9, 10},
            new int[] {com.peltenia.kforce.R.layout.component_distribution,
                com.peltenia.kforce.R.layout.view_settings_slider,
                com.peltenia.kforce.R.layout.view_settings_slider,
                com.peltenia.kforce.R.layout.view_settings_slider});
        // The horizontal workout include inside slot 4 takes slot 11.
        sIncludes.setIncludes(4, 
            new String[] {"view_static_distribution_workout_horizontal"},
            new int[] {11},
            new int[] {com.peltenia.kforce.R.layout.view_static_distribution_workout_horizontal});
        // The vertical workout include inside slot 2 takes slot 6, so each orientation has its own
        // child binding.
        sIncludes.setIncludes(2, 
            new String[] {"view_static_distribution_workout_vertical"},
            new int[] {6},
            new int[] {com.peltenia.kforce.R.layout.view_static_distribution_workout_vertical});
        // The results table include inside slot 5 (fsdeResultsContainer) takes slot 12.
        sIncludes.setIncludes(5, 
            new String[] {"component_exercise_data_table"},
            new int[] {12},
            new int[] {com.peltenia.kforce.R.layout.component_exercise_data_table});
        // Views reached only by their id are given fixed slots 15 to 26, so the constructor can
        // cast bindings[n] by position; changing the layout's ids means these numbers and the
        // casts must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.fsde_scroll_view, 16);
        sViewsWithIds.put(R.id.fsde_config_container, 17);
        sViewsWithIds.put(R.id.fsde_difficulty_container, 18);
        sViewsWithIds.put(R.id.fsde_difficultyText, 19);
        sViewsWithIds.put(R.id.fsde_difficultySpinner, 20);
        sViewsWithIds.put(R.id.fsde_device_container, 21);
        sViewsWithIds.put(R.id.indicator_text_view_left, 22);
        sViewsWithIds.put(R.id.battery_left, 23);
        sViewsWithIds.put(R.id.indicator_text_view_right, 24);
        sViewsWithIds.put(R.id.battery_right, 25);
        sViewsWithIds.put(R.id.vds_loading_indicator, 26);
    }
    @NonNull
    public final android.support.v7.widget.AppCompatImageView batteryLeft;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView batteryRight;
    @NonNull
    public final android.support.v7.widget.CardView fsdeConfigContainer;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentExerciseControlsBinding fsdeControls;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat fsdeDeviceContainer;
    @NonNull
    public final android.support.design.widget.TextInputLayout fsdeDifficultyContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner fsdeDifficultySpinner;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText fsdeDifficultyText;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentDistributionBinding fsdeDistribution;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewSettingsSliderBinding fsdeDuration;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewOverflowSignallingBinding fsdeOveflowSignals;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewSettingsSliderBinding fsdeRepetitions;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewSettingsSliderBinding fsdeRest;
    @NonNull
    public final RelativeLayout fsdeResultsContainer;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding fsdeResultsTable;
    @NonNull
    public final ScrollView fsdeScrollView;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutHorizontalBinding fsdeWorkoutHorizontal;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutVerticalBinding fsdeWorkoutVertical;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView indicatorTextViewLeft;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView indicatorTextViewRight;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final LinearLayoutCompat mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView vdsLoadingIndicator;
    /**
     * The only layout variable; it is read in executeBindings only when bit 0x200 or 0x400 is set,
     * and a null model leaves all four child inputs null.
     */
    @Nullable
    private StaticDistributionViewModel mViewmodel;

    public FragmentStaticDistributionExerciseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the count of locally observed fields, one for each child binding, which matches
        // localFieldId 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9);
        // mapBindings walks the tree from root and places each tagged view, included binding and
        // id-listed view into its slot, using the two static tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.batteryLeft = (android.support.v7.widget.AppCompatImageView) bindings[23];
        this.batteryRight = (android.support.v7.widget.AppCompatImageView) bindings[25];
        this.fsdeConfigContainer = (android.support.v7.widget.CardView) bindings[17];
        this.fsdeControls = (com.peltenia.kforce.databinding.ComponentExerciseControlsBinding) bindings[13];
        // Registering the child as contained routes its rebind requests through this binding, so a
        // change in a child is flushed within this binding's pass.
        setContainedBinding(this.fsdeControls);
        this.fsdeDeviceContainer = (android.support.v7.widget.LinearLayoutCompat) bindings[21];
        this.fsdeDifficultyContainer = (android.support.design.widget.TextInputLayout) bindings[18];
        this.fsdeDifficultySpinner = (android.support.v7.widget.AppCompatSpinner) bindings[20];
        this.fsdeDifficultyText = (android.support.v7.widget.AppCompatEditText) bindings[19];
        this.fsdeDistribution = (com.peltenia.kforce.databinding.ComponentDistributionBinding) bindings[7];
        setContainedBinding(this.fsdeDistribution);
        this.fsdeDuration = (com.peltenia.kforce.databinding.ViewSettingsSliderBinding) bindings[8];
        setContainedBinding(this.fsdeDuration);
        this.fsdeOveflowSignals = (com.peltenia.kforce.databinding.ViewOverflowSignallingBinding) bindings[14];
        setContainedBinding(this.fsdeOveflowSignals);
        this.fsdeRepetitions = (com.peltenia.kforce.databinding.ViewSettingsSliderBinding) bindings[10];
        setContainedBinding(this.fsdeRepetitions);
        this.fsdeRest = (com.peltenia.kforce.databinding.ViewSettingsSliderBinding) bindings[9];
        setContainedBinding(this.fsdeRest);
        this.fsdeResultsContainer = (RelativeLayout) bindings[5];
        // The tag was only needed so mapBindings could find the view; clearing it leaves the
        // view's tag free again.
        this.fsdeResultsContainer.setTag(null);
        this.fsdeResultsTable = (com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding) bindings[12];
        setContainedBinding(this.fsdeResultsTable);
        this.fsdeScrollView = (ScrollView) bindings[16];
        this.fsdeWorkoutHorizontal = (com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutHorizontalBinding) bindings[11];
        setContainedBinding(this.fsdeWorkoutHorizontal);
        this.fsdeWorkoutVertical = (com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutVerticalBinding) bindings[6];
        setContainedBinding(this.fsdeWorkoutVertical);
        this.indicatorTextViewLeft = (android.support.v7.widget.AppCompatTextView) bindings[22];
        this.indicatorTextViewRight = (android.support.v7.widget.AppCompatTextView) bindings[24];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (Toolbar) bindings[15];
        this.vdsLoadingIndicator = (com.wang.avi.AVLoadingIndicatorView) bindings[26];
        // Stores this binding on the root view so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Marks all state dirty right away, so the first pass pushes the current model, null if
        // none is set yet, into the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is the full-invalidate flag; it is assigned rather than OR-ed, which
                // drops any single-child bits, but it falls inside the 0x600 mask, so the next
                // pass re-reads the whole model anyway.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated too so that their own bindings re-run when executeBindingsOn
        // reaches them.
        fsdeWorkoutVertical.invalidateAll();
        fsdeDistribution.invalidateAll();
        fsdeDuration.invalidateAll();
        fsdeRest.invalidateAll();
        fsdeRepetitions.invalidateAll();
        fsdeWorkoutHorizontal.invalidateAll();
        fsdeResultsTable.invalidateAll();
        fsdeControls.invalidateAll();
        fsdeOveflowSignals.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first; after that the children are asked in a
            // fixed order and the first one with pending work ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fsdeWorkoutVertical.hasPendingBindings()) {
            return true;
        }
        if (fsdeDistribution.hasPendingBindings()) {
            return true;
        }
        if (fsdeDuration.hasPendingBindings()) {
            return true;
        }
        if (fsdeRest.hasPendingBindings()) {
            return true;
        }
        if (fsdeRepetitions.hasPendingBindings()) {
            return true;
        }
        if (fsdeWorkoutHorizontal.hasPendingBindings()) {
            return true;
        }
        if (fsdeResultsTable.hasPendingBindings()) {
            return true;
        }
        if (fsdeControls.hasPendingBindings()) {
            return true;
        }
        if (fsdeOveflowSignals.hasPendingBindings()) {
            return true;
        }
        // Only reached when neither this binding nor any of the nine children has pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 22 returns false, telling the caller this layout has no such variable
        // and nothing was stored.
        boolean variableSet = true;
        // 22 is the id of the "viewmodel" variable
        if (22 == variableId) {
            setViewmodel((StaticDistributionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable StaticDistributionViewModel Viewmodel) {
        // The model is stored before the flag is set, so a pass started by the rebind below reads
        // the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps any child bits already pending; 0x200 alone is enough to pass the 0x600
            // test in executeBindings.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public StaticDistributionViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every child so that all of them observe data against the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        fsdeWorkoutVertical.setLifecycleOwner(lifecycleOwner);
        fsdeDistribution.setLifecycleOwner(lifecycleOwner);
        fsdeDuration.setLifecycleOwner(lifecycleOwner);
        fsdeRest.setLifecycleOwner(lifecycleOwner);
        fsdeRepetitions.setLifecycleOwner(lifecycleOwner);
        fsdeWorkoutHorizontal.setLifecycleOwner(lifecycleOwner);
        fsdeResultsTable.setLifecycleOwner(lifecycleOwner);
        fsdeControls.setLifecycleOwner(lifecycleOwner);
        fsdeOveflowSignals.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the child was observed under (0 to 8); the return value says
        // whether the change marked anything dirty, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFsdeDuration((com.peltenia.kforce.databinding.ViewSettingsSliderBinding) object, fieldId);
            case 1 :
                return onChangeFsdeWorkoutVertical((com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutVerticalBinding) object, fieldId);
            case 2 :
                return onChangeFsdeWorkoutHorizontal((com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutHorizontalBinding) object, fieldId);
            case 3 :
                return onChangeFsdeRepetitions((com.peltenia.kforce.databinding.ViewSettingsSliderBinding) object, fieldId);
            case 4 :
                return onChangeFsdeResultsTable((com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding) object, fieldId);
            case 5 :
                return onChangeFsdeDistribution((com.peltenia.kforce.databinding.ComponentDistributionBinding) object, fieldId);
            case 6 :
                return onChangeFsdeControls((com.peltenia.kforce.databinding.ComponentExerciseControlsBinding) object, fieldId);
            case 7 :
                return onChangeFsdeRest((com.peltenia.kforce.databinding.ViewSettingsSliderBinding) object, fieldId);
            case 8 :
                return onChangeFsdeOveflowSignals((com.peltenia.kforce.databinding.ViewOverflowSignallingBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeFsdeDuration(com.peltenia.kforce.databinding.ViewSettingsSliderBinding FsdeDuration, int fieldId) {
        // Only a whole-object change of the child marks bit 0x1; any other field id returns false.
        // The eight handlers below follow the same rule, each with its own bit from 0x2 to 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 to 0x100 lie outside the 0x600 mask, so a child change does not
                    // re-read the model; it only leaves mDirtyFlags non-zero until the next pass
                    // clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeWorkoutVertical(com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutVerticalBinding FsdeWorkoutVertical, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeWorkoutHorizontal(com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutHorizontalBinding FsdeWorkoutHorizontal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeRepetitions(com.peltenia.kforce.databinding.ViewSettingsSliderBinding FsdeRepetitions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeResultsTable(com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding FsdeResultsTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeDistribution(com.peltenia.kforce.databinding.ComponentDistributionBinding FsdeDistribution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeControls(com.peltenia.kforce.databinding.ComponentExerciseControlsBinding FsdeControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeRest(com.peltenia.kforce.databinding.ViewSettingsSliderBinding FsdeRest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFsdeOveflowSignals(com.peltenia.kforce.databinding.ViewOverflowSignallingBinding FsdeOveflowSignals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // views are being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so a null model or an unset model passes null to every child.
        SliderSetting androidDatabindingLibraryDataBindersViewmodelRestSliderSliderDurationVariable = null;
        SliderSetting androidDatabindingLibraryDataBindersViewmodelDurationSliderVariable = null;
        SliderSetting androidDatabindingLibraryDataBindersViewmodelRepetitionsSliderVariable = null;
        StaticDistributionWorkoutViewModel androidDatabindingLibraryDataBindersViewmodelWorkoutViewModel = null;
        com.peltenia.kforce.views.viewmodels.StaticDistributionViewModel viewmodel = mViewmodel;

        // 0x600 is 0x200 (model set) plus 0x400 (full invalidate). Example: after setViewmodel
        // alone the flags are 0x200, and 0x200 & 0x600 is non-zero, so the model is read; after
        // only a duration-slider change the flags are 0x1, and 0x1 & 0x600 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x600L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.restSlider
                androidDatabindingLibraryDataBindersViewmodelRestSliderSliderDurationVariable = viewmodel.restSlider;
                // read viewmodel.workoutViewModel
                androidDatabindingLibraryDataBindersViewmodelWorkoutViewModel = viewmodel.workoutViewModel;
                // read viewmodel.repetitionsSlider
                androidDatabindingLibraryDataBindersViewmodelRepetitionsSliderVariable = viewmodel.repetitionsSlider;
                // read viewmodel.durationSlider
                androidDatabindingLibraryDataBindersViewmodelDurationSliderVariable = viewmodel.durationSlider;
            }
        }
        // The same mask is tested again, so the setters run even when the model is null, clearing
        // the children's inputs.
        if ((dirtyFlags & 0x600L) != 0) {

            this.fsdeDuration.setSetting(androidDatabindingLibraryDataBindersViewmodelDurationSliderVariable);
            this.fsdeRepetitions.setSetting(androidDatabindingLibraryDataBindersViewmodelRepetitionsSliderVariable);
            // The rest slider goes to slot 9's binding, matching the slot order set in the static
            // block.
            this.fsdeRest.setSetting(androidDatabindingLibraryDataBindersViewmodelRestSliderSliderDurationVariable);
            // Both orientation bindings get the same workoutViewModel instance, so whichever
            // layout is present shows the same workout.
            this.fsdeWorkoutHorizontal.setViewmodel(androidDatabindingLibraryDataBindersViewmodelWorkoutViewModel);
            this.fsdeWorkoutVertical.setViewmodel(androidDatabindingLibraryDataBindersViewmodelWorkoutViewModel);
        }
        // Children run only after their inputs are set above, so each one binds the values from
        // this pass; each child's own dirty flags decide how much it actually does.
        executeBindingsOn(fsdeWorkoutVertical);
        executeBindingsOn(fsdeDistribution);
        executeBindingsOn(fsdeDuration);
        executeBindingsOn(fsdeRest);
        executeBindingsOn(fsdeRepetitions);
        executeBindingsOn(fsdeWorkoutHorizontal);
        executeBindingsOn(fsdeResultsTable);
        executeBindingsOn(fsdeControls);
        executeBindingsOn(fsdeOveflowSignals);
    }

    @NonNull
    public static FragmentStaticDistributionExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaticDistributionExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil creates the binding while the layout is inflated and
        // uses root for layout parameters, attaching only when attachToRoot is true.
        return (FragmentStaticDistributionExerciseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_static_distribution_exercise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStaticDistributionExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaticDistributionExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_static_distribution_exercise, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStaticDistributionExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaticDistributionExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this exact tag; any other view makes this
        // throw a RuntimeException instead of casting slots to the wrong types.
        if (!"layout/fragment_static_distribution_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // bindingComponent may be null here, and it is passed unchanged to the constructor.
        return new FragmentStaticDistributionExerciseBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fsde_duration
        flag 1 (0x2L): fsde_workout_vertical
        flag 2 (0x4L): fsde_workout_horizontal
        flag 3 (0x8L): fsde_repetitions
        flag 4 (0x10L): fsde_results_table
        flag 5 (0x20L): fsde_distribution
        flag 6 (0x40L): fsde_controls
        flag 7 (0x80L): fsde_rest
        flag 8 (0x100L): fsde_oveflow_signals
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): null
    flag mapping end*/
}
