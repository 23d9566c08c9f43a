/*
 * Binds the overflow signalling layout: a root container holding a top area, two images and a
 * message text, each kept as a final field. No data is bound. The only dirty bit marks the first
 * pass, and executeBindings just clears it. Callers reach the constructor through inflate or bind,
 * which check the layout marker tag before the views are mapped.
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

public class ViewOverflowSignallingBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root container, and the ids take slots 1 to 4; for example, R.id.vos_message
     * gets 4 and becomes vosMessage.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vos_top, 1);
        sViewsWithIds.put(R.id.vos_first_image, 2);
        sViewsWithIds.put(R.id.vos_second_image, 3);
        sViewsWithIds.put(R.id.vos_message, 4);
    }

    /**
     * The root view from slot 0, exposed as a public field here rather than kept private.
     */
    @NonNull
    public final RelativeLayout vosContainer;
    @NonNull
    public final AppCompatImageView vosFirstImage;
    @NonNull
    public final AppCompatTextView vosMessage;
    @NonNull
    public final AppCompatImageView vosSecondImage;
    @NonNull
    public final RelativeLayout vosTop;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first executeBindings;
     * the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = -1;

    public ViewOverflowSignallingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids in sViewsWithIds; this count must grow with the
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.vosContainer = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind checked, now that the views are mapped.
        this.vosContainer.setTag(null);
        this.vosFirstImage = (AppCompatImageView) bindings[2];
        this.vosMessage = (AppCompatTextView) bindings[4];
        this.vosSecondImage = (AppCompatImageView) bindings[3];
        this.vosTop = (RelativeLayout) bindings[1];
        // Stores this binding on the root view, then marks the first pass as pending.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit and requests a rebind, which only clears it again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use.
     */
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits in one locked step so hasPendingBindings turns false; there are no views
        // to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewOverflowSignallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOverflowSignallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewOverflowSignallingBinding>inflate(inflater, R.layout.view_overflow_signalling, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOverflowSignallingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOverflowSignallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.view_overflow_signalling, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOverflowSignallingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOverflowSignallingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag is not this layout's marker, including
        // an untagged one.
        if (!"layout/view_overflow_signalling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOverflowSignallingBinding(bindingComponent, view);
    }

}
