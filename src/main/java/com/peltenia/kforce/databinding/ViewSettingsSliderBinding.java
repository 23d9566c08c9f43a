/*
 * Binds one settings row, made of an icon, a title, a value text and a slider, to a SliderSetting.
 * The setting's four observable fields (controlsEnabled, sliderProgress, value, isVisible) are
 * watched as local fields 0 to 3, and a change to one sets its own dirty bit; replacing the
 * setting sets 0x10 and invalidateAll sets 0x20. executeBindings copies and clears mDirtyFlags,
 * then for each group tests a mask of that group's bit plus 0x30, reads only what changed,
 * registers the observer again and writes the values to the views. Title, icon, max, listener and
 * click handler are refreshed only when the setting is replaced or everything is invalidated.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.florent37.androidslidr.Slidr;
import com.peltenia.kforce.R;

public class ViewSettingsSliderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final com.peltenia.kforce.views.components.Slider cdDistributionBar;
    @NonNull
    public final android.widget.RelativeLayout vssContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView vssIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView vssTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView vssValue;
    @Nullable
    private com.peltenia.kforce.views.viewmodels.SliderSetting mSetting;

    public ViewSettingsSliderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observed fields of the setting, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // There are no includes or id-only views; slot 0 is the container, 1 the icon, 2 the value
        // text, 3 the title and 4 the slider.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cdDistributionBar = (com.peltenia.kforce.views.components.Slider) bindings[4];
        this.cdDistributionBar.setTag(null);
        this.vssContainer = (android.widget.RelativeLayout) bindings[0];
        this.vssContainer.setTag(null);
        this.vssIcon = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.vssIcon.setTag(null);
        this.vssTitle = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.vssTitle.setTag(null);
        this.vssValue = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.vssValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every 0x3_ mask in executeBindings, so each group of views is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the setting variable
        if (13 == variableId) {
            // Any id other than 13 returns false.
            setSetting((com.peltenia.kforce.views.viewmodels.SliderSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSetting(@Nullable com.peltenia.kforce.views.viewmodels.SliderSetting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // Bit 0x10 is in every group's mask, so a new setting reloads all values and moves
            // each observer onto the new setting's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.peltenia.kforce.views.viewmodels.SliderSetting getSetting() {
        return mSetting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 3 match the updateRegistration slots in executeBindings; returning true asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingControlsEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSettingSliderProgress((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSettingValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSettingIsVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingControlsEnabled(android.databinding.ObservableBoolean SettingControlsEnabled, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            // Bit 0x1 refreshes only the enabled state of the slider and value text (mask 0x31).
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingSliderProgress(android.databinding.ObservableInt SettingSliderProgress, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x2 refreshes only the slider's current value (mask 0x32).
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingValue(android.databinding.ObservableField<java.lang.String> SettingValue, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x4 refreshes only the value text (mask 0x34).
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingIsVisible(android.databinding.ObservableBoolean SettingIsVisible, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x8 refreshes only the container's visibility (mask 0x38).
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a field that changes during the pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingTitleGetRootContextGetStringSettingTitle = null;
        com.peltenia.kforce.views.viewmodels.SliderSetting setting = mSetting;
        boolean settingIsVisibleGet = false;
        java.lang.String settingValueGet = null;
        boolean canDraw = false;
        boolean settingControlsEnabledGet = false;
        android.databinding.ObservableBoolean settingControlsEnabled = null;
        android.databinding.ObservableInt settingSliderProgress = null;
        int settingMax = 0;
        android.databinding.ObservableField<java.lang.String> settingValue = null;
        android.databinding.ObservableBoolean settingIsVisible = null;
        java.lang.Integer icon = null;
        int settingIconSafeUnbox = 0;
        int settingSliderProgressGet = 0;
        android.graphics.drawable.Drawable vssIconAddJavaLangObjectNull = null;
        int settingTitle = 0;
        Slidr.Listener settingSliderProgressListener = null;
        int vssIconVISIBLEViewGONE = 0;
        int settingIsVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0x3f covers bits 0 to 5; bits 0x40 and above are only ever set on the local copy below,
        // never on mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (setting != null) {
                        // read Setting.controlsEnabled
                        settingControlsEnabled = setting.controlsEnabled;
                    }
                    // Registering slot 0 on the current field drops the observer on any earlier
                    // field; with a null setting nothing stays observed, and later set() calls on
                    // the new field arrive in onFieldChange as localFieldId 0.
                    updateRegistration(0, settingControlsEnabled);


                    // A null setting or field leaves the value false, so the slider and value text
                    // are disabled.
                    if (settingControlsEnabled != null) {
                        // read Setting.controlsEnabled.get()
                        settingControlsEnabledGet = settingControlsEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (setting != null) {
                        // read Setting.sliderProgress
                        settingSliderProgress = setting.sliderProgress;
                    }
                    // Observes the progress field in slot 1 so changes to it refresh the slider
                    // alone.
                    updateRegistration(1, settingSliderProgress);


                    if (settingSliderProgress != null) {
                        // read Setting.sliderProgress.get()
                        settingSliderProgressGet = settingSliderProgress.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (setting != null) {
                        // read Setting.max
                        settingMax = setting.getMax();
                        // read Setting.sliderProgressListener
                        settingSliderProgressListener = setting.getSliderProgressListener();
                        // read Setting.title
                        settingTitle = setting.title;
                        // read Setting.icon
                        icon = setting.icon;
                    }


                    // read Setting.title.getRootContext().getString(Setting.title)
                    settingTitleGetRootContextGetStringSettingTitle = settingTitle != 0 ? getRoot().getContext().getString(settingTitle) : null;
                    // safeUnbox turns a null icon into 0, so canDraw is false when no icon is
                    // given.
                    settingIconSafeUnbox = ViewDataBinding.safeUnbox(icon);
                    // read Setting.icon > 0
                    canDraw = settingIconSafeUnbox > 0;
                // Records the branch on the local copy: 0x80 when an icon will be drawn, 0x40 when
                // not. Example: icon 0 or null sets 0x40, so no drawable is loaded, the image
                // stays null and the icon is GONE.
                if((dirtyFlags & 0x30L) != 0) {
                    if(canDraw) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read Setting.icon > 0 ? View.VISIBLE : View.GONE
                vssIconVISIBLEViewGONE = canDraw ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (setting != null) {
                        // read Setting.value
                        settingValue = setting.value;
                    }
                    // Observes the value field in slot 2 so edits to the text refresh only
                    // vssValue.
                    updateRegistration(2, settingValue);


                    if (settingValue != null) {
                        // read Setting.value.get()
                        settingValueGet = settingValue.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (setting != null) {
                        // read Setting.isVisible
                        settingIsVisible = setting.isVisible;
                    }
                    // Observes the visibility field in slot 3.
                    updateRegistration(3, settingIsVisible);


                    if (settingIsVisible != null) {
                        // read Setting.isVisible.get()
                        settingIsVisibleGet = settingIsVisible.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(settingIsVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read Setting.isVisible ? View.VISIBLE : View.INVISIBLE
                settingIsVisibleViewVISIBLEViewINVISIBLE = settingIsVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // 0x80 is set only when canDraw, so getDrawable is called only with an id above 0.
        if ((dirtyFlags & 0x80L) != 0) {

            vssIconAddJavaLangObjectNull = ContextCompat.getDrawable(getRoot().getContext(), settingIconSafeUnbox);
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // These views change only when the setting is replaced or everything is invalidated,
            // so a change to one of the setting's fields does not reset the slider's listener and
            // max, the icon or the title.
            com.peltenia.kforce.views.components.Slider.setListener(this.cdDistributionBar, settingSliderProgressListener);
            com.peltenia.kforce.views.components.Slider.setMax(this.cdDistributionBar, settingMax);
            ImageViewBindingAdapter.setImageDrawable(this.vssIcon, vssIconAddJavaLangObjectNull);
            this.vssIcon.setVisibility(vssIconVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.vssTitle, settingTitleGetRootContextGetStringSettingTitle);
            // The setting itself is the click listener of the value text; a null setting clears
            // it.
            this.vssValue.setOnClickListener(setting);
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // A null setting or progress field sets the slider to 0.
            com.peltenia.kforce.views.components.Slider.setCurrentValue(this.cdDistributionBar, settingSliderProgressGet);
        }

        if ((dirtyFlags & 0x31L) != 0) {

            com.peltenia.kforce.views.components.Slider.setEnabled(this.cdDistributionBar, settingControlsEnabledGet);
            // One flag enables or disables the slider and the value text together.
            this.vssValue.setEnabled(settingControlsEnabledGet);
        }

        if ((dirtyFlags & 0x38L) != 0) {

            this.vssContainer.setVisibility(settingIsVisibleViewVISIBLEViewINVISIBLE);
        }

        if ((dirtyFlags & 0x34L) != 0) {

            // A null setting or value field sets null text.
            TextViewBindingAdapter.setText(this.vssValue, settingValueGet);
        }
    }

    @NonNull
    public static ViewSettingsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSettingsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewSettingsSliderBinding) DataBindingUtil.inflate(inflater, R.layout.view_settings_slider, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSettingsSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSettingsSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.view_settings_slider, null, false), bindingComponent);
    }

    @NonNull
    public static ViewSettingsSliderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSettingsSliderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view makes this throw.
        if (!"layout/view_settings_slider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSettingsSliderBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Setting.controlsEnabled
        flag 1 (0x2L): Setting.sliderProgress
        flag 2 (0x4L): Setting.value
        flag 3 (0x8L): Setting.isVisible
        flag 4 (0x10L): setting
        flag 5 (0x20L): null
        flag 6 (0x40L): Setting.icon > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): Setting.icon > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): Setting.isVisible ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): Setting.isVisible ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): Setting.icon > 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): Setting.icon > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
