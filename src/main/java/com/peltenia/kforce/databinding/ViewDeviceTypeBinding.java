/*
 * Binds a card layout to two nullable resource ids: a string id shown in the title text view and a
 * drawable id shown in the icon image view. Each setter stores its value, ORs one bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and looks up only the resources whose bits are set. The static inflate and bind
 * methods create instances, and bind refuses any view whose tag is not this layout's tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class ViewDeviceTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final AppCompatImageView vcDeviceIcon;
    @NonNull
    public final AppCompatTextView vdDeviceTitle;
    @NonNull
    private final CardView mboundView0;
    // variables
    @Nullable
    private Integer mTitleRes;
    @Nullable
    private Integer mIconRes;
    /**
     * Dirty bits are 0x1 for the title id, 0x2 for the icon id and 0x4 for everything. The
     * starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewDeviceTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a three-slot array with the root at 0, the title at 1 and the icon at
        // 2. It finds them through their binding tags, which the setTag(null) calls then clear.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.vcDeviceIcon = (AppCompatImageView) bindings[2];
        this.vcDeviceIcon.setTag(null);
        this.vdDeviceTitle = (AppCompatTextView) bindings[1];
        this.vdDeviceTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops any single-variable bits; 0x4 on its own already
            // falls inside both masks used in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 16 and 5 are the only ids this binding accepts. Any other id changes nothing and
        // returns false, so the caller knows the variable was not taken.
        if (16 == variableId) {
            setTitleRes((Integer) variable);
        } else if (5 == variableId) {
            setIconRes((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleRes(@Nullable Integer TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized (this) {
            // The lock keeps this OR from interleaving with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public Integer getTitleRes() {
        return mTitleRes;
    }

    public void setIconRes(@Nullable Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public Integer getIconRes() {
        return mIconRes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a setter that runs after this point
            // sets fresh bits and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleRes
        final Integer titleRes = mTitleRes;
        // iconRes
        final Integer iconRes = mIconRes;
        String getRootContextGetStringTitleRes0 = null;
        Drawable getRootContextGetDrawableIconRes1 = null;

        // Mask 0x5 is the title bit plus the full bit. For example, after only setIconRes the
        // flags are 0x2, so 0x2 & 0x5 is 0 and the string lookup is skipped, while 0x2 & 0x6 is
        // nonzero and the drawable is reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

            // read titleRes
            final int titleResValue = ViewDataBinding.safeUnbox(titleRes);
            // read getRoot().getContext().getString(titleRes)
            getRootContextGetStringTitleRes0 = getRoot().getContext().getString(titleResValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read iconRes
            final int drawableIconRes0 = ViewDataBinding.safeUnbox(iconRes);
            // read getRoot().getContext().getDrawable(iconRes)
            getRootContextGetDrawableIconRes1 = ContextCompat.getDrawable(getRoot().getContext(), drawableIconRes0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.vcDeviceIcon, getRootContextGetDrawableIconRes1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.vdDeviceTitle, getRootContextGetStringTitleRes0);
        }
    }

    @NonNull
    public static ViewDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewDeviceTypeBinding) DataBindingUtil.<ViewDeviceTypeBinding>inflate(inflater, R.layout.view_device_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.view_device_type, null, false), bindingComponent);
    }

    @NonNull
    public static ViewDeviceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDeviceTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view tag marks which layout the view came from. A view from any other layout
        // fails here with a RuntimeException instead of failing later on a cast.
        if (!"layout/view_device_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDeviceTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleRes
        flag 1 (0x2L): iconRes
        flag 2 (0x4L): null
    flag mapping end*/

}
