/*
 * Binds the standing-evaluation fragment layout to a StandingEvaluationPresenter, keeping the
 * duration field and its error text in step with the presenter's seconds and secondsError values.
 * The constructor maps the inflated view tree into fields, including three nested bindings for
 * results, controls and overflow signals. setPresenter and the change handlers set bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits,
 * re-subscribes to whichever observable values changed, writes the views, then runs the nested
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the nested bindings
 * so the whole tree moves together.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.StandingEvaluationPresenter;
import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;
import com.peltenia.kforce.utils.dataBinding.Bindings;
import com.peltenia.kforce.views.StandingEvaluationView;
import com.wang.avi.AVLoadingIndicatorView;

public class FragmentStandingEvaluationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView batteryLeft;
    @NonNull
    public final AppCompatImageView batteryRight;
    @Nullable
    public final ComponentExerciseControlsBinding fseControls;
    @NonNull
    public final AppCompatTextView fseCountdown;
    @NonNull
    public final AppCompatEditText fseDuration;
    @NonNull
    public final LinearLayoutCompat fseMasterContainer;
    @Nullable
    public final ViewOverflowSignallingBinding fseOveflowSignals;
    @Nullable
    public final ViewStandingEvaluationResultsBinding fseResults;
    @NonNull
    public final StandingEvaluationView gridView;
    @NonNull
    public final AppCompatTextView indicatorTextViewLeft;
    @NonNull
    public final AppCompatTextView indicatorTextViewRight;
    /**
     * Bit set of pending work: 1 presenter, 2 controls binding, 4 seconds, 8 results binding, 16
     * overflow binding, 32 secondsError, 64 full rebind. Reads and writes are made under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextInputLayout mboundView2;
    @Nullable
    private StandingEvaluationPresenter mPresenter;
    @NonNull
    public final CardView statsContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AVLoadingIndicatorView vdsLoadingIndicator;

    static {
        // Seventeen view slots in total. Slot 4, the stats card, hosts the results layout in slot
        // 5. Slot 1, the relative layout, hosts the controls and overflow layouts in slots 6 and
        // 7.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(4, new String[]{"view_standing_evaluation_results"}, new int[]{5}, new int[]{R.layout.view_standing_evaluation_results});
        sIncludes.setIncludes(1, new String[]{"component_exercise_controls", "view_overflow_signalling"}, new int[]{6, 7}, new int[]{R.layout.component_exercise_controls, R.layout.view_overflow_signalling});
        // Views found by resource id occupy slots 8 to 16. The constructor reads them back by
        // these same indices, so the two must stay aligned.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.fse_master_container, 9);
        sViewsWithIds.put(R.id.fse_countdown, 10);
        sViewsWithIds.put(R.id.indicator_text_view_left, 11);
        sViewsWithIds.put(R.id.battery_left, 12);
        sViewsWithIds.put(R.id.indicator_text_view_right, 13);
        sViewsWithIds.put(R.id.battery_right, 14);
        sViewsWithIds.put(R.id.vds_loading_indicator, 15);
        sViewsWithIds.put(R.id.grid_view, 16);
    }

    public FragmentStandingEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 reserves observable registration slots 0 to 5, the same local ids that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 6);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.batteryLeft = (AppCompatImageView) bindings[12];
        this.batteryRight = (AppCompatImageView) bindings[14];
        this.fseControls = (ComponentExerciseControlsBinding) bindings[6];
        setContainedBinding(this.fseControls);
        this.fseCountdown = (AppCompatTextView) bindings[10];
        this.fseDuration = (AppCompatEditText) bindings[3];
        // Slots 0 to 4 are located through binding tags; each of their tags is cleared once the
        // view has been captured.
        this.fseDuration.setTag(null);
        this.fseMasterContainer = (LinearLayoutCompat) bindings[9];
        this.fseOveflowSignals = (ViewOverflowSignallingBinding) bindings[7];
        setContainedBinding(this.fseOveflowSignals);
        this.fseResults = (ViewStandingEvaluationResultsBinding) bindings[5];
        setContainedBinding(this.fseResults);
        this.gridView = (StandingEvaluationView) bindings[16];
        this.indicatorTextViewLeft = (AppCompatTextView) bindings[11];
        this.indicatorTextViewRight = (AppCompatTextView) bindings[13];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.statsContainer = (CardView) bindings[4];
        this.statsContainer.setTag(null);
        this.toolbar = (Toolbar) bindings[8];
        this.vdsLoadingIndicator = (AVLoadingIndicatorView) bindings[15];
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll touches the nested bindings
        // and schedules a first pass that binds everything.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces every bit with 64. Since 64 falls inside all
            // three masks in executeBindings, the next pass re-reads seconds and secondsError and
            // rewrites both views.
            this.mDirtyFlags = 64;
        }
        this.fseResults.invalidateAll();
        this.fseControls.invalidateAll();
        this.fseOveflowSignals.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending for this one, even when the local
        // flags are 0.
        if (this.fseResults.hasPendingBindings()) {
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 10 is the presenter's variable id, the same id that setPresenter passes to
            // notifyPropertyChanged. Any other id returns false so the caller knows the variable
            // was not accepted.
            case 10:
                setPresenter((StandingEvaluationPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable StandingEvaluationPresenter Presenter) {
        // Moves the slot 0 listener from the previous presenter to the new one, or removes it when
        // the new presenter is null.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public StandingEvaluationPresenter getPresenter() {
        return this.mPresenter;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its handler. Each handler sets its own flag bit so
        // executeBindings can tell which source changed.
        switch (localFieldId) {
            case 0:
                return onChangePresenter((StandingEvaluationPresenter) object, fieldId);
            case 1:
                return onChangeFseControls((ComponentExerciseControlsBinding) object, fieldId);
            case 2:
                return onChangePresenterSeconds((BindableCharSequence) object, fieldId);
            case 3:
                return onChangeFseResults((ViewStandingEvaluationResultsBinding) object, fieldId);
            case 4:
                return onChangeFseOveflowSignals((ViewOverflowSignallingBinding) object, fieldId);
            case 5:
                return onChangePresenterSecondsError((BindableCharSequence) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(StandingEvaluationPresenter Presenter, int fieldId) {
        // Only a fieldId of 0 marks the bit. Any other property id returns false, and no rebind is
        // scheduled for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFseControls(ComponentExerciseControlsBinding FseControls, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePresenterSeconds(BindableCharSequence PresenterSeconds, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFseResults(ViewStandingEvaluationResultsBinding FseResults, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFseOveflowSignals(ViewOverflowSignallingBinding FseOveflowSignals, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangePresenterSecondsError(BindableCharSequence PresenterSecondsError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StandingEvaluationPresenter presenter = this.mPresenter;
        BindableCharSequence seconds = null;
        BindableCharSequence secondsError = null;
        // Masks: 101 = 64|32|4|1, 69 = 64|4|1, 97 = 64|32|1. A presenter change (bit 1) matches
        // both 69 and 97, so both values are re-read. A seconds change (bit 4) gives 4 & 69 = 4
        // but 4 & 97 = 0, so only the edit text is rebound.
        if ((101 & dirtyFlags) != 0) {
            if ((dirtyFlags & 69) != 0) {
                if (presenter != null) {
                    seconds = presenter.seconds;
                }
                // Re-subscribes slot 2 to the current presenter's seconds object, dropping the
                // previous one. With a null presenter, seconds stays null and the slot is left
                // without a listener.
                updateRegistration(2, seconds);
            }
            if ((97 & dirtyFlags) != 0) {
                if (presenter != null) {
                    secondsError = presenter.secondsError;
                }
                updateRegistration(5, secondsError);
            }
        }
        if ((69 & dirtyFlags) != 0) {
            // Runs on the same mask that guarded the read of seconds, so it never writes a value
            // this pass did not read. A null presenter passes null here.
            Bindings.bindEditText(this.fseDuration, seconds);
        }
        if ((97 & dirtyFlags) != 0) {
            // The error is set on the TextInputLayout wrapping the duration field, not on the edit
            // text itself.
            this.mboundView2.setError(Bindings.convertBindableToCharSequence(secondsError));
        }
        // Nested bindings run after this binding's own views on every pass, whatever the dirty
        // bits were.
        executeBindingsOn(this.fseResults);
        executeBindingsOn(this.fseControls);
        executeBindingsOn(this.fseOveflowSignals);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding gets the same owner as this one.
        this.fseResults.setLifecycleOwner(lifecycleOwner);
        this.fseControls.setLifecycleOwner(lifecycleOwner);
        this.fseOveflowSignals.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static FragmentStandingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStandingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which honours root and attachToRoot.
        return (FragmentStandingEvaluationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_standing_evaluation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStandingEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStandingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is never attached, then handed to bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.fragment_standing_evaluation, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStandingEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStandingEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's binding tag is accepted. Any other tag,
        // including null, throws a RuntimeException that reports the tag found.
        if ("layout/fragment_standing_evaluation_0".equals(view.getTag())) {
            return new FragmentStandingEvaluationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
