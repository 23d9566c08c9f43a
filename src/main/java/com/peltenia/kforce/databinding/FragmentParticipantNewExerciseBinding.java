/*
 * Binds the fragment_participant_new_exercise layout, keeping three RecyclerViews and a toolbar as
 * fields. A participant sidebar and two subheader views are included as child bindings. The only
 * values this binding sets itself are the two subheader titles, read from string resources during
 * a full rebind; everything else is forwarded to the children. The factories reach the public
 * constructor, which fills a nine-slot array through mapBindings and lets the private constructor
 * cast each slot. mDirtyFlags, guarded by the binding's lock, gathers changes from the two
 * observed fields plus the full-rebind bit.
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

public class FragmentParticipantNewExerciseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0 and an inner layout at 1. The sidebar at 2 is included in the
        // root, the two subheaders at 3 and 4 are included in the inner layout, and the id-only
        // views take 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"participant_sidebar"},
                new int[] {2}, new int[] {R.layout.participant_sidebar});
        // The same subheader layout is included twice, so each copy gets its own binding, at slots
        // 3 and 4.
        sIncludes.setIncludes(1, new String[] {"view_subheader", "view_subheader"},
                new int[] {3, 4}, new int[] {R.layout.view_subheader, R.layout.view_subheader});
        // The toolbar and the three lists are mapped by id to slots 5 to 8. The recent-exercises
        // list takes slot 7 and the protocols list slot 8, and the constructor's casts follow
        // that.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fn_devices, 6);
        sViewsWithIds.put(R.id.fn_recent_exercises, 7);
        sViewsWithIds.put(R.id.fn_protocols, 8);
    }

    @NonNull
    public final RecyclerView fnDevices;
    @NonNull
    public final RecyclerView fnProtocols;
    @NonNull
    public final RecyclerView fnRecentExercises;
    @Nullable
    public final ViewSubheaderBinding fnRecentExercisesTitle;
    @Nullable
    public final ViewSubheaderBinding fnRecentExercisesTitle1;
    @Nullable
    public final ParticipantSidebarBinding participantSidebar;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentParticipantNewExerciseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentParticipantNewExerciseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: id 0 is the sidebar and id 1 the first subheader. The
        // second subheader has no local field, so onFieldChange has no case for it.
        super(bindingComponent, root, 2
            );
        this.fnDevices = (RecyclerView) bindings[6];
        this.fnProtocols = (RecyclerView) bindings[8];
        this.fnRecentExercises = (RecyclerView) bindings[7];
        this.fnRecentExercisesTitle = (ViewSubheaderBinding) bindings[3];
        // Each included binding is registered as a child so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.fnRecentExercisesTitle);
        this.fnRecentExercisesTitle1 = (ViewSubheaderBinding) bindings[4];
        setContainedBinding(this.fnRecentExercisesTitle1);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.participantSidebar = (ParticipantSidebarBinding) bindings[2];
        setContainedBinding(this.participantSidebar);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit executeBindings tests before writing the titles. Without
                // it the subheaders would keep whatever text they already had.
                mDirtyFlags = 0x4L;
        }
        participantSidebar.invalidateAll();
        fnRecentExercisesTitle.invalidateAll();
        fnRecentExercisesTitle1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children count as pending in the same order executeBindings runs them: sidebar, then
        // both subheaders.
        if (participantSidebar.hasPendingBindings()) {
            return true;
        }
        if (fnRecentExercisesTitle.hasPendingBindings()) {
            return true;
        }
        if (fnRecentExercisesTitle1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        participantSidebar.setLifecycleOwner(lifecycleOwner);
        fnRecentExercisesTitle.setLifecycleOwner(lifecycleOwner);
        fnRecentExercisesTitle1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 1 covers the first subheader only; ids other than 0 and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeParticipantSidebar((ParticipantSidebarBinding) object, fieldId);
            case 1 :
                return onChangeFnRecentExercisesTitle((ViewSubheaderBinding) object, fieldId);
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
    private boolean onChangeFnRecentExercisesTitle(ViewSubheaderBinding FnRecentExercisesTitle, int fieldId) {
        // A whole-object change (fieldId 0) sets 0x2, which marks the binding dirty but is not the
        // bit that rewrites the titles.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Titles are written only when 0x4 is set, as after invalidateAll; a pass started only by
        // 0x1 or 0x2 skips them. For example, after construction the flags are 0x4, so both
        // setSubheader calls run and the flags end at 0.
        if ((dirtyFlags & 0x4L) != 0) {
            // The strings come from the root view's resources, so they follow that view's current
            // configuration.
            this.fnRecentExercisesTitle.setSubheader(getRoot().getResources().getString(R.string.patient_newExercise_recentExercises_title));
            this.fnRecentExercisesTitle1.setSubheader(getRoot().getResources().getString(R.string.patient_newExercise_protocols_title));
        }
        // Children run after their subheader values are set, so the new titles reach their views
        // in this same pass.
        executeBindingsOn(participantSidebar);
        executeBindingsOn(fnRecentExercisesTitle);
        executeBindingsOn(fnRecentExercisesTitle1);
    }

    @NonNull
    public static FragmentParticipantNewExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantNewExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentParticipantNewExerciseBinding)DataBindingUtil.<FragmentParticipantNewExerciseBinding>inflate(inflater, R.layout.fragment_participant_new_exercise, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentParticipantNewExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantNewExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the view through bind.
        return bind(inflater.inflate(R.layout.fragment_participant_new_exercise, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentParticipantNewExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantNewExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check makes sure the view is the root of fragment_participant_new_exercise
        // before its children are cast by slot index.
        if (!"layout/fragment_participant_new_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParticipantNewExerciseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): participantSidebar
        flag 1 (0x2L): fnRecentExercisesTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
