/*
 * Holds direct references to the views of the participant-progress layout and keeps the included
 * sidebar binding in step with it. The static tables tell mapBindings where each view sits: slot 0
 * is the root layout, slot 1 the included sidebar, slot 2 the toolbar and slot 3 the exercise
 * list. The constructor fills the fields from that array, links the sidebar as a child binding and
 * marks everything dirty. Invalidation, the pending check, the lifecycle owner and binding
 * execution each do this binding's own part and are then passed on to the sidebar.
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

public class FragmentParticipantProgressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView fpeExercises;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @Nullable
    public final ParticipantSidebarBinding participantSidebar;
    @NonNull
    public final Toolbar toolbar;

    static {
        // Sized to the four binding slots; the include entry records that slot 1 is a
        // participant_sidebar layout nested inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"participant_sidebar"}, new int[]{1}, new int[]{R.layout.participant_sidebar});
        sViewsWithIds = new SparseIntArray();
        // Views that are only located by id get their slot numbers here: toolbar 2, exercise list
        // 3.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fpe_exercises, 3);
    }
    public FragmentParticipantProgressBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The last argument tells the base class that this binding observes one local field, the
        // sidebar binding, as local field 0.
        super(bindingComponent, root, 1);
        // -1 sets every bit, so nothing counts as clean before the first invalidation.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentParticipantProgressBinding.sIncludes, FragmentParticipantProgressBinding.sViewsWithIds);
        this.fpeExercises = (RecyclerView)bindings[3];
        (this.mboundView0 = (LinearLayoutCompat)bindings[0]).setTag((Object)null);
        // Registering the sidebar as a contained binding ties it to this binding's rebinds and
        // field-change callbacks.
        this.setContainedBinding((ViewDataBinding)(this.participantSidebar = (ParticipantSidebarBinding)bindings[1]));
        this.toolbar = (Toolbar)bindings[2];
        // Associates this binding with the root view so it can be found from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) is the whole-binding flag and bit 0 is kept for sidebar changes, so
            // after this call mDirtyFlags is exactly 2, whatever bits were set before.
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated too; otherwise its views would keep their old values when this
        // binding rebinds.
        this.participantSidebar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock first, and only when they are
            // clean does the sidebar decide the answer.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.participantSidebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.participantSidebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the sidebar binding registered in the constructor; any other
                // index reports no change.
                return this.onChangeParticipantSidebar((ParticipantSidebarBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeParticipantSidebar(final ParticipantSidebarBinding participantSidebar, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change with field id 0 sets bit 0 (value 1) and returns true; any other
                    // field id returns false and leaves the flags unchanged.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset under the lock, so a change that arrives during this
            // pass sets new bits for the next pass.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the sidebar's pending bindings now, within this pass.
        executeBindingsOn((ViewDataBinding)this.participantSidebar);
    }

    @NonNull
    public static FragmentParticipantProgressBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentParticipantProgressBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding that matches the layout id, and the cast relies on
        // that pairing.
        return (FragmentParticipantProgressBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_participant_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentParticipantProgressBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentParticipantProgressBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.fragment_participant_progress, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentParticipantProgressBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentParticipantProgressBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // fails here, and a null tag gives a message ending in "view:null".
        if (!"layout/fragment_participant_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParticipantProgressBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        return true;
    }
}
