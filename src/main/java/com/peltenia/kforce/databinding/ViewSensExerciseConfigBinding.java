/*
 * Binds a card holding two included slider rows and a start button to an exercise-config view
 * model. Setting the view model sets dirty bit 0x4 and requests a rebind; executeBindings then
 * reads the model's angle and repetitions slider settings and hands each to its child slider
 * binding, which draws it. Dirty bits live in mDirtyFlags, guarded by synchronizing on this, and
 * are copied and cleared at the start of each binding pass. Invalidation, pending-binding checks
 * and the lifecycle owner are passed on to both child bindings so the whole tree updates together.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class ViewSensExerciseConfigBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares the includes under the view at slot 1: two copies of the slider layout, whose
        // bindings go to slots 2 and 3 of a five-slot bindings array, the same size later passed
        // to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"view_settings_slider", "view_settings_slider"},
            new int[] {2, 3},
            new int[] {com.peltenia.kforce.R.layout.view_settings_slider,
                com.peltenia.kforce.R.layout.view_settings_slider});
        sViewsWithIds = new android.util.SparseIntArray();
        // The start button has an id but no binding expression, so it is mapped to slot 4 by id
        // alone.
        sViewsWithIds.put(com.peltenia.kforce.R.id.sec_start_button, 4);
    }
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat mboundView1;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewSettingsSliderBinding secMaxAngle;
    @Nullable
    public final com.peltenia.kforce.databinding.ViewSettingsSliderBinding secRepetitions;
    @NonNull
    public final android.support.v7.widget.AppCompatButton secStartButton;
    @Nullable
    private com.peltenia.kforce.views.viewmodels.SensExerciseConfigViewModel mExerciseConfigViewModel;

    public ViewSensExerciseConfigBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local observable fields, one per child binding, matching
        // localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Slot 0 is the root card, 1 the inner layout, 2 and 3 the slider bindings, 4 the start
        // button; setTag(null) clears the binding tags the layout put on the bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.secMaxAngle = (com.peltenia.kforce.databinding.ViewSettingsSliderBinding) bindings[2];
        // Registers the child so that its changes reach onFieldChange and its bindings run as part
        // of this binding's pass.
        setContainedBinding(this.secMaxAngle);
        this.secRepetitions = (com.peltenia.kforce.databinding.ViewSettingsSliderBinding) bindings[3];
        setContainedBinding(this.secRepetitions);
        this.secStartButton = (android.support.v7.widget.AppCompatButton) bindings[4];
        setRootTag(root);
        // Runs a first full pass even before a view model is set, so both sliders start out with a
        // null setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone means refresh everything, and it is
                // inside the 0xc mask in executeBindings, so both child settings are handed over
                // again.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so they redraw in full with whatever setting they
        // receive next.
        secMaxAngle.invalidateAll();
        secRepetitions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or either child has any dirty bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secMaxAngle.hasPendingBindings()) {
            return true;
        }
        if (secRepetitions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the exerciseConfigViewModel variable
        if (4 == variableId) {
            // Only id 4 is accepted; any other id returns false.
            setExerciseConfigViewModel((com.peltenia.kforce.views.viewmodels.SensExerciseConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExerciseConfigViewModel(@Nullable com.peltenia.kforce.views.viewmodels.SensExerciseConfigViewModel ExerciseConfigViewModel) {
        this.mExerciseConfigViewModel = ExerciseConfigViewModel;
        synchronized(this) {
            // The field is assigned before the bit is set and the rebind requested, so the next
            // pass reads the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.peltenia.kforce.views.viewmodels.SensExerciseConfigViewModel getExerciseConfigViewModel() {
        return mExerciseConfigViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        secMaxAngle.setLifecycleOwner(lifecycleOwner);
        secRepetitions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is secMaxAngle and case 1 is secRepetitions; returning true tells the base class
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSecMaxAngle((com.peltenia.kforce.databinding.ViewSettingsSliderBinding) object, fieldId);
            case 1 :
                return onChangeSecRepetitions((com.peltenia.kforce.databinding.ViewSettingsSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecMaxAngle(com.peltenia.kforce.databinding.ViewSettingsSliderBinding SecMaxAngle, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0xc mask, so this change only causes a pass that runs
                    // the children's bindings again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecRepetitions(com.peltenia.kforce.databinding.ViewSettingsSliderBinding SecRepetitions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 likewise lies outside the 0xc mask and only leads to the children
                    // being run again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltenia.kforce.views.viewmodels.SensExerciseConfigViewModel exerciseConfigViewModel = mExerciseConfigViewModel;
        com.peltenia.kforce.views.viewmodels.SliderSetting secMaxAngleControlSettingB = null;
        com.peltenia.kforce.views.viewmodels.SliderSetting secRepetitionsControlSettingB = null;

        // 0xc combines bit 0x4 (new view model) and 0x8 (invalidate all). Example: after
        // setExerciseConfigViewModel the flags are 0x4, and 0x4 & 0xc = 4, so both settings are
        // read again; with a null model both stay null and the children get null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (exerciseConfigViewModel != null) {
                    // read exerciseConfigViewModel.repetitionsSlider
                    secRepetitionsControlSettingB = exerciseConfigViewModel.repetitionsSlider;
                    // read exerciseConfigViewModel.angleSlider
                    secMaxAngleControlSettingB = exerciseConfigViewModel.angleSlider;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.secMaxAngle.setSetting(secMaxAngleControlSettingB);
            this.secRepetitions.setSetting(secRepetitionsControlSettingB);
        }
        // The children run after their settings have been set, so they draw the new settings in
        // this same pass.
        executeBindingsOn(secMaxAngle);
        executeBindingsOn(secRepetitions);
    }

    @NonNull
    public static ViewSensExerciseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSensExerciseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return (ViewSensExerciseConfigBinding) DataBindingUtil.inflate(inflater, R.layout.view_sens_exercise_config,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSensExerciseConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSensExerciseConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.view_sens_exercise_config, null, false), bindingComponent);
    }

    @NonNull
    public static ViewSensExerciseConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSensExerciseConfigBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view makes this throw instead
        // of building a binding.
        if (!"layout/view_sens_exercise_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSensExerciseConfigBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SecMaxAngle
        flag 1 (0x2L): SecRepetitions
        flag 2 (0x4L): exerciseConfigViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
