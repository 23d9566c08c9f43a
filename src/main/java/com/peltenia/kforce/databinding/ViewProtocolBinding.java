/*
 * Wraps the inflated view_protocol layout so callers get typed references to its title, its device
 * row and four device images without looking them up. The constructor maps the view tree into
 * fields once and marks the binding dirty. The layout binds no variables or observables, so each
 * executeBindings pass only clears the dirty flag and writes nothing to the views. Every static
 * inflate and bind method ends in the constructor, either directly or through DataBindingUtil.
 */
package com.peltenia.kforce.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class ViewProtocolBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array returned by mapBindings. Slot 0 is kept for
     * the root, so the six ids take slots 1 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vpr_devices, 1);
        sViewsWithIds.put(R.id.vpr_device_grip, 2);
        sViewsWithIds.put(R.id.vpr_device_muscle, 3);
        sViewsWithIds.put(R.id.vpr_device_plates, 4);
        sViewsWithIds.put(R.id.vpr_device_sens, 5);
        sViewsWithIds.put(R.id.vpr_title, 6);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView vprDeviceGrip;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView vprDeviceMuscle;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView vprDevicePlates;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView vprDeviceSens;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat vprDevices;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView vprTitle;

    /**
     * The root RelativeLayout, in slot 0 of the mapped array; it is not exposed to callers.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewProtocolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids in sViewsWithIds. Each cast below must match the
        // slot given in the static block, e.g. vpr_devices in slot 1 is the LinearLayoutCompat.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has already been checked in bind, so it is cleared before
        // setRootTag ties this binding to the root.
        this.mboundView0.setTag(null);
        this.vprDeviceGrip = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.vprDeviceMuscle = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.vprDevicePlates = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.vprDeviceSens = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.vprDevices = (android.support.v7.widget.LinearLayoutCompat) bindings[1];
        this.vprTitle = (android.support.v7.widget.AppCompatTextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets, and any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so no field change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps an invalidate that arrives during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static @NonNull ViewProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewProtocolBinding>inflate(inflater, com.peltenia.kforce.R.layout.view_protocol, root, attachToRoot, bindingComponent);
    }
    public static @NonNull ViewProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.view_protocol, null, false), bindingComponent);
    }
    public static @NonNull ViewProtocolBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ViewProtocolBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view from any other layout makes bind
        // throw a RuntimeException that includes the tag it found.
        if (!"layout/view_protocol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProtocolBinding(bindingComponent, view);
    }
}
