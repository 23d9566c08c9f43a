/*
 * Gives typed access to the views of the card_session_device_count layout: a device container with
 * its icon and name, a multiplier text and a count text. Creation runs through the static inflate
 * and bind methods, where bind rejects any root view not tagged for this layout. The constructor
 * maps a six-slot array into the fields, then marks the binding dirty and requests a rebind.
 * executeBindings only clears that mark, since no variables or observed fields feed it.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;

public class CardSessionDeviceCountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids take slots 1 to 5 in the order listed; slot 0 is the root, which makes the six
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.csdc_device, 1);
        sViewsWithIds.put(R.id.csdc_device_icon, 2);
        sViewsWithIds.put(R.id.csdc_device_name, 3);
        sViewsWithIds.put(R.id.csdc_multiplier, 4);
        sViewsWithIds.put(R.id.csdc_count, 5);
    }

    @NonNull
    public final AppCompatTextView csdcCount;
    @NonNull
    public final RelativeLayout csdcDevice;
    @NonNull
    public final AppCompatImageView csdcDeviceIcon;
    @NonNull
    public final AppCompatTextView csdcDeviceName;
    @NonNull
    public final AppCompatTextView csdcMultiplier;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. The constructor starts it at -1 and invalidateAll sets it
     * to 1.
     */
    private long mDirtyFlags;

    public CardSessionDeviceCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not by declaration order. csdcCount comes from slot 5 because
        // R.id.csdc_count was mapped to 5 above.
        this.csdcCount = (AppCompatTextView) bindings[5];
        this.csdcDevice = (RelativeLayout) bindings[1];
        this.csdcDeviceIcon = (AppCompatImageView) bindings[2];
        this.csdcDeviceName = (AppCompatTextView) bindings[3];
        this.csdcMultiplier = (AppCompatTextView) bindings[4];
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Makes the binding pending from creation and schedules the first executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags under the lock, then requestRebind schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the flags under one lock; this pass writes nothing to the views.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CardSessionDeviceCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionDeviceCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A given parent supplies layout params, and attachToRoot decides whether the inflated
        // view is added to that parent.
        return (CardSessionDeviceCountBinding) DataBindingUtil.inflate(inflater, R.layout.card_session_device_count, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardSessionDeviceCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionDeviceCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used here, so the view is created detached and then validated by bind.
        return bind(inflater.inflate(R.layout.card_session_device_count, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static CardSessionDeviceCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSessionDeviceCountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException that includes the tag found.
        if (!"layout/card_session_device_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CardSessionDeviceCountBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notifications never mark this binding dirty.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id and value while storing nothing.
        return true;
    }
}
