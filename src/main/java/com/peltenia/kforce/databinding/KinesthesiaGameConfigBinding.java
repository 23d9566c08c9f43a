/*
 * Keeps the views of a game-configuration card in step with a KinesthesiaGameConfigPresenter and
 * sends user edits back to it. Callers build it through inflate or bind, then hand it a presenter
 * through setVariable or setViewModel. Each change to the presenter, its observable fields or the
 * two included layouts sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the object lock and refreshes only the views whose inputs changed.
 * Two inverse listeners carry the switch's checked state and the spinner's selected value back
 * into the presenter, and a click on the target container is forwarded to the presenter.
 */
package com.peltenia.kforce.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.KinesthesiaGameConfigPresenter;

/**
 * Implements the OnClickListener.Listener callback so that one shared listener object can route
 * view clicks back into _internalCallbackOnClick.
 */
public class KinesthesiaGameConfigBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in total; the layout in slot 1 includes two other layouts, whose
        // bindings land in slots 6 and 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_distribution_range", "view_settings_slider"},
            new int[] {6, 7},
            new int[] {R.layout.view_distribution_range,
                R.layout.view_settings_slider});
        // Views that have an id but no binding expression are found by id and stored in slots 8 to
        // 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kgc_target_icon, 8);
        sViewsWithIds.put(R.id.kgc_pattern_title, 9);
        sViewsWithIds.put(R.id.kgc_pattern_icon, 10);
        sViewsWithIds.put(R.id.fkg_distribution_title, 11);
    }
    // views
    @Nullable
    public final com.peltenia.kforce.databinding.ViewDistributionRangeBinding fkgDistributionRange;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fkgDistributionTitle;
    @NonNull
    public final android.support.v7.widget.SwitchCompat fkgDurationSwitch;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner kgcPattern;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView kgcPatternIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView kgcPatternTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView kgcTarget;
    @NonNull
    public final android.widget.RelativeLayout kgcTargetContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView kgcTargetIcon;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewSettingsSliderBinding kinesthesiaDurationSlider;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat mboundView1;
    // variables
    @Nullable
    private KinesthesiaGameConfigPresenter mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener fkgDurationSwitchandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes and writes the new state into the
        // presenter's ObservableBoolean; if the presenter or its playForever field is null, the
        // new value is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.playForever.get()
            //         is viewModel.playForever.set((boolean) value)
            boolean playForeverValue = fkgDurationSwitch.isChecked();
            // viewModel != null
            boolean viewModeljavaLangObjectNull = false;
            // viewModel.playForever != null
            boolean viewModelPlayForeverJavaLangObjectNull = false;
            // viewModel
            KinesthesiaGameConfigPresenter viewModel = mViewModel;
            // viewModel.playForever
            android.databinding.ObservableBoolean viewModelPlayForever = null;

            viewModeljavaLangObjectNull = (viewModel) != (null);
            if (viewModeljavaLangObjectNull) {


                viewModelPlayForever = viewModel.getPlayForever();

                viewModelPlayForeverJavaLangObjectNull = (viewModelPlayForever) != (null);
                if (viewModelPlayForeverJavaLangObjectNull) {





                    // Setting the observable triggers onFieldChange case 1, which marks flag 0x2
                    // so the switch is bound again on the next pass.
                    viewModelPlayForever.set(((boolean) (playForeverValue)));
                }
            }
        }
    };
    /**
     * Runs when the spinner selection changes; the value read back through SpinnerBindingUtil is
     * passed to setSelectedPattern, or dropped while no presenter is set.
     */
    private InverseBindingListener kgcPatternselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedPattern
            //         is viewModel.setSelectedPattern((String) value)
            String selectedPattern = com.peltenia.kforce.views.binding.SpinnerBindingUtil.captureSelectedValue(kgcPattern);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            KinesthesiaGameConfigPresenter viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setSelectedPattern(((String) (selectedPattern)));
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x20,
     * the bit for a full first bind.
     */
    private long mDirtyFlags = -1;

    // click callback of the target container
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * The 4 given to super reserves local field ids 0 to 3, the ids that onFieldChange dispatches
     * on.
     */
    public KinesthesiaGameConfigBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Walks the inflated tree once and fills a twelve-slot array indexed as laid out in the
        // static block above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.fkgDistributionRange = (com.peltenia.kforce.databinding.ViewDistributionRangeBinding) bindings[6];
        // Links each included binding to this one so that it runs as part of this binding's
        // passes.
        setContainedBinding(this.fkgDistributionRange);
        this.fkgDistributionTitle = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.fkgDurationSwitch = (android.support.v7.widget.SwitchCompat) bindings[5];
        this.fkgDurationSwitch.setTag(null);
        this.kgcPattern = (android.support.v7.widget.AppCompatSpinner) bindings[4];
        this.kgcPattern.setTag(null);
        this.kgcPatternIcon = (android.support.v7.widget.AppCompatImageView) bindings[10];
        this.kgcPatternTitle = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.kgcTarget = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.kgcTarget.setTag(null);
        this.kgcTargetContainer = (android.widget.RelativeLayout) bindings[2];
        this.kgcTargetContainer.setTag(null);
        this.kgcTargetIcon = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.kinesthesiaDurationSlider = (com.peltenia.kforce.databinding.ViewSettingsSliderBinding) bindings[7];
        setContainedBinding(this.kinesthesiaDurationSlider);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run last, after every view field is assigned, because it also calls invalidateAll
        // on both included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not an OR: any bits already pending are replaced by 0x20,
                // which executeBindings treats as "refresh everything and attach listeners".
                mDirtyFlags = 0x20L;
        }
        fkgDistributionRange.invalidateAll();
        kinesthesiaDurationSlider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fkgDistributionRange.hasPendingBindings()) {
            return true;
        }
        if (kinesthesiaDurationSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (21 == variableId) {
            setViewModel((KinesthesiaGameConfigPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x10, which overlaps the masks 0x31, 0x30 and 0x32, so a new presenter refreshes
     * the text, spinner, slider and switch but does not reattach listeners.
     */
    public void setViewModel(@Nullable KinesthesiaGameConfigPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public KinesthesiaGameConfigPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fkgDistributionRange.setLifecycleOwner(lifecycleOwner);
        kinesthesiaDurationSlider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetForce((android.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelPlayForever((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFkgDistributionRange((com.peltenia.kforce.databinding.ViewDistributionRangeBinding) object, fieldId);
            case 3 :
                return onChangeKinesthesiaDurationSlider((com.peltenia.kforce.databinding.ViewSettingsSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTargetForce(android.databinding.ObservableFloat ViewModelTargetForce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayForever(android.databinding.ObservableBoolean ViewModelPlayForever, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFkgDistributionRange(com.peltenia.kforce.databinding.ViewDistributionRangeBinding FkgDistributionRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKinesthesiaDurationSlider(com.peltenia.kforce.databinding.ViewSettingsSliderBinding KinesthesiaDurationSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTargetForceFormat = 0;
        java.lang.String viewModelTargetForceText = null;
        java.util.List<java.lang.String> viewModelPatternList = null;
        boolean viewModelPlayForeverGet = false;
        boolean viewModelTargetForceJavaLangObjectNull = false;
        boolean viewModelPlayForeverJavaLangObjectNull = false;
        android.databinding.ObservableBoolean viewModelPlayForever = null;
        KinesthesiaGameConfigPresenter viewModel = mViewModel;
        float viewModelTargetForceGet = 0f;
        java.lang.String viewModelSelectedPattern = null;
        android.databinding.ObservableFloat viewModelTargetForce = null;
        com.peltenia.kforce.views.viewmodels.SliderSetting viewModelDurationSlider = null;

        // 0x33 is the union of the three read masks below, so presenter fields are read only when
        // at least one of them is dirty.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    // read viewModel != null
                    viewModelTargetForceJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelTargetForceJavaLangObjectNull) {


                        // read viewModel.targetForce
                        viewModelTargetForce = viewModel.targetForce;
                        // read viewModel.targetForceFormat
                        viewModelTargetForceFormat = viewModel.targetForceFormat;
                    }


                    // Registers slot 0 on the current targetForce observable, or clears it when
                    // the value is null, so later changes to that value reach
                    // onChangeViewModelTargetForce.
                    updateRegistration(0, viewModelTargetForce);


                    // read viewModel.targetForce.get()
                    viewModelTargetForceGet = (viewModelTargetForce != null) ? viewModelTargetForce.get() : 0f;


                    // read getRoot().getContext().getString(viewModel.targetForceFormat, viewModel.targetForce.get())
                    viewModelTargetForceText = getRoot().getContext().getString(viewModelTargetForceFormat, viewModelTargetForceGet);
            }
            // The pattern list, selected pattern and duration slider are not observables; they are
            // read only when the presenter itself is replaced (0x10) or on a full bind (0x20).
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPatternList()
                    viewModelPatternList = viewModel.getPatternList();
                    // read viewModel.getSelectedPattern()
                    viewModelSelectedPattern = viewModel.getSelectedPattern();
                    // read viewModel.getDurationSlider()
                    viewModelDurationSlider = viewModel.getDurationSlider();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel != null
                    viewModelPlayForeverJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelPlayForeverJavaLangObjectNull) {


                        // read viewModel.getPlayForever()
                        viewModelPlayForever = viewModel.getPlayForever();
                    }


                    // Registers slot 1 on the playForever observable, so a change made through the
                    // switch's inverse listener also comes back here.
                    updateRegistration(1, viewModelPlayForever);


                    if (viewModelPlayForever != null) {
                        // read viewModel.PlayForever.get()
                        viewModelPlayForeverGet = viewModelPlayForever.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fkgDurationSwitch, viewModelPlayForeverGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full bind (0x20); a presenter change does not
            // attach them again.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fkgDurationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, fkgDurationSwitchandroidCheckedAttrChanged);
            this.kgcTargetContainer.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Entries are set before the selection so that the selected value can be matched
            // against the new list.
            android.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.kgcPattern, viewModelPatternList);
            com.peltenia.kforce.views.binding.SpinnerBindingUtil.bindSpinnerData(this.kgcPattern, viewModelSelectedPattern, kgcPatternselectedValueAttrChanged);
            this.kinesthesiaDurationSlider.setSetting(viewModelDurationSlider);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.kgcTarget, viewModelTargetForceText);
        }
        // Included bindings are run on every pass, whatever bits were dirty here, so their own
        // flags decide what they refresh.
        executeBindingsOn(fkgDistributionRange);
        executeBindingsOn(kinesthesiaDurationSlider);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        KinesthesiaGameConfigPresenter viewModel = mViewModel;


        // A click with no presenter set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onTargetClick();
        }
    }

    /**
     * Inflates the layout in {@code R.layout.kinesthesia_game_config}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new binding instance.
     */
    @NonNull
    public static KinesthesiaGameConfigBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code R.layout.kinesthesia_game_config}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static KinesthesiaGameConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach; bind then checks the root tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.kinesthesia_game_config, null, false), bindingComponent);
    }

    /**
     * Inflates the layout in {@code R.layout.kinesthesia_game_config}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param container The view group. Can be null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter?
     * @return The new binding instance.
     */
    @NonNull
    public static KinesthesiaGameConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToRoot) {
        // Passes on the default component, so the four-argument overload does the work.
        return inflate(inflater, container, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code R.layout.kinesthesia_game_config}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param container The view group. Can be null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter?
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static KinesthesiaGameConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it builds for it, attaching
        // it to container when attachToRoot is true.
        return android.databinding.DataBindingUtil.<KinesthesiaGameConfigBinding>inflate(inflater, R.layout.kinesthesia_game_config, container, attachToRoot, bindingComponent);
    }
    /**
     * Binds the given root view to the layout in {@code R.layout.kinesthesia_game_config}.
     *
     * @param view The view to bind. Cannot be null.
     * @return The new binding instance.
     */
    @NonNull
    public static KinesthesiaGameConfigBinding bind(@NonNull android.view.View view) {
        // Uses the default DataBindingUtil component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root view to the layout in {@code R.layout.kinesthesia_game_config}.
     *
     * @param view The view to bind. Cannot be null.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static KinesthesiaGameConfigBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag of kinesthesia_game_config; any other view, including
        // one with no tag, makes this throw RuntimeException with the tag found.
        if (!"layout/kinesthesia_game_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KinesthesiaGameConfigBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): viewModel.targetForce
    flag 1 (0x2L): viewModel.playForever
    flag 2 (0x4L): fkgDistributionRange
    flag 3 (0x8L): kinesthesiaDurationSlider
    flag 4 (0x10L): viewModel
    flag 5 (0x20L): null
flag mapping end*/
}
