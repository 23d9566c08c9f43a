/*
 * Wraps participant_sidebar: a root holding a toolbar, the included participant info layout with
 * its own child binding, and the sections menu list. The binding has no variables, so its work is
 * coordinating the child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to the child binding. A change the child reports with field id 0 sets bit 0x1 here.
 * Construction maps four slots in one pass, then links the child with setContainedBinding before
 * the first invalidateAll.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

/**
 * Binds participant_sidebar: the participant toolbar, the included participant info and the
 * sections menu. This binding declares no variables of its own.
 */
public class ParticipantSidebarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for four slots. The entry for slot 0, the root, declares that the
        // fp_participant_info include inside it is bound into slot 1, so mapBindings puts that
        // child binding object there.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"fp_participant_info"},
                new int[] {1}, new int[] {R.layout.fp_participant_info});
        sViewsWithIds = new SparseIntArray();
        // Toolbar and menu are found by id, in slots 2 and 3; the root is slot 0 and the include
        // is slot 1.
        sViewsWithIds.put(R.id.ps_participant_toolbar, 2);
        sViewsWithIds.put(R.id.fp_sections_menu, 3);
    }

    @NonNull
    public final RecyclerView fpSectionsMenu;
    @NonNull
    public final Toolbar psParticipantToolbar;
    @Nullable
    public final FpParticipantInfoBinding viewParticipantParticipantInfo;

    @NonNull
    private final LinearLayoutCompat mboundView0;

    /**
     * Every bit set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ParticipantSidebarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call, so the array exists before the private
        // constructor assigns the final fields from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ParticipantSidebarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed local field, which onFieldChange receives as id 0 for the child
        // binding.
        super(bindingComponent, root, 1
            );
        this.fpSectionsMenu = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.psParticipantToolbar = (Toolbar) bindings[2];
        this.viewParticipantParticipantInfo = (FpParticipantInfoBinding) bindings[1];
        // Links the child binding to this one, so the child is treated as part of this binding
        // rather than as a separate root.
        setContainedBinding(this.viewParticipantParticipantInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit tied to no variable; the child is invalidated too, so both
                // layouts get a full pass.
                mDirtyFlags = 0x2L;
        }
        viewParticipantParticipantInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding's flags are nonzero or the child still has work; the
        // child is asked only when the own flags are clear.
        if (viewParticipantParticipantInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the child, so its observers follow the same lifecycle.
        viewParticipantParticipantInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false.
                return onChangeViewParticipantParticipantInfo((FpParticipantInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewParticipantParticipantInfo(FpParticipantInfoBinding ViewParticipantParticipantInfo, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and returns true; other field ids return
        // false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Own flags are cleared but no view of this layout is written; executeBindingsOn runs the
        // child's pending bindings.
        executeBindingsOn(viewParticipantParticipantInfo);
    }

    @NonNull
    public static ParticipantSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ParticipantSidebarBinding>inflate(inflater, R.layout.participant_sidebar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ParticipantSidebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.participant_sidebar, null, false), bindingComponent);
    }

    @NonNull
    public static ParticipantSidebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantSidebarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the root does not carry this
        // layout's tag.
        if (!"layout/participant_sidebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ParticipantSidebarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewParticipantParticipantInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
