/*
 * Wraps the inflated meter exercise layout in a data binding. Two static tables tell mapBindings
 * which array slot each view lands in, and the constructor casts those slots into fields and
 * registers four included child bindings. Rebinding is driven by mDirtyFlags, which holds one bit
 * per tracked object plus an invalidate-all bit. onFieldChange and invalidateAll set bits, and
 * executeBindings clears them under the instance lock and then flushes the four children. The
 * static inflate and bind factories create instances, with bind refusing a view that lacks this
 * layout's tag.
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

public class FragmentMeterExerciseBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes 9 binding slots for mapBindings: the view in slot 1 hosts the controls and
     * overflow-signalling includes, which fill slots 5 and 6, and the view in slot 2 hosts the
     * config card and meter view includes in slots 3 and 4; the name, slot and layout arrays are
     * matched by position.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots so mapBindings can place views found by id: the toolbar goes to slot
     * 7 and the scroll content to slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"component_exercise_controls", "view_overflow_signalling"},
            new int[] {5, 6},
            new int[] {R.layout.component_exercise_controls, R.layout.view_overflow_signalling});
        sIncludes.setIncludes(2, new String[] {"card_exercise_config", "view_meter_exercise"},
            new int[] {3, 4},
            new int[] {R.layout.card_exercise_config, R.layout.view_meter_exercise});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.me_content, 8);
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
    /**
     * The methods below call into all four included bindings without null checks, so each include
     * must be present in the inflated layout.
     */
    @Nullable
    public final com.peltenia.kforce.databinding.CardExerciseConfigBinding meConfig;
    @NonNull
    public final android.widget.ScrollView meContent;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentExerciseControlsBinding meControls;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewMeterExerciseBinding meExercise;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewOverflowSignallingBinding meOveflowSignals;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.peltenia.kforce.presenters.MeterExercisePresenter mPresenter;

    public FragmentMeterExerciseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 5 as the number of observable local fields, which matches the localFieldId cases
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Once a view is mapped its binding tag is cleared; the root gets this binding's own tag
        // later through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.meConfig = (com.peltenia.kforce.databinding.CardExerciseConfigBinding) bindings[3];
        // Registering an include as a contained binding links it to this parent, so the child's
        // rebind requests are routed through this binding.
        setContainedBinding(this.meConfig);
        this.meContent = (android.widget.ScrollView) bindings[8];
        this.meControls = (com.peltenia.kforce.databinding.ComponentExerciseControlsBinding) bindings[5];
        setContainedBinding(this.meControls);
        this.meExercise = (com.peltenia.kforce.databinding.ViewMeterExerciseBinding) bindings[4];
        setContainedBinding(this.meExercise);
        this.meOveflowSignals = (com.peltenia.kforce.databinding.ViewOverflowSignallingBinding) bindings[6];
        setContainedBinding(this.meOveflowSignals);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        // Tags the root with this binding so it can be looked up from the view, then marks
        // everything dirty so the first pass performs a full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending per-object bits are replaced by the
                // invalidate-all bit 0x20, which keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated as well, because this binding's flags do not cover the
        // children's own state.
        meConfig.invalidateAll();
        meExercise.invalidateAll();
        meControls.invalidateAll();
        meOveflowSignals.invalidateAll();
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
        if (meConfig.hasPendingBindings()) {
            return true;
        }
        if (meExercise.hasPendingBindings()) {
            return true;
        }
        if (meControls.hasPendingBindings()) {
            return true;
        }
        if (meOveflowSignals.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 10 is handled. Any other id returns false so the caller can tell the variable
        // does not belong to this layout, and an object of another type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 10: the "presenter" variable id
        if (10 == variableId) {
            setPresenter((com.peltenia.kforce.presenters.MeterExercisePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Holds the presenter for getPresenter; no dirty bit is set and no rebind is requested here.
     */
    public void setPresenter(@Nullable com.peltenia.kforce.presenters.MeterExercisePresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public com.peltenia.kforce.presenters.MeterExercisePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all four includes so lifecycle-aware data they observe follows the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.meConfig.setLifecycleOwner(lifecycleOwner);
        this.meExercise.setLifecycleOwner(lifecycleOwner);
        this.meControls.setLifecycleOwner(lifecycleOwner);
        this.meOveflowSignals.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index of a tracked observable: 0 presenter, 1 config
        // card, 2 overflow signals, 3 meter view, 4 controls. Unknown ids return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.peltenia.kforce.presenters.MeterExercisePresenter) object, fieldId);
            case 1 :
                return onChangeMeConfig((com.peltenia.kforce.databinding.CardExerciseConfigBinding) object, fieldId);
            case 2 :
                return onChangeMeOveflowSignals((com.peltenia.kforce.databinding.ViewOverflowSignallingBinding) object, fieldId);
            case 3 :
                return onChangeMeExercise((com.peltenia.kforce.databinding.ViewMeterExerciseBinding) object, fieldId);
            case 4 :
                return onChangeMeControls((com.peltenia.kforce.databinding.ComponentExerciseControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.peltenia.kforce.presenters.MeterExercisePresenter Presenter, int fieldId) {
        // Field id 0 means the whole object changed. Only then is bit 0x1 set and true returned to
        // request a rebind; changes to any other field id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeConfig(com.peltenia.kforce.databinding.CardExerciseConfigBinding MeConfig, int fieldId) {
        // Same rule with bit 0x2. For example, a whole-object change on the config card turns
        // flags 0x0 into 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same field-id-0 rule, marking bit 0x4.
     */
    private boolean onChangeMeOveflowSignals(com.peltenia.kforce.databinding.ViewOverflowSignallingBinding MeOveflowSignals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same field-id-0 rule, marking bit 0x8.
     */
    private boolean onChangeMeExercise(com.peltenia.kforce.databinding.ViewMeterExerciseBinding MeExercise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same field-id-0 rule, marking bit 0x10.
     */
    private boolean onChangeMeControls(com.peltenia.kforce.databinding.ComponentExerciseControlsBinding MeControls, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while bindings
        // run sets fresh bits and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass binds no view of its own and only flushes the four includes, in the order
        // config, meter view, controls, overflow signals.
        executeBindingsOn(meConfig);
        executeBindingsOn(meExercise);
        executeBindingsOn(meControls);
        executeBindingsOn(meOveflowSignals);
    }

    @NonNull
    public static FragmentMeterExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeterExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and chooses the binding class from the
        // layout id, and the cast relies on that mapping.
        return (FragmentMeterExerciseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_meter_exercise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeterExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no container layout params apply, then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_meter_exercise, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeterExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeterExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with no
        // tag, fails with a RuntimeException that prints the tag it found.
        if (!"layout/fragment_meter_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeterExerciseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): meConfig
        flag 2 (0x4L): meOveflowSignals
        flag 3 (0x8L): meExercise
        flag 4 (0x10L): meControls
        flag 5 (0x20L): null
    flag mapping end*/
}
