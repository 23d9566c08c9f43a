/*
 * Binds one ExerciseIndicator view model to a RelativeLayout holding an icon, a title, a value and
 * a value suffix. Setting the indicator, or changing any of its seven observable fields, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes the flags and clears them
 * under the lock, then recomputes only the view groups whose mask overlaps that snapshot. Each
 * observable read during a pass is re-registered under a fixed local id, so its later changes come
 * back through onFieldChange. Instances come from the static inflate and bind helpers, which
 * reject a root view without this layout's tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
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
import com.peltenia.kforce.views.viewmodels.ExerciseIndicator;

public class ViewExerciseIndicatorBinding extends ViewDataBinding {
    /**
     * Both are null, so there are no included layouts and no views looked up by id; mapBindings
     * finds all five views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final AppCompatImageView eiIcon;
    @NonNull
    public final AppCompatTextView eiTitle;
    @NonNull
    public final AppCompatTextView eiValue;
    @NonNull
    public final AppCompatTextView eiValueSuffix;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private ExerciseIndicator mIndicator;
    /**
     * Bit layout: 0x1 suffixFormat, 0x2 title, 0x4 value, 0x8 suffixVisibility, 0x10 icon, 0x20
     * valueFormat, 0x40 suffixValue, 0x80 indicator replaced, 0x100 invalidate everything. Each
     * bit up to 0x40 equals 1 shifted left by the local field id that onFieldChange receives for
     * that observable. The -1 start value is replaced by 0x100 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewExerciseIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, matching local ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // The array is indexed 0 root, 1 icon, 2 title, 3 value, 4 suffix; each tag is cleared
        // after lookup so the views stop carrying binding markers.
        final Object[] bindings = ViewExerciseIndicatorBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.eiIcon = (AppCompatImageView) bindings[1];
        this.eiIcon.setTag((Object) null);
        this.eiTitle = (AppCompatTextView) bindings[2];
        this.eiTitle.setTag((Object) null);
        this.eiValue = (AppCompatTextView) bindings[3];
        this.eiValue.setTag((Object) null);
        this.eiValueSuffix = (AppCompatTextView) bindings[4];
        this.eiValueSuffix.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // setRootTag ties this binding to the root so the binding can be found again from the
        // view.
        this.setRootTag(root);
        // Sets the 0x100 bit, so the first pass fills every view even before an indicator is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every group mask (0x1C1, 0x182, 0x188, 0x190, 0x1A4), so assigning
            // it rather than ORing still forces all five groups to recompute on the next pass.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a change was recorded that executeBindings has not yet taken.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 6, the indicator, is accepted; any other id returns false, reporting
        // that the variable does not belong to this binding.
        if (6 == variableId) {
            this.setIndicator((ExerciseIndicator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndicator(@Nullable final ExerciseIndicator Indicator) {
        // The field is written outside the lock; bit 0x80 then makes every group re-read the new
        // indicator and move each slot's registration to the new indicator's observables.
        this.mIndicator = Indicator;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ExerciseIndicator getIndicator() {
        return this.mIndicator;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n must
        // cast to the type registered in slot n: slots 2 and 6 hold ObservableFloat, the rest
        // ObservableInt.
        switch (localFieldId) {
            case 0:
                return this.onChangeIndicatorSuffixFormat((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeIndicatorTitle((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeIndicatorValue((ObservableFloat) object, fieldId);
            case 3:
                return this.onChangeIndicatorSuffixVisibility((ObservableInt) object, fieldId);
            case 4:
                return this.onChangeIndicatorIcon((ObservableInt) object, fieldId);
            case 5:
                return this.onChangeIndicatorValueFormat((ObservableInt) object, fieldId);
            case 6:
                return this.onChangeIndicatorSuffixValue((ObservableFloat) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIndicatorSuffixFormat(final ObservableInt IndicatorSuffixFormat, final int fieldId) {
        // fieldId 0 is what an ObservableInt or ObservableFloat reports when its value is set;
        // returning true makes the base class schedule a rebind, and any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndicatorTitle(final ObservableInt IndicatorTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is part of the value-format mask 0x1A4, so a value change also re-reads the format
     * before reformatting the text.
     */
    private boolean onChangeIndicatorValue(final ObservableFloat IndicatorValue, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndicatorSuffixVisibility(final ObservableInt IndicatorSuffixVisibility, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndicatorIcon(final ObservableInt IndicatorIcon, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndicatorValueFormat(final ObservableInt IndicatorValueFormat, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 falls inside the suffix mask 0x1C1, so only the suffix text is recomputed, not its
     * visibility.
     */
    private boolean onChangeIndicatorSuffixValue(final ObservableFloat IndicatorSuffixValue, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String valueF = null;
        boolean indicatorSuffixFormatJavaLangObjectNull = false;
        String indicatorSuffixFormatF = null;

        int localValueFormatJavaLangObjectNullValueFormatGet = 0;
        boolean localValueFormatJavaLangObjectNull = false;
        final ExerciseIndicator Indicator = this.mIndicator;
        int eiSuffixVisibilityGet = 0;
        String indicatorTitleGetEiTitleAndroidContextContextGetString = null;
        Drawable indicatorIconErIconAndroidContextContextGetDrawable = null;
        int indicatorSuffixFormatJavaLangObjectNullGetIndicatorSuffixFormatGet = 0;
        int indicatorIconGet = 0;
        boolean localSuffixFormatIndicatorSuffixFormatGetGt0 = false;
        int localValueFormatGetEiValueAndroidContextContextGetStringLocalValueFormatJavaLangObjectNullValueFormatGet = 0;
        // If no bit from 0x1 to 0x100 is set, nothing below runs, because the derived bits 0x400
        // and 0x1000 are added only inside this block.
        if ((0x1FFL & dirtyFlags) != 0L) {
            // Suffix group, mask 0x1C1 = suffixFormat, suffixValue, indicator, invalidate-all.
            // Example: suffixValue set, slot 6, bit 0x40; 0x40 & 0x1C1 = 0x40, so this group
            // reruns while title, icon and value are skipped.
            if ((dirtyFlags & 0x1C1L) != 0L) {
                ObservableInt IndicatorSuffixFormat = null;
                if (Indicator != null) {
                    IndicatorSuffixFormat = Indicator.suffixFormat;
                }
                // The observable is passed even when null (no indicator), which drops slot 0's
                // earlier registration; the read value then stays 0.
                this.updateRegistration(0, IndicatorSuffixFormat);
                if (IndicatorSuffixFormat != null) {
                    indicatorSuffixFormatJavaLangObjectNullGetIndicatorSuffixFormatGet = IndicatorSuffixFormat.get();
                }
                // Only a positive suffix format counts; 0, including the no-indicator case, ends
                // in an empty suffix text.
                if (indicatorSuffixFormatJavaLangObjectNullGetIndicatorSuffixFormatGet > 0) {
                    indicatorSuffixFormatJavaLangObjectNull = true;
                }
                if ((dirtyFlags & 0x1C1L) != 0L) {
                    if (indicatorSuffixFormatJavaLangObjectNull) {
                        // 0x400 exists only in the local snapshot, never in mDirtyFlags, and tells
                        // the later block to resolve and format the suffix string.
                        dirtyFlags |= 0x400L;
                        localSuffixFormatIndicatorSuffixFormatGetGt0 = true;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableInt IndicatorTitle = null;
                if (Indicator != null) {
                    IndicatorTitle = Indicator.title;
                }
                this.updateRegistration(1, IndicatorTitle);
                int indicatorTitleGet = 0;
                if (IndicatorTitle != null) {
                    indicatorTitleGet = IndicatorTitle.get();
                }
                // The title int is used as a string resource id, resolved through the root view's
                // context.
                indicatorTitleGetEiTitleAndroidContextContextGetString = this.getRoot().getContext().getString(indicatorTitleGet);
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableInt IndicatorSuffixVisibility = null;
                if (Indicator != null) {
                    IndicatorSuffixVisibility = Indicator.suffixVisibility;
                }
                this.updateRegistration(3, IndicatorSuffixVisibility);
                if (IndicatorSuffixVisibility != null) {
                    // This int goes straight to setVisibility on the suffix view, so it holds a
                    // View visibility constant.
                    eiSuffixVisibilityGet = IndicatorSuffixVisibility.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableInt IndicatorIcon = null;
                if (Indicator != null) {
                    IndicatorIcon = Indicator.icon;
                }
                this.updateRegistration(4, IndicatorIcon);
                if (IndicatorIcon != null) {
                    indicatorIconGet = IndicatorIcon.get();
                }
                // The icon int is a drawable resource id that ContextCompat resolves with the root
                // context.
                indicatorIconErIconAndroidContextContextGetDrawable = ContextCompat.getDrawable(this.getRoot().getContext(), indicatorIconGet);
            }
            // Value group, mask 0x1A4, includes the value bit 0x4 as well as valueFormat 0x20,
            // because the shown text depends on both.
            if ((dirtyFlags & 0x1A4L) != 0L) {
                ObservableInt IndicatorValueFormat = null;
                if (Indicator != null) {
                    IndicatorValueFormat = Indicator.valueFormat;
                }
                this.updateRegistration(5, IndicatorValueFormat);
                if (IndicatorValueFormat != null) {
                    localValueFormatJavaLangObjectNullValueFormatGet = IndicatorValueFormat.get();
                }
                // A positive value format adds local bit 0x1000 and marks the text as formatted; a
                // format of 0 leaves the text at the "no" fallback.
                if (localValueFormatJavaLangObjectNullValueFormatGet > 0) {
                    localValueFormatJavaLangObjectNull = true;
                }
                if ((dirtyFlags & 0x1A4L) != 0L) {
                    if (localValueFormatJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                        localValueFormatGetEiValueAndroidContextContextGetStringLocalValueFormatJavaLangObjectNullValueFormatGet = 1;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        String indicatorSuffixIndicatorValueGetFloatIndicatorSuffixFormatInt2 = null;
        // The value is read and registered in slot 2 only when a positive format exists, so with
        // format 0 its changes never reach onFieldChange. Example: value 12.5 gives
        // getString(format, 12.5f), which substitutes 12.5 into that format resource.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableFloat IndicatorValue = null;
            if (Indicator != null) {
                IndicatorValue = Indicator.value;
            }
            this.updateRegistration(2, IndicatorValue);
            float indicatorValueGet2 = 0.0f;
            if (IndicatorValue != null) {
                indicatorValueGet2 = IndicatorValue.get();
            }
            valueF = this.getRoot().getContext().getString(localValueFormatJavaLangObjectNullValueFormatGet, indicatorValueGet2);
        }
        ObservableFloat IndicatorSuffixValue;
        float indicatorSuffixValueGet = 0.0f;
        // The suffix format id is resolved to a string and String.format applies suffixValue to it
        // with the default locale; suffixValue is registered in slot 6 only on this path.
        if ((dirtyFlags & 0x400L) != 0L) {
            indicatorSuffixFormatF = this.getRoot().getContext().getString(indicatorSuffixFormatJavaLangObjectNullGetIndicatorSuffixFormatGet);
            IndicatorSuffixValue = null;
            if (Indicator != null) {
                IndicatorSuffixValue = Indicator.suffixValue;
            }
            this.updateRegistration(6, IndicatorSuffixValue);
            if (IndicatorSuffixValue != null) {
                indicatorSuffixValueGet = IndicatorSuffixValue.get();
            }
            indicatorSuffixIndicatorValueGetFloatIndicatorSuffixFormatInt2 = String.format(indicatorSuffixFormatF, indicatorSuffixValueGet);
        }
        String indicatorSuffixIndicatorValueGetFloatIndicatorSuffixFormatInt4 = null;
        if ((dirtyFlags & 0x1C1L) != 0L) {
            // Suffix text is the formatted string when the format was positive, otherwise the
            // empty string.
            indicatorSuffixIndicatorValueGetFloatIndicatorSuffixFormatInt4 = (localSuffixFormatIndicatorSuffixFormatGetGt0 ? indicatorSuffixIndicatorValueGetFloatIndicatorSuffixFormatInt2 : "");
        }
        String s = null;
        if ((dirtyFlags & 0x1A4L) != 0L) {
            // The literal "no" is shown when the value format is 0, which includes having no
            // indicator.
            s = (localValueFormatGetEiValueAndroidContextContextGetStringLocalValueFormatJavaLangObjectNullValueFormatGet != 0 ? valueF : "no");
        }
        // Each view is written only when its group mask overlaps the snapshot, so untouched views
        // keep their current content.
        if ((dirtyFlags & 0x190L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.eiIcon, (Drawable) indicatorIconErIconAndroidContextContextGetDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.eiTitle, indicatorTitleGetEiTitleAndroidContextContextGetString);
        }
        if ((dirtyFlags & 0x1A4L) != 0L) {
            TextViewBindingAdapter.setText(this.eiValue, s);
        }
        if ((dirtyFlags & 0x1C1L) != 0L) {
            TextViewBindingAdapter.setText(this.eiValueSuffix, indicatorSuffixIndicatorValueGetFloatIndicatorSuffixFormatInt4);
        }
        // Visibility has its own mask 0x188, so a visibility change alone leaves the suffix text
        // alone, and a suffix text change leaves visibility alone.
        if ((dirtyFlags & 0x188L) != 0L) {
            this.eiValueSuffix.setVisibility(eiSuffixVisibilityGet);
        }
    }

    @NonNull
    public static ViewExerciseIndicatorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ViewExerciseIndicatorBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExerciseIndicatorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_exercise_indicator, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewExerciseIndicatorBinding inflate(@NonNull final LayoutInflater inflater) {
        return ViewExerciseIndicatorBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExerciseIndicatorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return ViewExerciseIndicatorBinding.bind(inflater.inflate(R.layout.view_exercise_indicator, null, false), bindingComponent);
    }

    @NonNull
    public static ViewExerciseIndicatorBinding bind(@NonNull final View view) {
        return ViewExerciseIndicatorBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExerciseIndicatorBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, such as the root of another layout, is rejected
        // with a RuntimeException that shows the tag it found.
        if (!"layout/view_exercise_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewExerciseIndicatorBinding(bindingComponent, view);
    }
}
