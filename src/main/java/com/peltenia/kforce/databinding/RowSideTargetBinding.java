/*
 * Binds one row_side_target row to an ExerciseTargetForceViewModel. The row shows a formatted
 * title, an optional icon and a drag handle that the model shows or hides, and it sets the model's
 * click listener on the container. setSet stores the model and marks it dirty. The model's target
 * value is observed on its own, so a change to the target alone re-formats only the title.
 * executeBindings takes the dirty bits under the lock, derives each view value from the model, and
 * then writes only the views whose bits are dirty.
 */
package com.peltenia.kforce.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.viewmodels.ExerciseTargetForceViewModel;

public class RowSideTargetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rexContainer;
    @NonNull
    public final AppCompatImageView rexDragHandle;
    @NonNull
    public final AppCompatImageView rexIcon;
    @NonNull
    public final AppCompatTextView rexTitle;
    /**
     * Model read by executeBindings. It is replaced only through setSet, or through setVariable
     * with id 12.
     */
    @Nullable
    private ExerciseTargetForceViewModel mSet;
    /**
     * Bit 1 means the observed target changed, bit 2 means the model was replaced, and bit 4 means
     * full invalidation. executeBindings adds 8 or 16 for the icon choice and 32 or 64 for the
     * drag handle choice.
     */
    private long mDirtyFlags;

    public RowSideTargetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, which holds the model's target.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // With no id-only views, the four views are placed by their layout tags, and each tag is
        // cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rexContainer = (RelativeLayout) bindings[0];
        this.rexContainer.setTag(null);
        this.rexDragHandle = (AppCompatImageView) bindings[2];
        this.rexDragHandle.setTag(null);
        this.rexIcon = (AppCompatImageView) bindings[1];
        this.rexIcon.setTag(null);
        this.rexTitle = (AppCompatTextView) bindings[3];
        this.rexTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both mask 7 (title) and mask 6 (icon, handle and listener), so
            // everything is rebuilt.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        String rexTitleAndroidStringExerciseConfigSetsItemTitleRexSetTargetRexSetUnitTitleString = null;
        int viewVISIBLERexSetShowDragHandle = 0;
        boolean rexSetShowDragHandle = false;
        int rexSetIcon = 0;
        Drawable rexIconAndroidDrawableRexSetIconResGetRootGetContext = null;
        ObservableFloat rexSetTarget = null;
        View.OnClickListener rexSetRowClickListener = null;
        boolean rexSetIcon_I = false;
        int rexSetUnitTitle = 0;
        int rexSetTitle = 0;
        String rexTitleRootContextGetStringRexSetUnitTitleAsPojoUnitTitle = null;
        Resources rexTitleResources = null;
        float rexSetTargetGet = 0.0F;
        long dirtyFlags;
        // Reads and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The field is read once, and every value below comes from this single instance.
        ExerciseTargetForceViewModel rexSet = this.mSet;

        long valueOfLong;
        // Mask 7 covers a target change, a model change or full invalidation. For example, a
        // target change alone leaves the flags at 1: 1 & 7 runs this block, but 1 & 6 is zero, so
        // the icon, handle and listener are left as they are.
        if ((dirtyFlags & 7L) != 0L) {
            if (rexSet != null) {
                rexSetTitle = rexSet.title;
                rexSetUnitTitle = rexSet.unitTitle;
                rexSetTarget = rexSet.target;
            }

            // Moves the slot 0 observer onto the current target, so a later set on that target
            // reaches onFieldChange. Passing null drops the observer.
            this.updateRegistration(0, rexSetTarget);
            rexTitleRootContextGetStringRexSetUnitTitleAsPojoUnitTitle = this.getRoot().getContext().getString(rexSetUnitTitle);
            if (rexSetTarget != null) {
                rexSetTargetGet = rexSetTarget.get();
            }

            rexTitleResources = this.rexTitle.getResources();
            // Formats the title from the model's title string, the target as a float and the unit
            // string, in that order.
            rexTitleAndroidStringExerciseConfigSetsItemTitleRexSetTargetRexSetUnitTitleString = rexTitleResources.getString(R.string.exercise_config_sets_itemTitle,
                    this.getRoot().getContext().getString(rexSetTitle), rexSetTargetGet, rexTitleRootContextGetStringRexSetUnitTitleAsPojoUnitTitle);
        }

        // Mask 6 means the model was replaced or everything was invalidated. Only then are the
        // icon, handle and listener recomputed.
        if ((dirtyFlags & 6L) != 0L) {
            valueOfLong = dirtyFlags;
            if (rexSet != null) {
                rexSetIcon = rexSet.icon;
                rexSetShowDragHandle = rexSet.showDragHandle;
                rexSetRowClickListener = rexSet.rowClickListener;
            }

            // Records the drag handle branch: 64 when shown, 32 when hidden.
            if (0L != (dirtyFlags & 6L)) {
                if (rexSetShowDragHandle) {
                    valueOfLong = dirtyFlags | 64L;
                } else {
                    valueOfLong = dirtyFlags | 32L;
                }
            }

            // An icon id of 0 means the row has no icon.
            rexSetIcon_I = 0 != rexSetIcon;
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden handle also takes up no layout
            // space.
            viewVISIBLERexSetShowDragHandle = rexSetShowDragHandle ? 0 : 8;
            // Bit 16 means a drawable must be loaded, and bit 8 means the icon is empty. For
            // example, a new model with showDragHandle true and a nonzero icon turns flags 2 into
            // 2|64|16 = 82.
            if ((valueOfLong & 6L) != 0L) {
                if (rexSetIcon_I) {
                    valueOfLong |= 16L;
                } else {
                    valueOfLong |= 8L;
                }
            }

            dirtyFlags = valueOfLong;
        }

        // Loads the drawable only when bit 16 is set, so resource id 0 is never looked up.
        if ((dirtyFlags & 16L) != 0L) {
            rexIconAndroidDrawableRexSetIconResGetRootGetContext = ContextCompat.getDrawable(this.getRoot().getContext(), rexSetIcon);
        }

        // Keeps the loaded drawable only for a nonzero icon. Otherwise null clears the image.
        if ((dirtyFlags & 6L) != 0L) {
            if (rexSetIcon_I) {
                rexIconAndroidDrawableRexSetIconResGetRootGetContext = rexIconAndroidDrawableRexSetIconResGetRootGetContext;
            } else {
                rexIconAndroidDrawableRexSetIconResGetRootGetContext = null;
            }
        } else {
            rexIconAndroidDrawableRexSetIconResGetRootGetContext = null;
        }

        // Views are written only after every value is computed, and only for the dirty parts.
        if ((dirtyFlags & 6L) != 0L) {
            this.rexContainer.setOnClickListener(rexSetRowClickListener);
            this.rexDragHandle.setVisibility(viewVISIBLERexSetShowDragHandle);
            ImageViewBindingAdapter.setImageDrawable(this.rexIcon, rexIconAndroidDrawableRexSetIconResGetRootGetContext);
        }

        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.rexTitle, rexTitleAndroidStringExerciseConfigSetsItemTitleRexSetTargetRexSetUnitTitleString);
        }
    }

    /**
     * Called when an observed local field changes. Slot 0 is the target, and changes in any other
     * slot are ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSetTarget((ObservableFloat) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSetTarget(ObservableFloat rexSetTarget, int fieldId) {
        boolean changed;
        // ObservableFloat reports fieldId 0 when its value is set. That sets bit 1, so only the
        // title is rebuilt, and returning true makes the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        switch (variableId) {
            // 12 is the only variable id this binding accepts. It routes to setSet, and any other
            // id returns false.
            case 12:
                this.setSet((ExerciseTargetForceViewModel) variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setSet(@Nullable ExerciseTargetForceViewModel Set) {
        this.mSet = Set;
        synchronized (this) {
            // Bit 2 makes the next rebind recompute everything, including re-registering the new
            // model's target.
            this.mDirtyFlags |= 2L;
        }

        // Notifies listeners of property 12 first, then schedules the rebind.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public ExerciseTargetForceViewModel getSet() {
        return this.mSet;
    }

    @NonNull
    public static RowSideTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSideTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowSideTargetBinding) DataBindingUtil.<RowSideTargetBinding>inflate(inflater, R.layout.row_side_target, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowSideTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSideTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_side_target, null, false), bindingComponent);
    }

    @NonNull
    public static RowSideTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSideTargetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout or one with no tag, and puts the tag it found in the
        // message.
        if (!"layout/row_side_target_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowSideTargetBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Null because no view here is found by id alone.
        sViewsWithIds = null;
    }
}
