/*
 * Binds the balance-testing screen's layout to a BalanceTestingPresenter and to two included
 * sub-layout bindings, fbtControls and fbtOveflowSignals. Five observable slots are watched: slot
 * 0 the presenter, 1 the controls, 2 numberOfMarkers, 3 the overflow signals and 4
 * numberOfMarkersError. Each change sets its own bit in mDirtyFlags (0x1, 0x2, 0x4, 0x8, 0x10),
 * and 0x20 marks full invalidation. executeBindings takes a copy of the bits, re-reads only the
 * presenter fields those bits concern, re-registers observers on them, pushes the marker count and
 * its error into the widgets, and attaches the pattern-spinner listener on full invalidation. It
 * then runs both included bindings, and spinner selections go to presenter.onPatternSelected.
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
import com.peltenia.kforce.presenters.BalanceTestingPresenter;
import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;
import com.peltenia.kforce.utils.dataBinding.Bindings;

public class FragmentBalanceTestingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnItemSelected.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 29, the same as the view count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The view in slot 1 (relativeContainer) includes two layouts. Their bindings land in
        // slots 5 and 6, which the constructor casts to ComponentExerciseControlsBinding and
        // ViewOverflowSignallingBinding.
        sIncludes.setIncludes(1, 
            new String[] {"component_exercise_controls", "view_overflow_signalling"},
            new int[] {5, 6},
            new int[] {com.peltenia.kforce.R.layout.component_exercise_controls,
                com.peltenia.kforce.R.layout.view_overflow_signalling});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 28 belong to views referenced only by id. Slots 0 to 4 (root, container,
        // pattern spinner, marker-count container and field) are not listed, and the constructor
        // clears their tags after lookup.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.fbt_master_container, 8);
        sViewsWithIds.put(R.id.fbt_pattern_spinner_container, 9);
        sViewsWithIds.put(R.id.patternText, 10);
        sViewsWithIds.put(R.id.fbt_difficulty_container, 11);
        sViewsWithIds.put(R.id.difficultyText, 12);
        sViewsWithIds.put(R.id.difficultySpinner, 13);
        sViewsWithIds.put(R.id.fbt_results, 14);
        sViewsWithIds.put(R.id.fbt_collected_label, 15);
        sViewsWithIds.put(R.id.fbt_collected_value, 16);
        sViewsWithIds.put(R.id.fbt_points_label, 17);
        sViewsWithIds.put(R.id.fbt_points_value, 18);
        sViewsWithIds.put(R.id.fbt_time_label, 19);
        sViewsWithIds.put(R.id.fbt_time_value, 20);
        sViewsWithIds.put(R.id.fbt_efficiency_label, 21);
        sViewsWithIds.put(R.id.fbt_efficiency_value, 22);
        sViewsWithIds.put(R.id.indicator_text_view_left, 23);
        sViewsWithIds.put(R.id.battery_left, 24);
        sViewsWithIds.put(R.id.indicator_text_view_right, 25);
        sViewsWithIds.put(R.id.battery_right, 26);
        sViewsWithIds.put(R.id.vds_loading_indicator, 27);
        sViewsWithIds.put(R.id.balance_view, 28);
    }
    // views
    @NonNull
    public final com.peltenia.kforce.views.BalanceMarkerView balanceView;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView batteryLeft;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView batteryRight;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner difficultySpinner;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText difficultyText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fbtCollectedLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fbtCollectedValue;
    @Nullable
    public final ComponentExerciseControlsBinding fbtControls;
    @NonNull
    public final android.support.design.widget.TextInputLayout fbtDifficultyContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fbtEfficiencyLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fbtEfficiencyValue;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat fbtMasterContainer;
    @NonNull
    public final android.support.design.widget.TextInputLayout fbtNumberOfMarkersContainer;
    @Nullable
    public final ViewOverflowSignallingBinding fbtOveflowSignals;
    @NonNull
    public final android.support.design.widget.TextInputLayout fbtPatternSpinnerContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fbtPointsLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fbtPointsValue;
    @NonNull
    public final android.support.v7.widget.CardView fbtResults;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fbtTimeLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fbtTimeValue;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView indicatorTextViewLeft;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView indicatorTextViewRight;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText numberOfMarkersText;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner patternSpinner;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText patternText;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView vdsLoadingIndicator;
    // variables
    @Nullable
    private BalanceTestingPresenter mPresenter;
    // Callback
    @Nullable
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBalanceTestingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sets the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.balanceView = (com.peltenia.kforce.views.BalanceMarkerView) bindings[28];
        this.batteryLeft = (android.support.v7.widget.AppCompatImageView) bindings[24];
        this.batteryRight = (android.support.v7.widget.AppCompatImageView) bindings[26];
        this.difficultySpinner = (android.support.v7.widget.AppCompatSpinner) bindings[13];
        this.difficultyText = (android.support.v7.widget.AppCompatEditText) bindings[12];
        this.fbtCollectedLabel = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.fbtCollectedValue = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.fbtControls = (ComponentExerciseControlsBinding) bindings[5];
        setContainedBinding(this.fbtControls);
        this.fbtDifficultyContainer = (android.support.design.widget.TextInputLayout) bindings[11];
        this.fbtEfficiencyLabel = (android.support.v7.widget.AppCompatTextView) bindings[21];
        this.fbtEfficiencyValue = (android.support.v7.widget.AppCompatTextView) bindings[22];
        this.fbtMasterContainer = (android.support.v7.widget.LinearLayoutCompat) bindings[8];
        // The marker-count container, its text field (slot 4) and the pattern spinner (slot 2) are
        // the views this binding writes to or listens on.
        this.fbtNumberOfMarkersContainer = (android.support.design.widget.TextInputLayout) bindings[3];
        this.fbtNumberOfMarkersContainer.setTag(null);
        this.fbtOveflowSignals = (ViewOverflowSignallingBinding) bindings[6];
        setContainedBinding(this.fbtOveflowSignals);
        this.fbtPatternSpinnerContainer = (android.support.design.widget.TextInputLayout) bindings[9];
        this.fbtPointsLabel = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.fbtPointsValue = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.fbtResults = (android.support.v7.widget.CardView) bindings[14];
        this.fbtTimeLabel = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.fbtTimeValue = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.indicatorTextViewLeft = (android.support.v7.widget.AppCompatTextView) bindings[23];
        this.indicatorTextViewRight = (android.support.v7.widget.AppCompatTextView) bindings[25];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        this.numberOfMarkersText = (android.support.v7.widget.AppCompatEditText) bindings[4];
        this.numberOfMarkersText.setTag(null);
        this.patternSpinner = (android.support.v7.widget.AppCompatSpinner) bindings[2];
        this.patternSpinner.setTag(null);
        this.patternText = (android.support.v7.widget.AppCompatEditText) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.vdsLoadingIndicator = (com.wang.avi.AVLoadingIndicatorView) bindings[27];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnItemSelected(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask executeBindings tests (0x35, 0x25, 0x31, 0x20). The first pass
            // after this therefore reads both presenter fields, binds the widgets and attaches the
            // spinner listener. The included bindings are invalidated too, so they also rebind in
            // full.
            mDirtyFlags = 0x20L;
        }
        fbtControls.invalidateAll();
        fbtOveflowSignals.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included binding also counts, because executeBindings runs both.
        if (fbtControls.hasPendingBindings()) {
            return true;
        }
        if (fbtOveflowSignals.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the presenter variable
        if (10 == variableId) {
            // Id 10 is the only variable accepted. A value that is not a BalanceTestingPresenter
            // throws ClassCastException, and every other id returns false.
            setPresenter((BalanceTestingPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable BalanceTestingPresenter Presenter) {
        // Slot 0 now observes the new presenter. Bit 0x1 is part of masks 0x25 and 0x31, so both
        // presenter fields are re-read on the next pass.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public BalanceTestingPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to both included bindings so that they follow the same lifecycle as
        // this binding.
        fbtControls.setLifecycleOwner(lifecycleOwner);
        fbtOveflowSignals.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type its slot observes and sets that slot's bit.
        // Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((BalanceTestingPresenter) object, fieldId);
            case 1 :
                return onChangeFbtControls((ComponentExerciseControlsBinding) object, fieldId);
            case 2 :
                return onChangePresenterNumberOfMarkers((BindableCharSequence) object, fieldId);
            case 3 :
                return onChangeFbtOveflowSignals((ViewOverflowSignallingBinding) object, fieldId);
            case 4 :
                return onChangePresenterNumberOfMarkersError((BindableCharSequence) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property changed
    private boolean onChangePresenter(BalanceTestingPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFbtControls(ComponentExerciseControlsBinding FbtControls, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 is in none of the masks executeBindings tests. The rebind it
                    // triggers still reaches executeBindingsOn(fbtControls) at the end of the
                    // pass, and bit 0x8 for the overflow signals behaves the same way.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterNumberOfMarkers(BindableCharSequence PresenterNumberOfMarkers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x4 is part of mask 0x25, so a change to numberOfMarkers re-reads it and
                    // rebinds the text field only.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFbtOveflowSignals(ViewOverflowSignallingBinding FbtOveflowSignals, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterNumberOfMarkersError(BindableCharSequence PresenterNumberOfMarkersError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x10 is part of mask 0x31, so a change to numberOfMarkersError re-reads it
                    // and updates the container's error only.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both locals start as null, so with no presenter set the widgets receive null and the
        // slots 2 and 4 registrations are set to null.
        BindableCharSequence presenterNumberOfMarkers = null;
        BindableCharSequence presenterNumberOfMarkersError = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceTestingPresenter presenter = mPresenter;
        // 0x35 is the union of 0x25 and 0x31. If neither presenter field's step is needed, the
        // presenter reads are skipped entirely.
        if ((dirtyFlags & 0x35L) != 0) {

            // 0x25 is full invalidation, a new presenter, or a change to numberOfMarkers. For
            // example, if only the error changed (0x10), this test fails and the marker count is
            // neither read nor rebound.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (presenter != null) {
                        // read presenter.numberOfMarkers
                        presenterNumberOfMarkers = presenter.numberOfMarkers;
                    }
                    // The registration is renewed on each read because a new presenter may hold a
                    // different numberOfMarkers object, and slot 2 must observe the current one.
                    updateRegistration(2, presenterNumberOfMarkers);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (presenter != null) {
                        // read presenter.numberOfMarkersError
                        presenterNumberOfMarkersError = presenter.numberOfMarkersError;
                    }
                    // Renews slot 4 in the same way, so that observation follows whichever error
                    // object the current presenter holds.
                    updateRegistration(4, presenterNumberOfMarkersError);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs under the same mask as the read above, so the variable always holds the freshly
            // read error value, or null when there is no presenter.
            this.fbtNumberOfMarkersContainer.setError(Bindings.convertBindableToCharSequence(presenterNumberOfMarkersError));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The text field is updated only when bit 0x4, 0x1 or 0x20 is set, so edits made
            // elsewhere are not overwritten on unrelated passes.
            Bindings.bindEditText(this.numberOfMarkersText, presenterNumberOfMarkers);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation because the callback looks up the presenter on
            // each selection. Nothing-selected and inverse-binding listeners are passed as null,
            // so only selections are handled.
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.patternSpinner, mCallback2, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener)null);
        }
        // Both included bindings run at the end of every pass, whatever bits this binding had set.
        executeBindingsOn(fbtControls);
        executeBindingsOn(fbtOveflowSignals);
    }
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // presenter
        BalanceTestingPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Selections made while no presenter is set are ignored. Only the selected view and its
        // position are passed on; the AdapterView and the row id are not.
        if (presenterJavaLangObjectNull) {


            presenter.onPatternSelected(callbackArg_1, callbackArg_2);
        }
    }
    @NonNull
    public static FragmentBalanceTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBalanceTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_balance_testing through DataBindingUtil, which returns this
        // binding and attaches to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentBalanceTestingBinding>inflate(inflater, R.layout.fragment_balance_testing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBalanceTestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBalanceTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root's tag is checked.
        return bind(inflater.inflate(R.layout.fragment_balance_testing, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBalanceTestingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBalanceTestingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals test and throws. The exception message
        // includes the tag that was found.
        if (!"layout/fragment_balance_testing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBalanceTestingBinding(bindingComponent, view);
    }

}
