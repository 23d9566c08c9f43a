/*
 * Binds a summary layout whose LinearLayoutCompat holds two included copies of the exercise
 * summary stats layout, exposed as esStatsFirst and esStatsSecond next to a header, a device icon
 * and a title view. The binding holds no variables and writes nothing to its own views. Its work
 * is to pass invalidation, pending-binding checks, the lifecycle owner and each executeBindings
 * pass down to the two child bindings.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;

public class ViewExerciseSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView esDeviceIcon;
    @NonNull
    public final RelativeLayout esHeader;
    @Nullable
    public final ViewExerciseSummaryStatsBinding esStatsFirst;
    @Nullable
    public final ViewExerciseSummaryStatsBinding esStatsSecond;
    @NonNull
    public final AppCompatTextView esTitle;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;

    static {
        // Seven bound views in all; setIncludes marks the container at slot 1 as holding two stats
        // layouts, whose bindings land at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        ViewExerciseSummaryBinding.sIncludes.setIncludes(1, new String[]{"view_exercise_summary_stats", "view_exercise_summary_stats"}, new int[]{2, 3}, new int[]{R.layout.view_exercise_summary_stats, R.layout.view_exercise_summary_stats});
        (sViewsWithIds = new SparseIntArray()).put(R.id.es_header, 4);
        ViewExerciseSummaryBinding.sViewsWithIds.put(R.id.es_device_icon, 5);
        ViewExerciseSummaryBinding.sViewsWithIds.put(R.id.es_title, 6);
    }

    public ViewExerciseSummaryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two observable slots, ids 0 and 1, which onFieldChange maps to the two child bindings.
        super(bindingComponent, root, 2);
        // -1 holds only until invalidateAll in the constructor sets 4.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewExerciseSummaryBinding.mapBindings(bindingComponent, root, 7, ViewExerciseSummaryBinding.sIncludes, ViewExerciseSummaryBinding.sViewsWithIds);
        this.esDeviceIcon = (AppCompatImageView) bindings[5];
        this.esHeader = (RelativeLayout) bindings[4];
        this.esStatsFirst = (ViewExerciseSummaryStatsBinding) bindings[2];
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding.
        this.setContainedBinding(this.esStatsFirst);
        this.esStatsSecond = (ViewExerciseSummaryStatsBinding) bindings[3];
        this.setContainedBinding(this.esStatsSecond);
        this.esTitle = (AppCompatTextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full invalidation; the children are invalidated too so their own
            // views refresh on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.esStatsFirst.invalidateAll();
        this.esStatsSecond.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here.
        if (this.esStatsFirst.hasPendingBindings()) {
            return true;
        }
        if (this.esStatsSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored, yet every variable id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this one.
        this.esStatsFirst.setLifecycleOwner(lifecycleOwner);
        this.esStatsSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeEsStatsFirst((ViewExerciseSummaryStatsBinding) object, fieldId);
            case 1:
                return this.onChangeEsStatsSecond((ViewExerciseSummaryStatsBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEsStatsFirst(final ViewExerciseSummaryStatsBinding EsStatsFirst, final int fieldId) {
        // fieldId 0 on the first child sets bit 0x1; the second child's handler sets 0x2 the same
        // way.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEsStatsSecond(final ViewExerciseSummaryStatsBinding EsStatsSecond, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot is taken and cleared, but nothing below reads it.
            this.mDirtyFlags = 0L;
        }
        // Both children are run on every pass, whichever bits were set; executeBindingsOn runs a
        // child's pending bindings.
        this.executeBindingsOn(this.esStatsFirst);
        this.executeBindingsOn(this.esStatsSecond);
    }

    @NonNull
    public static ViewExerciseSummaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExerciseSummaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ViewExerciseSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.view_exercise_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewExerciseSummaryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExerciseSummaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.view_exercise_summary, null, false), bindingComponent);
    }

    @NonNull
    public static ViewExerciseSummaryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExerciseSummaryBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException that shows the
        // tag it found.
        if (!"layout/view_exercise_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewExerciseSummaryBinding(bindingComponent, view);
    }
}
