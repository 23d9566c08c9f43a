/*
 * Binds a DurationIndicatorViewmodel's five observable fields to a circular progress bar and two
 * text views in component_duration_indicator. executeBindings registers each observable under a
 * local id from 0 to 4. When one of them changes, onFieldChange routes the change to a handler
 * that ORs in that field's dirty bit, from 0x1 to 0x10. setViewmodel sets 0x20 and invalidateAll
 * sets 0x40. executeBindings takes and clears the bits under the lock, then re-reads only the
 * groups whose mask matches. It formats strings through the root view's context and writes the
 * results to the views. Bits 0x80 and 0x100 are set only on executeBindings' local copy, to record
 * which branch of the subtitle choice was taken.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ComponentDurationIndicatorBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone: all four slots hold views with bound expressions, and each
     * one has its tag cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.dinuscxj.progressbar.CircleProgressBar cdiProgress;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cdiProgressText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cdiSubtitle;
    // variables
    @Nullable
    private com.peltenia.kforce.views.viewmodels.DurationIndicatorViewmodel mViewmodel;
    /**
     * Starting at -1 sets every bit, so a rebind is pending before invalidateAll narrows the value
     * to 0x40.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ComponentDurationIndicatorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed to super is how many observables this binding can track at once, matching
        // local ids 0 to 4 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cdiProgress = (com.dinuscxj.progressbar.CircleProgressBar) bindings[1];
        this.cdiProgress.setTag(null);
        this.cdiProgressText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.cdiProgressText.setTag(null);
        this.cdiSubtitle = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.cdiSubtitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every group mask (0x61, 0x66, 0x68 and 0x70), so a full
                // invalidation refreshes all four view updates.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the viewmodel's variable id. Other ids return false and leave the binding
        // unchanged.
        if (22 == variableId) {
            setViewmodel((com.peltenia.kforce.views.viewmodels.DurationIndicatorViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.peltenia.kforce.views.viewmodels.DurationIndicatorViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 also belongs to every group mask, so swapping the viewmodel re-reads and
            // re-registers all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.peltenia.kforce.views.viewmodels.DurationIndicatorViewmodel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are subtitle 0, seconds 1, titleFormatRes 2, progressColorRes 3 and
        // progress 4. These must match the updateRegistration calls in executeBindings. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSubtitle((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelSeconds((android.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewmodelTitleFormatRes((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelProgressColorRes((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelProgress((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSubtitle(android.databinding.ObservableInt ViewmodelSubtitle, int fieldId) {
        // Only field id 0, the id a whole-value change is reported with, marks the subtitle dirty
        // (0x1). Any other id returns false and leaves the flags alone.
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
    private boolean onChangeViewmodelSeconds(android.databinding.ObservableFloat ViewmodelSeconds, int fieldId) {
        // On field id 0 this sets 0x2, which falls in the 0x66 group, so the progress text is
        // reformatted.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelTitleFormatRes(android.databinding.ObservableInt ViewmodelTitleFormatRes, int fieldId) {
        // On field id 0 this sets 0x4, also in the 0x66 group, because the format and the seconds
        // feed the same string.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelProgressColorRes(android.databinding.ObservableInt ViewmodelProgressColorRes, int fieldId) {
        // On field id 0 this sets 0x8, which falls only in the 0x68 group that reapplies the
        // progress color.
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
    private boolean onChangeViewmodelProgress(android.databinding.ObservableInt ViewmodelProgress, int fieldId) {
        // On field id 0 this sets 0x10, which falls only in the 0x70 group that calls setProgress.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock so that field changes arriving during
            // this pass mark the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the viewmodel or a field is null: 0 for
        // the numbers, and an empty subtitle because 0 is not greater than 0.
        float viewmodelSecondsGet = 0;
        android.databinding.ObservableInt viewmodelTitleFormatRes = null;
        java.lang.String viewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt0 = null;
        com.peltenia.kforce.views.viewmodels.DurationIndicatorViewmodel viewmodel = mViewmodel;
        android.databinding.ObservableInt viewmodelProgressColorRes = null;
        int viewmodelSubtitleGet = 0;
        android.databinding.ObservableFloat viewmodelSeconds = null;
        boolean viewmodelSubtitleGetInt0 = false;
        int viewmodelProgressGet = 0;
        android.databinding.ObservableInt viewmodelProgress = null;
        int viewmodelTitleFormatResGet = 0;
        int viewmodelProgressColorResGet = 0;
        java.lang.String viewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt0AndroidStringEmptyViewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt = null;
        java.lang.String viewmodelSecondsGetViewRootContextGetStringViewmodelTitleFormatResGetFloatViewmodelSecondsGet = null;
        android.databinding.ObservableInt viewmodelSubtitle = null;
        android.view.View root = getRoot();

        // 0x7f covers bits 0 to 6, the only bits that can be stored in mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            if((dirtyFlags & 0x61L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.subtitle
                    viewmodelSubtitle = viewmodel.subtitle;
                }
                // This re-points local id 0 at the current subtitle observable. Passing null drops
                // the previous registration, so an old viewmodel stops triggering rebinds.
                updateRegistration(0, viewmodelSubtitle);


                if (viewmodelSubtitle != null) {
                    // read viewmodel.subtitle.get()
                    viewmodelSubtitleGet = viewmodelSubtitle.get();
                }


                // read viewmodel.subtitle.get() > 0
                viewmodelSubtitleGetInt0 = (viewmodelSubtitleGet) > (0);

                // The branch is recorded on the local copy only. For example, a subtitle value of
                // 0 sets 0x80 and later produces "".
                if(viewmodelSubtitleGetInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Seconds and titleFormatRes are read together because both feed one formatted
                // string.
                if ((dirtyFlags & 0x66L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.seconds
                            viewmodelSeconds = viewmodel.seconds;
                            // read viewmodel.titleFormatRes
                            viewmodelTitleFormatRes = viewmodel.titleFormatRes;
                        }
                        updateRegistration(1, viewmodelSeconds);
                        updateRegistration(2, viewmodelTitleFormatRes);


                        // getString(format, seconds) passes seconds as a boxed Float. The format
                        // resource therefore needs a float-compatible specifier: a format with
                        // %.1f and 2.5f gives 2.5, while %d would throw
                        // IllegalFormatConversionException.
                        if (viewmodelSeconds != null) {
                            // read viewmodel.seconds.get()
                            viewmodelSecondsGet = viewmodelSeconds.get();
                        }
                        if (viewmodelTitleFormatRes != null) {
                            // read viewmodel.titleFormatRes.get()
                            viewmodelTitleFormatResGet = viewmodelTitleFormatRes.get();
                        }

                    // read root.getContext().getString(viewmodel.titleFormatRes.get(), viewmodel.seconds.get())
                    viewmodelSecondsGetViewRootContextGetStringViewmodelTitleFormatResGetFloatViewmodelSecondsGet = root.getContext().getString(viewmodelTitleFormatResGet, viewmodelSecondsGet);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.progressColorRes
                            viewmodelProgressColorRes = viewmodel.progressColorRes;
                        }
                        // Registered under local id 3, so a change to the color arrives through
                        // onChangeViewmodelProgressColorRes.
                        updateRegistration(3, viewmodelProgressColorRes);


                        if (viewmodelProgressColorRes != null) {
                            // read viewmodel.progressColorRes.get()
                            viewmodelProgressColorResGet = viewmodelProgressColorRes.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.progress
                            viewmodelProgress = viewmodel.progress;
                        }
                        // Registered under local id 4. This group only reads the int value, which
                        // setProgress applies below.
                        updateRegistration(4, viewmodelProgress);


                        if (viewmodelProgress != null) {
                            // read viewmodel.progress.get()
                            viewmodelProgressGet = viewmodelProgress.get();
                        }
                }

                if((dirtyFlags & 0x61L) != 0) {
                    // The subtitle is looked up as a string resource only when its value is above
                    // 0, so 0 never reaches getString.
                    if(viewmodelSubtitleGetInt0) {
                            // read root.getContext().getString(viewmodel.subtitle.get())
                            viewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt0 = root.getContext().getString(viewmodelSubtitleGet);
                    }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewmodel.subtitle.get() > 0 ? root.getContext().getString(viewmodel.subtitle.get()) : ""
            viewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt0AndroidStringEmptyViewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt = ((viewmodelSubtitleGetInt0) ? (viewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt0) : (""));
        }
        if ((dirtyFlags & 0x66L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cdiProgressText, viewmodelSecondsGetViewRootContextGetStringViewmodelTitleFormatResGetFloatViewmodelSecondsGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cdiSubtitle, viewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt0AndroidStringEmptyViewmodelSubtitleGetViewRootContextGetStringViewmodelSubtitleGetInt);
        }
        // Color and progress are applied in separate groups, so a progress tick (0x10) calls only
        // setProgress and leaves the setFont call alone.
        if ((dirtyFlags & 0x68L) != 0) {

            com.peltenia.kforce.views.binding.CircleProgressBarBindings.setFont(this.cdiProgress, viewmodelProgressColorResGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // With no viewmodel or no progress field, the bar is set to 0.
            this.cdiProgress.setProgress(viewmodelProgressGet);
        }
    }
    @NonNull
    public static ComponentDurationIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDurationIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ComponentDurationIndicatorBinding)android.databinding.DataBindingUtil.<ComponentDurationIndicatorBinding>inflate(inflater, com.peltenia.kforce.R.layout.component_duration_indicator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ComponentDurationIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDurationIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.component_duration_indicator, null, false), bindingComponent);
    }
    @NonNull
    public static ComponentDurationIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDurationIndicatorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/component_duration_indicator_0. A mismatch or a null
        // tag throws a RuntimeException that includes the tag it found.
        if (!"layout/component_duration_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentDurationIndicatorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.subtitle
        flag 1 (0x2L): viewmodel.seconds
        flag 2 (0x4L): viewmodel.titleFormatRes
        flag 3 (0x8L): viewmodel.progressColorRes
        flag 4 (0x10L): viewmodel.progress
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.subtitle.get() > 0 (false)
        flag 8 (0x100L): viewmodel.subtitle.get() > 0 (true)
    flag mapping end*/
}
