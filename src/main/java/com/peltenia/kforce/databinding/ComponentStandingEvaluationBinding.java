/*
 * Binds a card layout that includes a nested results layout, and exposes the title, contents
 * container, graph view and nested binding as fields. The static tables tell mapBindings which of
 * the six slots hold the included binding and which hold views found by id, and the constructor
 * reads them back by slot. The class has no variables of its own. Invalidation, pending checks,
 * binding passes and the lifecycle owner are passed on to the nested cseResults binding. A change
 * that binding reports marks this one dirty.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.StandingEvaluationView;

public class ComponentStandingEvaluationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the CardView) includes the results layout, whose binding lands in slot 2 of the
        // six-slot array; the count must match the 6 that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_standing_evaluation_results"},
            new int[] {2},
            new int[] {R.layout.view_standing_evaluation_results});
        // Views found by id instead of by binding tag take slots 3 to 5, and the constructor casts
        // those slots to the title, contents and graph types, so a slot changed here without
        // changing the cast fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cse_title, 3);
        sViewsWithIds.put(R.id.cse_contents, 4);
        sViewsWithIds.put(R.id.cse_graph, 5);
    }
    // views
    @NonNull
    public final LinearLayout cseContents;
    @NonNull
    public final StandingEvaluationView cseGraph;
    @Nullable
    public final ViewStandingEvaluationResultsBinding cseResults;
    @NonNull
    public final AppCompatTextView cseTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CardView mboundView1;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set while this pass runs stays
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound directly here; the pass only runs the nested results binding.
        executeBindingsOn(cseResults);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ComponentStandingEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to cseResults.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cseContents =  (LinearLayout) bindings[4];
        this.cseGraph =  (StandingEvaluationView) bindings[5];
        this.cseResults =  (ViewStandingEvaluationResultsBinding) bindings[2];
        // Registers the nested binding as a child so that its change notifications reach
        // onFieldChange.
        setContainedBinding(this.cseResults);
        this.cseTitle =  (AppCompatTextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags that marked these views for mapBindings leaves them free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 is set only when cseResults reports a
                // change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because its bindings only run through executeBindingsOn in
        // this class.
        cseResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so a caller waiting on this binding
        // covers both layouts.
        if (cseResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cseResults.setLifecycleOwner(lifecycleOwner);
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCseResults((ViewStandingEvaluationResultsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the nested binding sets bit 0x1 and returns true so that a rebind is
     * requested; any other field id is ignored.
     */
    private boolean onChangeCseResults(ViewStandingEvaluationResultsBinding CseResults, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @NonNull
    public static ComponentStandingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentStandingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ComponentStandingEvaluationBinding)DataBindingUtil.<ComponentStandingEvaluationBinding>inflate(inflater, com.peltenia.kforce.R.layout.component_standing_evaluation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ComponentStandingEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentStandingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks the root tag.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.component_standing_evaluation, null, false), bindingComponent);
    }
    @NonNull
    public static ComponentStandingEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentStandingEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a view from another layout, or one with
        // no tag, fails with RuntimeException.
        if (!"layout/component_standing_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentStandingEvaluationBinding(bindingComponent, view);
    }
}
