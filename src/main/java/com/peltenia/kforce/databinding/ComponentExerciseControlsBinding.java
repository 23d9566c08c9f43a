/*
 * Connects the exercise controls layout to an ExerciseControlsViewModel: the side title, the side
 * icon and its tint, and a repetitions counter follow the view model's observable fields, while
 * the other views are plain references. setViewmodel stores the model and sets a dirty bit, and
 * each registered observable field reports changes through onFieldChange, which sets that field's
 * own bit. executeBindings snapshots and clears the bits, reads only the fields whose bits are
 * set, and pushes the values to the views. Bits: 1 side title, 2 side icon, 4 repetition index, 8
 * side color, 16 total repetitions, 32 view model replaced, 64 full invalidation; 128 and 256
 * exist only inside a pass.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.viewmodels.ExerciseControlsViewModel;

public class ComponentExerciseControlsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies slots 4 to 21; slots 1 to 3 (side icon, side title, repetitions), the views that
     * receive values, are absent here and are found by mapBindings through their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout cecExerciseInfo;
    @NonNull
    public final RelativeLayout cecInfoContainer;
    @NonNull
    public final RelativeLayout cecNextExercise;
    @NonNull
    public final AppCompatImageView cecNextExerciseArt;
    @NonNull
    public final AppCompatTextView cecNextExerciseSubtitle;
    @NonNull
    public final RelativeLayout cecNextExerciseTexts;
    @NonNull
    public final AppCompatTextView cecNextExerciseTitle;
    @NonNull
    public final AppCompatButton cecPostExercisePrimaryAction;
    @NonNull
    public final AppCompatButton cecPostExerciseSecondaryAction;
    @NonNull
    public final FloatingActionButton cecPrimaryAction;
    @NonNull
    public final AppCompatTextView cecPrimaryActionTitle;
    @NonNull
    public final ProgressBar cecProgress;
    @NonNull
    public final FrameLayout cecProgressContainer;
    @NonNull
    public final AppCompatTextView cecRepetitions;
    @NonNull
    public final AppCompatImageView cecRepetitionsIcon;
    @NonNull
    public final FloatingActionButton cecSecondaryAction;
    @NonNull
    public final RelativeLayout cecSecondaryActionContainer;
    @NonNull
    public final AppCompatTextView cecSecondaryActionTitle;
    @NonNull
    public final AppCompatImageView cecSideIcon;
    @NonNull
    public final AppCompatTextView cecSideTitle;
    @NonNull
    public final RelativeLayout cecStartContainer;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * May be null; every read in executeBindings then falls back to defaults: no title text, no
     * icon, color 0 and a counter built from index 0 and total 0.
     */
    @Nullable
    private ExerciseControlsViewModel mViewmodel;
    /**
     * All bits set until invalidateAll in the constructor replaces it with 64.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cec_start_container, 4);
        sViewsWithIds.put(R.id.cec_primary_action, 5);
        sViewsWithIds.put(R.id.cec_primary_action_title, 6);
        sViewsWithIds.put(R.id.cec_secondary_action_container, 7);
        sViewsWithIds.put(R.id.cec_secondary_action, 8);
        sViewsWithIds.put(R.id.cec_secondary_action_title, 9);
        sViewsWithIds.put(R.id.cec_info_container, 10);
        sViewsWithIds.put(R.id.cec_exerciseInfo, 11);
        sViewsWithIds.put(R.id.cec_repetitions_icon, 12);
        sViewsWithIds.put(R.id.cec_next_exercise, 13);
        sViewsWithIds.put(R.id.cec_next_exercise_art, 14);
        sViewsWithIds.put(R.id.cec_next_exercise_texts, 15);
        sViewsWithIds.put(R.id.cec_next_exercise_title, 16);
        sViewsWithIds.put(R.id.cec_next_exercise_subtitle, 17);
        sViewsWithIds.put(R.id.cec_post_exercise_primary_action, 18);
        sViewsWithIds.put(R.id.cec_post_exercise_secondary_action, 19);
        sViewsWithIds.put(R.id.cec_progress_container, 20);
        sViewsWithIds.put(R.id.cec_progress, 21);
    }

    public ComponentExerciseControlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 reserves the observable slots, matching local field ids 0 to 4 used in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.cecExerciseInfo = (RelativeLayout) bindings[11];
        this.cecInfoContainer = (RelativeLayout) bindings[10];
        this.cecNextExercise = (RelativeLayout) bindings[13];
        this.cecNextExerciseArt = (AppCompatImageView) bindings[14];
        this.cecNextExerciseSubtitle = (AppCompatTextView) bindings[17];
        this.cecNextExerciseTexts = (RelativeLayout) bindings[15];
        this.cecNextExerciseTitle = (AppCompatTextView) bindings[16];
        this.cecPostExercisePrimaryAction = (AppCompatButton) bindings[18];
        this.cecPostExerciseSecondaryAction = (AppCompatButton) bindings[19];
        this.cecPrimaryAction = (FloatingActionButton) bindings[5];
        this.cecPrimaryActionTitle = (AppCompatTextView) bindings[6];
        this.cecProgress = (ProgressBar) bindings[21];
        this.cecProgressContainer = (FrameLayout) bindings[20];
        this.cecRepetitions = (AppCompatTextView) bindings[3];
        // Clears the tag by which mapBindings located this view; the side icon and side title get
        // the same treatment below.
        this.cecRepetitions.setTag(null);
        this.cecRepetitionsIcon = (AppCompatImageView) bindings[12];
        this.cecSecondaryAction = (FloatingActionButton) bindings[8];
        this.cecSecondaryActionContainer = (RelativeLayout) bindings[7];
        this.cecSecondaryActionTitle = (AppCompatTextView) bindings[9];
        this.cecSideIcon = (AppCompatImageView) bindings[1];
        this.cecSideIcon.setTag(null);
        this.cecSideTitle = (AppCompatTextView) bindings[2];
        this.cecSideTitle.setTag(null);
        this.cecStartContainer = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings (97, 98, 104, 116), so a full
            // invalidation refreshes all four bound outputs.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the id under which this binding takes the view model, the same value passed to
        // notifyPropertyChanged in setViewmodel; any other id returns false.
        if (22 == variableId) {
            setViewmodel((ExerciseControlsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable ExerciseControlsViewModel Viewmodel) {
        // Bit 32 is in every output mask, so a new model, or null, causes every bound view to be
        // rewritten on the next pass.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Notifies listeners of this binding that variable 22 changed, then schedules a pass that
        // reads the new model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public ExerciseControlsViewModel getViewmodel() {
        return this.mViewmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each cast
        // must match what was registered there; for example, slot 1 always holds the sideIcon
        // ObservableInt.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelSideTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewmodelSideIcon((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewmodelRepetitionIndex((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewmodelSideColor((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewmodelTotalRepetitions((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewmodelSideTitle(ObservableField<String> ObservableField, int fieldId) {
        // Field id 0 is the whole-value change an observable reports from set; returning true lets
        // the base class schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelSideIcon(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 feeds only the side icon output (mask 98).
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelRepetitionIndex(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 feeds the repetitions text (mask 116), shared with total repetitions.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelSideColor(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 feeds the icon tint and title color (mask 104).
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelTotalRepetitions(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 also falls in mask 116, so a change to either counter rebuilds the whole
                // text.
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock; a field change that arrives during the pass sets
            // fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExerciseControlsViewModel viewmodel = this.mViewmodel;
        int viewmodelSideColor = 0;
        int viewmodelSideIcon;
        boolean viewmodelSideIconNotZero;
        String viewmodelSideTitle;
        String repetitionsText;
        // 127 covers bits 1 to 64; when none is set, nothing is read, and every setter below is
        // also gated by a mask, so no view is touched.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                // Mask 97 = 64 + 32 + 1: a full invalidation, a new model or a title change.
                ObservableField<String> viewmodelSideTitleField = viewmodel != null ? viewmodel.sideTitle : null;
                // Points slot 0 at the current model's field, dropping the listener on a field
                // from an earlier model; a null field leaves the slot unregistered.
                updateRegistration(0, viewmodelSideTitleField);
                if (viewmodelSideTitleField != null) {
                    viewmodelSideTitle = viewmodelSideTitleField.get();
                } else {
                    viewmodelSideTitle = null;
                }
            } else {
                viewmodelSideTitle = null;
            }
            if ((dirtyFlags & 98) != 0) {
                // Mask 98 = 64 + 32 + 2.
                ObservableInt viewmodelSideIconField = viewmodel != null ? viewmodel.sideIcon : null;
                updateRegistration(1, viewmodelSideIconField);
                if (viewmodelSideIconField != null) {
                    viewmodelSideIcon = viewmodelSideIconField.get();
                } else {
                    viewmodelSideIcon = 0;
                }
                // A resource id of 0 means no icon; it chooses flag 256 to load a drawable or 128
                // to clear the image.
                viewmodelSideIconNotZero = viewmodelSideIcon != 0;
                if ((dirtyFlags & 98) != 0) {
                    // 256: icon drawable has to be loaded, 128: no icon
                    if (viewmodelSideIconNotZero) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            } else {
                viewmodelSideIcon = 0;
                viewmodelSideIconNotZero = false;
            }
            if ((dirtyFlags & 116) != 0) {
                // Both counters are read and registered together because either one changes the
                // single text (mask 116 = 64 + 32 + 16 + 4).
                ObservableInt viewmodelRepetitionIndex2 = viewmodel != null ? viewmodel.repetitionIndex : null;
                ObservableInt observableInt = viewmodel != null ? viewmodel.totalRepetitions : null;
                updateRegistration(2, viewmodelRepetitionIndex2);
                updateRegistration(4, observableInt);
                // A missing model or field counts as 0.
                int viewmodelRepetitionIndex = viewmodelRepetitionIndex2 != null ? viewmodelRepetitionIndex2.get() : 0;
                int viewmodelTotalRepetitions = observableInt != null ? observableInt.get() : 0;
                // The index is shown one-based: index 2 with total 10 formats with arguments 3 and
                // 10, using the repetitions view's resources.
                repetitionsText = this.cecRepetitions.getResources().getString(R.string.exercise_meter_toolbar_repetitionFormat, new Object[]{Integer.valueOf(viewmodelRepetitionIndex + 1), Integer.valueOf(viewmodelTotalRepetitions)});
            } else {
                repetitionsText = null;
            }
            if ((dirtyFlags & 104) != 0) {
                // Mask 104 = 64 + 32 + 8.
                ObservableInt viewmodelSideColorViewmodelSideColor = viewmodel != null ? viewmodel.sideColor : null;
                updateRegistration(3, viewmodelSideColorViewmodelSideColor);
                if (viewmodelSideColorViewmodelSideColor != null) {
                    // Stays 0 if either the model or the field is null.
                    viewmodelSideColor = viewmodelSideColorViewmodelSideColor.get();
                }
            }
        } else {
            viewmodelSideIcon = 0;
            viewmodelSideIconNotZero = false;
            viewmodelSideTitle = null;
            repetitionsText = null;
        }
        // Loads the drawable only under flag 256, that is, for a nonzero icon id; the next check
        // drops it unless the icon inputs are dirty and the id is nonzero, so a sideIcon of 0
        // clears the image.
        Drawable drawable = (dirtyFlags & 256) != 0 ? ContextCompat.getDrawable(getRoot().getContext(), viewmodelSideIcon) : null;
        if ((dirtyFlags & 98) == 0 || !viewmodelSideIconNotZero) {
            drawable = null;
        }
        // Each output is written only when one of its inputs changed, so a change to one field
        // leaves the other views as they are.
        if ((dirtyFlags & 116) != 0) {
            TextViewBindingAdapter.setText(this.cecRepetitions, repetitionsText);
        }
        if ((dirtyFlags & 98) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cecSideIcon, drawable);
        }
        if ((dirtyFlags & 104) != 0) {
            // Image tint lists need API 21; below that only the title color follows sideColor.
            if (getBuildSdkInt() >= 21) {
                this.cecSideIcon.setImageTintList(Converters.convertColorToColorStateList(viewmodelSideColor));
            }
            // A color of 0 from a missing field is fully transparent, so the title text
            // disappears.
            this.cecSideTitle.setTextColor(viewmodelSideColor);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.cecSideTitle, viewmodelSideTitle);
        }
    }

    @NonNull
    public static ComponentExerciseControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentExerciseControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates and binds in one step; root supplies layout parameters and, if attachToRoot is
        // true, becomes the parent.
        return (ComponentExerciseControlsBinding) DataBindingUtil.inflate(inflater, R.layout.component_exercise_controls, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentExerciseControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentExerciseControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.component_exercise_controls, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentExerciseControlsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentExerciseControlsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the tag compared here is accepted; a view from another layout, or
        // one with no tag, throws.
        if ("layout/component_exercise_controls_0".equals(view.getTag())) {
            return new ComponentExerciseControlsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
