/*
 * Binds a card layout to an ExerciseConfigViewModel. The card holds a recycler and three included
 * slider layouts, for duration, repetitions and rest. Setting the model sets a dirty bit and
 * requests a rebind. executeBindings then reads the three sliders from the model, hands each to
 * its included slider binding, and runs those bindings. Dirty state is one long bitmask, guarded
 * by synchronizing on this, and changes in the included bindings set their own bits. Invalidation
 * and the lifecycle owner are forwarded to all three included bindings.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.viewmodels.ExerciseConfigViewModel;
import com.peltenia.kforce.views.viewmodels.SliderSetting;

public class CardExerciseConfigBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots hold the bound objects: root card at 0, the linear layout at 1, the three
        // includes at 2 to 4 (all placed inside the view at index 1), and the recycler at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"view_settings_slider", "view_settings_slider", "view_settings_slider"},
                new int[] {2, 3, 4},
                new int[] {R.layout.view_settings_slider, R.layout.view_settings_slider,
                        R.layout.view_settings_slider});
        sViewsWithIds = new SparseIntArray();
        // The recycler has no binding expression, so it is found by its id and lands in slot 5.
        sViewsWithIds.put(R.id.ec_sets_recycler, 5);
    }
    @Nullable
    public final ViewSettingsSliderBinding ecDuration;
    @Nullable
    public final ViewSettingsSliderBinding ecRepetitions;
    @Nullable
    public final ViewSettingsSliderBinding ecRest;
    @NonNull
    public final RecyclerView ecSetsRecycler;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private ExerciseConfigViewModel mExerciseConfigViewModel;

    public CardExerciseConfigBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields, and it matches the ids 0 to 2 that
        // onFieldChange handles.
        super(bindingComponent, root, 3);
        // Slot order differs from field order: repetitions is slot 2, duration slot 3 and rest
        // slot 4, following the includes array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ecDuration = (ViewSettingsSliderBinding) bindings[3];
        // Registers this binding as the container of the included one, so the included binding's
        // rebind requests go through this binding.
        setContainedBinding(this.ecDuration);
        this.ecRepetitions = (ViewSettingsSliderBinding) bindings[2];
        setContainedBinding(this.ecRepetitions);
        this.ecRest = (ViewSettingsSliderBinding) bindings[4];
        setContainedBinding(this.ecRest);
        this.ecSetsRecycler = (RecyclerView) bindings[5];
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tag also means a second bind on this same root view fails the tag check in
        // bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no model set yet, that pass gives each slider a null
        // setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones start value. Bit 0x10
                // falls inside the 0x18 mask in executeBindings, so a full invalidation always
                // re-reads the model's sliders.
                mDirtyFlags = 0x10L;
        }
        // Included bindings are invalidated as well, so their own values refresh on the next pass.
        ecRepetitions.invalidateAll();
        ecDuration.invalidateAll();
        ecRest.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this mask has any bit set or any included binding has its own work; the
            // first hit returns.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ecRepetitions.hasPendingBindings()) {
            return true;
        }
        if (ecDuration.hasPendingBindings()) {
            return true;
        }
        if (ecRest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id leaves the model unchanged and returns
        // false, so the caller can tell nothing was bound.
        if (4 == variableId) {
            setExerciseConfigViewModel((ExerciseConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExerciseConfigViewModel(@Nullable ExerciseConfigViewModel ExerciseConfigViewModel) {
        this.mExerciseConfigViewModel = ExerciseConfigViewModel;
        synchronized(this) {
            // Bit 0x8 marks the model as replaced. For example 0x8 & 0x18 = 0x8, which is nonzero,
            // so the next pass reads the sliders again.
            mDirtyFlags |= 0x8L;
        }
        // The model itself is not observed. A new model, including null, reaches the views only
        // through this notification and the rebind request.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ExerciseConfigViewModel getExerciseConfigViewModel() {
        return mExerciseConfigViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included bindings use the same lifecycle as this card.
        ecRepetitions.setLifecycleOwner(lifecycleOwner);
        ecDuration.setLifecycleOwner(lifecycleOwner);
        ecRest.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the duration, rest and repetitions bindings; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEcDuration((ViewSettingsSliderBinding) object, fieldId);
            case 1 :
                return onChangeEcRest((ViewSettingsSliderBinding) object, fieldId);
            case 2 :
                return onChangeEcRepetitions((ViewSettingsSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEcDuration(ViewSettingsSliderBinding EcDuration, int fieldId) {
        // Only field id 0 sets bit 0x1. The bit lies outside the 0x18 mask (0x1 & 0x18 = 0), so
        // the next pass does not re-read the sliders but still runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEcRest(ViewSettingsSliderBinding EcRest, int fieldId) {
        // Same pattern for rest, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEcRepetitions(ViewSettingsSliderBinding EcRepetitions, int fieldId) {
        // Same pattern for repetitions, with bit 0x4.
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set while binding runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExerciseConfigViewModel exerciseConfigViewModel = mExerciseConfigViewModel;
        SliderSetting exerciseConfigViewModelRestSlider = null;
        SliderSetting exerciseConfigViewModelRepetitionsSlider = null;
        SliderSetting exerciseConfigViewModelDurationSlider = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // With a null model the three locals stay null, and null is passed to each
                // setSetting.
                if (exerciseConfigViewModel != null) {
                    // read exerciseConfigViewModel.restSlider
                    exerciseConfigViewModelRestSlider = exerciseConfigViewModel.restSlider;
                    // read exerciseConfigViewModel.repetitionsSlider
                    exerciseConfigViewModelRepetitionsSlider = exerciseConfigViewModel.repetitionsSlider;
                    // read exerciseConfigViewModel.durationSlider
                    exerciseConfigViewModelDurationSlider = exerciseConfigViewModel.durationSlider;
                }
        }
        // Settings are pushed only when the model changed or everything was invalidated, not when
        // an included binding alone reported a change.
        if ((dirtyFlags & 0x18L) != 0) {

            this.ecDuration.setSetting(exerciseConfigViewModelDurationSlider);
            this.ecRepetitions.setSetting(exerciseConfigViewModelRepetitionsSlider);
            this.ecRest.setSetting(exerciseConfigViewModelRestSlider);
        }
        // The included bindings run after receiving their settings, so they bind the values just
        // set.
        executeBindingsOn(ecRepetitions);
        executeBindingsOn(ecDuration);
        executeBindingsOn(ecRest);
    }

    @NonNull
    public static CardExerciseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardExerciseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which honours root and attachToRoot and returns the
        // binding for this layout.
        return (CardExerciseConfigBinding) DataBindingUtil.inflate(inflater, R.layout.card_exercise_config, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardExerciseConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardExerciseConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached and then passed through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.card_exercise_config, null, false), bindingComponent);
    }

    @NonNull
    public static CardExerciseConfigBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardExerciseConfigBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker. A view from another layout, or a root
        // already bound and so with a cleared tag, throws RuntimeException.
        if (!"layout/card_exercise_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardExerciseConfigBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ecDuration
        flag 1 (0x2L): ecRest
        flag 2 (0x4L): ecRepetitions
        flag 3 (0x8L): exerciseConfigViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
