/*
 * Binds a scrolling form for editing an exercise template. The form has two edit texts, two
 * spinners, an image with a no-image title, and an included slider layout whose own binding is
 * exposed as veetDefaultTarget. The only variable is an EditExerciseTemplatePresenter. The binding
 * listens to the presenter and to its image observable field; when either changes, it marks a
 * dirty bit and rebinds, loading the field's current drawable into veetImage. Invalidation,
 * pending-binding checks, the lifecycle owner and each executeBindings pass are forwarded to the
 * included binding.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.EditExerciseTemplatePresenter;

public class ViewEditExerciseTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array covers ten slots. The include sits in slot 3 and belongs to the container in
        // slot 2, which is why mboundView2 is mapped and its tag cleared.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] includedLayoutNames = new String[] {"view_settings_slider"};
        int[] includedIndexes = new int[] {3};
        int[] includedLayoutIds = new int[] {R.layout.view_settings_slider};
        sIncludes.setIncludes(2, includedLayoutNames, includedIndexes, includedLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.veet_image_container, 4);
        sViewsWithIds.put(R.id.veet_no_image_title, 5);
        sViewsWithIds.put(R.id.veet_title, 6);
        sViewsWithIds.put(R.id.veet_instruction, 7);
        sViewsWithIds.put(R.id.veet_sides, 8);
        sViewsWithIds.put(R.id.veet_antagonist, 9);
    }

    @NonNull
    public final AppCompatSpinner veetAntagonist;
    @Nullable
    public final ViewSettingsSliderBinding veetDefaultTarget;
    @NonNull
    public final AppCompatImageView veetImage;
    @NonNull
    public final RelativeLayout veetImageContainer;
    @NonNull
    public final AppCompatEditText veetInstruction;
    @NonNull
    public final AppCompatTextView veetNoImageTitle;
    @NonNull
    public final AppCompatSpinner veetSides;
    @NonNull
    public final AppCompatEditText veetTitle;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView2;
    @Nullable
    private EditExerciseTemplatePresenter mViewmodel;
    /**
     * Dirty bits are 0x1 for the included slider binding, 0x2 for the presenter, 0x4 for the
     * presenter's image field and 0x8 for everything.
     */
    private long mDirtyFlags = -1L;

    public ViewEditExerciseTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed here is the number of local observable slots used by updateRegistration and
        // onFieldChange: 0 for the included binding, 1 for the presenter and 2 for its image
        // field.
        super(bindingComponent, root, 3);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.veetAntagonist = (AppCompatSpinner) bindings[9];
        this.veetDefaultTarget = (ViewSettingsSliderBinding) bindings[3];
        // Marks this binding as the container of the included one, so rebinds the slider requests
        // are routed through this binding.
        this.setContainedBinding(this.veetDefaultTarget);
        // veetImage is located by its binding tag, hence the tag clear; the views after it come
        // from sViewsWithIds and keep their tags.
        this.veetImage = (AppCompatImageView) bindings[1];
        this.veetImage.setTag(null);
        this.veetImageContainer = (RelativeLayout) bindings[4];
        this.veetInstruction = (AppCompatEditText) bindings[7];
        this.veetNoImageTitle = (AppCompatTextView) bindings[5];
        this.veetSides = (AppCompatSpinner) bindings[8];
        this.veetTitle = (AppCompatEditText) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 8 on its own lies inside mask 14 in executeBindings, so a full
            // invalidation always reloads the image. The included binding keeps separate flags and
            // is invalidated on its own.
            this.mDirtyFlags = 8L;
        }

        this.veetDefaultTarget.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included slider also counts, because this binding's executeBindings
        // is what runs it.
        return this.veetDefaultTarget.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            this.setViewmodel((EditExerciseTemplatePresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewmodel(@Nullable EditExerciseTemplatePresenter Viewmodel) {
        // Registering slot 1 first moves the change listener from the old presenter to the new
        // one, or drops it when null is passed.
        this.updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public EditExerciseTemplatePresenter getViewmodel() {
        return this.mViewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding holds its own lifecycle owner, so it is handed the same one here.
        this.veetDefaultTarget.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVeetDefaultTarget((ViewSettingsSliderBinding) object, fieldId);
            case 1:
                return this.onChangeViewmodel((EditExerciseTemplatePresenter) object, fieldId);
            case 2:
                return this.onChangeViewmodelImage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVeetDefaultTarget(ViewSettingsSliderBinding VeetDefaultTarget, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id from the included
        // binding is ignored and returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewmodel(EditExerciseTemplatePresenter Viewmodel, int fieldId) {
        // A presenter notification with field id 0 sets bit 0x2, which makes executeBindings fetch
        // the image field again and re-register it.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewmodelImage(ObservableField<Drawable> ViewmodelImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 0x4 makes the next pass read the field's new drawable into veetImage.
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EditExerciseTemplatePresenter localViewmodel = this.mViewmodel;
        // Mask 14 is 0x2 | 0x4 | 0x8. For example, after a new image value only 0x4 is set, so 4 &
        // 14 is 4 and the drawable is fetched again. If only the slider bit 0x1 is set, 1 & 14 is
        // 0 and veetImage is left alone.
        long dirtyFlagsTemp0xe = dirtyFlags & 14L;
        Drawable viewmodelImageGet1 = null;
        if (dirtyFlagsTemp0xe != 0L) {
            // observable image of the view model
            ObservableField<Drawable> localViewmodelImage = null;
            if (localViewmodel != null) {
                localViewmodelImage = localViewmodel.image;
            }

            // Registering on every qualifying pass keeps slot 2 on the image field of the current
            // presenter. When there is no presenter, null removes the old listener.
            this.updateRegistration(2, localViewmodelImage);
            if (localViewmodelImage != null) {
                // With a null presenter or a null field the drawable stays null, and the adapter
                // below clears the image.
                viewmodelImageGet1 = localViewmodelImage.get();
            }
        }
        if (dirtyFlagsTemp0xe != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.veetImage, viewmodelImageGet1);
        }

        // The included binding runs on every pass, whatever bits were set here, and its own flags
        // decide what it updates.
        executeBindingsOn(this.veetDefaultTarget);
    }

    @NonNull
    public static ViewEditExerciseTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEditExerciseTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewEditExerciseTemplateBinding) DataBindingUtil.inflate(inflater, R.layout.view_edit_exercise_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewEditExerciseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEditExerciseTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_edit_exercise_template, null, false), bindingComponent);
    }

    @NonNull
    public static ViewEditExerciseTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEditExerciseTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout carries a different tag and is rejected with a
        // RuntimeException before any cast of its children.
        if (!"layout/view_edit_exercise_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewEditExerciseTemplateBinding(bindingComponent, view);
        }
    }
}
