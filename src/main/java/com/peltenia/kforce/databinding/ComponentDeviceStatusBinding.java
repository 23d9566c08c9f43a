/*
 * Binds the component_device_status layout to a DevicesToolbarPresenter so that clicks on both the
 * root card and the button call the presenter's onScan. The constructor pulls the five views out
 * of the inflated tree, then invalidateAll marks the binding dirty and asks for a rebind.
 * setPresenter stores the presenter, sets bit 0x1 and asks for a rebind as well. Later,
 * executeBindings takes and clears the dirty bits and installs one shared OnClickListenerImpl on
 * both views. The dirty bits are guarded by synchronized(this), so a setter running during a
 * rebind is not lost. Every static inflate and bind path ends in the constructor, after the root
 * tag has been checked.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class ComponentDeviceStatusBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression are given fixed slots here: the message in slot
        // 2, the battery indicator in slot 3 and the loading indicator in slot 4. Slot 0 (the
        // card) and slot 1 (the button) carry bindings and are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vds_message, 2);
        sViewsWithIds.put(R.id.vds_battery_indicator, 3);
        sViewsWithIds.put(R.id.vds_loading_indicator, 4);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView vdsBatteryIndicator;
    @NonNull
    public final android.support.v7.widget.AppCompatButton vdsBleButton;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView vdsLoadingIndicator;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView vdsMessage;
    // variables
    @Nullable
    private com.peltenia.kforce.presenters.DevicesToolbarPresenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterOnScanAndroidViewViewOnClickListener;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public ComponentDeviceStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the size of the slot array, indexes 0 to 4, which covers the root, the button
        // and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Only the two views that receive listeners have their tags cleared after mapping; the
        // other three keep theirs.
        this.mboundView0.setTag(null);
        this.vdsBatteryIndicator = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.vdsBleButton = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.vdsBleButton.setTag(null);
        this.vdsLoadingIndicator = (com.wang.avi.AVLoadingIndicatorView) bindings[4];
        this.vdsMessage = (android.support.v7.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any pending bits. The mask 0x3 in
                // executeBindings still catches it.
                mDirtyFlags = 0x2L;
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
        // 10 is the presenter's variable id. Any other id returns false and changes nothing. An
        // object of the wrong type passed with id 10 fails at the cast with ClassCastException.
        if (10 == variableId) {
            setPresenter((com.peltenia.kforce.presenters.DevicesToolbarPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.peltenia.kforce.presenters.DevicesToolbarPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, and executeBindings picks up bit
        // 0x1 later.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.peltenia.kforce.presenters.DevicesToolbarPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives mid-rebind
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltenia.kforce.presenters.DevicesToolbarPresenter Presenter = mPresenter;
        com.peltenia.kforce.presenters.DevicesToolbarPresenter presenterOnScanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnScanAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the listener stays null, so both views have their click
                // listeners removed. Otherwise the single OnClickListenerImpl is created on first
                // use and reused, and only its target is swapped.
                if (Presenter != null) {
                    // read presenter::onScan(android.view.View)
                        presenterOnScanAndroidViewViewOnClickListener = Presenter;
                    // read Presenter::onScan(android.view.View)
                    presenterOnScanAndroidViewViewOnClickListener1 = (((mPresenterOnScanAndroidViewViewOnClickListener == null) ? (mPresenterOnScanAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnScanAndroidViewViewOnClickListener).setValue(presenterOnScanAndroidViewViewOnClickListener));
                }
        }
        // The card and the button always receive the same listener instance, so either click leads
        // to the same onScan call.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(presenterOnScanAndroidViewViewOnClickListener1);
            this.vdsBleButton.setOnClickListener(presenterOnScanAndroidViewViewOnClickListener1);
        }
    }
    @NonNull
    public static ComponentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ComponentDeviceStatusBinding)android.databinding.DataBindingUtil.<ComponentDeviceStatusBinding>inflate(inflater, com.peltenia.kforce.R.layout.component_device_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ComponentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.component_device_status, null, false), bindingComponent);
    }
    @NonNull
    public static ComponentDeviceStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentDeviceStatusBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/component_device_status_0. Any other tag, including
        // null, throws a RuntimeException that names the tag it found.
        if (!"layout/component_device_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentDeviceStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.peltenia.kforce.presenters.DevicesToolbarPresenter value;
        public OnClickListenerImpl setValue(com.peltenia.kforce.presenters.DevicesToolbarPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the listener instead of
            // installing one whose onClick would throw a NullPointerException.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through to the presenter, which can be either the card or
            // the button.
            this.value.onScan(view); 
        }
    }
}
