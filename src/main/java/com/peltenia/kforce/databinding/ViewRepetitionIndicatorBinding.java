/*
 * Keeps a PelteniaCircleProgressView and a subtitle text view in step with a
 * RepetitionIndicatorViewmodel. Each of the viewmodel's five observables is registered under its
 * own local field slot, 0 to 4. A notification from an observable sets that slot's dirty bit, and
 * executeBindings rereads only the fields whose own bit, or the viewmodel-replaced or
 * invalidate-all bit, is set. Those values then go to the progress view's static setters and to
 * TextViewBindingAdapter. setViewmodel and invalidateAll force all five fields to be read again,
 * which moves every listener onto the current observables.
 */
package com.peltenia.kforce.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds a RepetitionIndicatorViewmodel to a PelteniaCircleProgressView and a subtitle. Each of the
 * viewmodel's five observable fields has its own dirty bit, so a change touches only the view
 * properties that read that field.
 */
public class ViewRepetitionIndicatorBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Neither child needs an id-only lookup, because both are found through their binding tags, so
     * mapBindings gets a null map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.peltenia.kforce.views.components.PelteniaCircleProgressView vriRepsView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView vriSubtitle;
    // variables
    @Nullable
    private com.peltenia.kforce.views.viewmodels.RepetitionIndicatorViewmodel mViewmodel;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.unit
        flag 1 (0x2L): viewmodel.currentRepetition
        flag 2 (0x4L): viewmodel.subtitle
        flag 3 (0x8L): viewmodel.currentRepetitionText
        flag 4 (0x10L): viewmodel.numberOfRepetitions
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/

    public ViewRepetitionIndicatorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five local field slots, one per observable. Slots 0 to 4 are shared by onFieldChange and
        // the updateRegistration calls, and each must stay aligned with its flag bit, 0x1 to 0x10.
        super(bindingComponent, root, 5);
        // Three slots: the root, the progress view and the subtitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vriRepsView = (com.peltenia.kforce.views.components.PelteniaCircleProgressView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.vriRepsView.setTag(null);
        this.vriSubtitle = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.vriSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because each field mask (0x61, 0x62, 0x64, 0x68, 0x70)
                // includes it, so a full invalidate rereads all five fields.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled; any other id returns false. A value of another type
        // passed under id 22 fails the cast with ClassCastException.
        if (22 == variableId) {
            setViewmodel((com.peltenia.kforce.views.viewmodels.RepetitionIndicatorViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.peltenia.kforce.views.viewmodels.RepetitionIndicatorViewmodel Viewmodel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is in every field mask, so the next pass rereads every observable from the
            // new viewmodel and moves each registration to it.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about variable 22 before the rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.peltenia.kforce.views.viewmodels.RepetitionIndicatorViewmodel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The casts rely
        // on slots 0, 2 and 3 holding ObservableField<String> and slots 1 and 4 holding
        // ObservableInt.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentRepetition((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelCurrentRepetitionText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelNumberOfRepetitions((android.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot reports no change and leaves the dirty flags alone.
        return false;
    }
    private boolean onChangeViewmodelUnit(android.databinding.ObservableField<java.lang.String> ViewmodelUnit, int fieldId) {
        // Only field id 0, which ObservableField and ObservableInt send when their whole value is
        // set, marks the bit. Returning true tells the caller that a rebind is needed; the other
        // four handlers follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentRepetition(android.databinding.ObservableInt ViewmodelCurrentRepetition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubtitle(android.databinding.ObservableField<java.lang.String> ViewmodelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentRepetitionText(android.databinding.ObservableField<java.lang.String> ViewmodelCurrentRepetitionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumberOfRepetitions(android.databinding.ObservableInt ViewmodelNumberOfRepetitions, int fieldId) {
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
        java.lang.String viewmodelUnitGet = null;
        int viewmodelCurrentRepetitionGet = 0;
        java.lang.String viewmodelSubtitleGet = null;
        java.lang.String viewmodelCurrentRepetitionTextGet = null;
        int viewmodelNumberOfRepetitionsGet = 0;
        android.databinding.ObservableField<java.lang.String> viewmodelSubtitle = null;
        android.databinding.ObservableInt viewmodelCurrentRepetition = null;
        android.databinding.ObservableField<java.lang.String> viewmodelCurrentRepetitionText = null;
        android.databinding.ObservableInt viewmodelNumberOfRepetitions = null;
        android.databinding.ObservableField<java.lang.String> viewmodelUnit = null;

        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a notification that arrives
            // during this pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch in this pass sees the same viewmodel, even if
        // setViewmodel runs meanwhile.
        com.peltenia.kforce.views.viewmodels.RepetitionIndicatorViewmodel viewmodel = mViewmodel;

        // 0x7f covers all seven bits. With none set, nothing is read here and nothing below is
        // applied.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after viewmodel.unit changes, the flags are 0x1. 0x1 & 0x61 is non-zero,
            // while the masks 0x62, 0x64, 0x68 and 0x70 all give 0, so only the unit is reread and
            // only setUnit runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.unit
                        viewmodelUnit = viewmodel.unit;
                    }
                    // Registers slot 0 on the current unit field, replacing any earlier
                    // registration. With no viewmodel this passes null, which leaves the slot
                    // without a listener.
                    updateRegistration(0, viewmodelUnit);


                    if (viewmodelUnit != null) {
                        // read viewmodel.unit.get()
                        viewmodelUnitGet = viewmodelUnit.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentRepetition
                        viewmodelCurrentRepetition = viewmodel.currentRepetition;
                    }
                    // Same pattern for slot 1: with the listener on the current ObservableInt, a
                    // later set on it marks bit 0x2.
                    updateRegistration(1, viewmodelCurrentRepetition);


                    if (viewmodelCurrentRepetition != null) {
                        // read viewmodel.currentRepetition.get()
                        viewmodelCurrentRepetitionGet = viewmodelCurrentRepetition.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.subtitle
                        viewmodelSubtitle = viewmodel.subtitle;
                    }
                    updateRegistration(2, viewmodelSubtitle);


                    if (viewmodelSubtitle != null) {
                        // read viewmodel.subtitle.get()
                        viewmodelSubtitleGet = viewmodelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentRepetitionText
                        viewmodelCurrentRepetitionText = viewmodel.currentRepetitionText;
                    }
                    updateRegistration(3, viewmodelCurrentRepetitionText);


                    if (viewmodelCurrentRepetitionText != null) {
                        // read viewmodel.currentRepetitionText.get()
                        viewmodelCurrentRepetitionTextGet = viewmodelCurrentRepetitionText.get();
                    }
            }
            // numberOfRepetitions owns bit 0x10, so its mask is 0x70.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.numberOfRepetitions
                        viewmodelNumberOfRepetitions = viewmodel.numberOfRepetitions;
                    }
                    updateRegistration(4, viewmodelNumberOfRepetitions);


                    if (viewmodelNumberOfRepetitions != null) {
                        // read viewmodel.numberOfRepetitions.get()
                        viewmodelNumberOfRepetitionsGet = viewmodelNumberOfRepetitions.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // Each apply step uses the same mask as its read step, so a setter only ever receives
            // a value refreshed in this pass, never a default left by a skipped branch.
            com.peltenia.kforce.views.components.PelteniaCircleProgressView.setBlockCount(this.vriRepsView, viewmodelNumberOfRepetitionsGet);
            // The repetition count drives both the number of blocks and the maximum. When the
            // count and the current repetition are both dirty, these two calls run before
            // setValue.
            com.peltenia.kforce.views.components.PelteniaCircleProgressView.setMaxValue(this.vriRepsView, viewmodelNumberOfRepetitionsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The text inside the progress view comes from currentRepetitionText, while the
            // integer currentRepetition feeds setValue.
            com.peltenia.kforce.views.components.PelteniaCircleProgressView.setText(this.vriRepsView, viewmodelCurrentRepetitionTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.peltenia.kforce.views.components.PelteniaCircleProgressView.setUnit(this.vriRepsView, viewmodelUnitGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.peltenia.kforce.views.components.PelteniaCircleProgressView.setValue(this.vriRepsView, viewmodelCurrentRepetitionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A missing viewmodel, a missing field or a field holding null all reach the adapter
            // as null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vriSubtitle, viewmodelSubtitleGet);
        }
    }
    public static @NonNull ViewRepetitionIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewRepetitionIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout under the given parent and build the binding
        // from its tagged root.
        return android.databinding.DataBindingUtil.<ViewRepetitionIndicatorBinding>inflate(inflater, com.peltenia.kforce.R.layout.view_repetition_indicator, root, attachToRoot, bindingComponent);
    }
    public static @NonNull ViewRepetitionIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewRepetitionIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from a parent, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.view_repetition_indicator, null, false), bindingComponent);
    }
    public static @NonNull ViewRepetitionIndicatorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewRepetitionIndicatorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag it found when the view was not inflated from
        // view_repetition_indicator.
        if (!"layout/view_repetition_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRepetitionIndicatorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.unit
        flag 1 (0x2L): viewmodel.currentRepetition
        flag 2 (0x4L): viewmodel.subtitle
        flag 3 (0x8L): viewmodel.currentRepetitionText
        flag 4 (0x10L): viewmodel.numberOfRepetitions
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
