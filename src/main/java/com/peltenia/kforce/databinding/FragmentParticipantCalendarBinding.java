/*
 * Binds the fragment_participant_calendar layout. It maps the inflated views into fields and wires
 * the included participant sidebar in as a child binding. Invalidation, pending-binding checks,
 * the lifecycle owner and each rebind pass are all forwarded to that child. Every static inflate
 * and bind factory ends in the public constructor, which calls mapBindings to fill a five-slot
 * array; the private constructor then picks the views out of that array by index. No layout
 * variable is stored, so executeBindings only drives the sidebar, and mDirtyFlags is the shared
 * state, guarded by this binding's own lock.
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
import android.widget.FrameLayout;

import com.peltenia.kforce.R;

public class FragmentParticipantCalendarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the sidebar include at 1, and the three id-only views at 2 to
        // 4. The include sits inside the view at index 0, so the sidebar's binding lands in
        // bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"participant_sidebar"},
                new int[] {1}, new int[] {R.layout.participant_sidebar});
        // Views with an id but no binding expression are mapped from their resource id to a slot
        // so mapBindings can store them; these indices must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fp_section_container, 3);
        sViewsWithIds.put(R.id.fps_sessions, 4);
    }

    @NonNull
    public final FrameLayout fpSectionContainer;
    @NonNull
    public final RecyclerView fpsSessions;
    @Nullable
    public final ParticipantSidebarBinding participantSidebar;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    private final LinearLayoutCompat mboundView0;

    /**
     * Starts all-ones, but the constructor's invalidateAll call overwrites it with 0x2 before any
     * rebind reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentParticipantCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentParticipantCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one local field can be observed, the sidebar at id 0,
        // matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.fpSectionContainer = (FrameLayout) bindings[3];
        this.fpsSessions = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the marker tag that mapBindings used to find this view; setRootTag below then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.participantSidebar = (ParticipantSidebarBinding) bindings[1];
        // Registers the sidebar as a child so its rebind requests are routed through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.participantSidebar);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending sidebar bit is dropped because the
                // full-rebind bit covers it. The child is invalidated as well because its flags
                // are kept separately.
                mDirtyFlags = 0x2L;
        }
        participantSidebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; the sidebar's pending
            // work also counts, since executeBindings runs it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (participantSidebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here; every id, known or not, reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        participantSidebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the sidebar binding. Only fieldId 0, a whole-object change, sets bit
        // 0x1 and returns true to request a rebind; any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeParticipantSidebar((ParticipantSidebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParticipantSidebar(ParticipantSidebarBinding ParticipantSidebar, int fieldId) {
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
            // Flags are read and cleared in one locked step, so a change that arrives during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the sidebar's pending bindings now, inside this pass, rather than leaving them for
        // its own frame.
        executeBindingsOn(participantSidebar);
    }

    @NonNull
    public static FragmentParticipantCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentParticipantCalendarBinding)DataBindingUtil.<FragmentParticipantCalendarBinding>inflate(inflater, R.layout.fragment_participant_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentParticipantCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_participant_calendar, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentParticipantCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's root marker is accepted; a view from any
        // other layout throws before its children could be cast by slot index.
        if (!"layout/fragment_participant_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParticipantCalendarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): participantSidebar
        flag 1 (0x2L): null
    flag mapping end*/
}
