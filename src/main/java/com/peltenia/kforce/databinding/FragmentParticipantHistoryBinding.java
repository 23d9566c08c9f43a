/*
 * Binds the fragment_participant_history layout, holding its toolbar, exercise list and exercise
 * container as fields and three included component layouts as child bindings. A
 * ParticipantHistoryPresenter can be set through setVariable or setPresenter and read back, but
 * executeBindings only runs the children's pending bindings. The factories reach the public
 * constructor, which fills an eight-slot array with mapBindings before the private constructor
 * casts each slot. Invalidation, pending checks and the lifecycle owner are passed to the children
 * in one fixed order: progress graph, standing evaluation, then dynamic distribution results.
 * mDirtyFlags, guarded by this binding's lock, records changes from the four observed local
 * fields.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.ParticipantHistoryPresenter;

public class FragmentParticipantHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ComponentProgressGraphBinding fphProgressGraph;
    @Nullable
    public final ComponentStandingEvaluationBinding fphStandingEvaluation;
    @Nullable
    public final ComponentDynamicDistributionEvaluationResultsBinding fphDynamicDistributionEvaluationResults;
    @NonNull
    public final LinearLayoutCompat fphExerciseContainer;
    @NonNull
    public final RecyclerView fphExercises;
    @NonNull
    public final Toolbar toolbar;

    static {
        // Eight slots: 0 is the root, 1 the layout holding the includes, 2 to 4 the three included
        // bindings in the listed order, and 5 to 7 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"component_progress_graph", "component_standing_evaluation", "component_dynamic_distribution_evaluation_results",},
            new int[] {2, 3, 4}, new int[] {R.layout.component_progress_graph, R.layout.component_standing_evaluation, R.layout.component_dynamic_distribution_evaluation_results});
        // The toolbar, exercise container and exercise list have ids but no expressions, so they
        // are mapped by id to slots 5 to 7; the private constructor's casts depend on these
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fph_exercise_container, 6);
        sViewsWithIds.put(R.id.fph_exercises, 7);
    }

    /**
     * Stored by setPresenter and returned by getPresenter; executeBindings does not read it.
     */
    @Nullable
    private ParticipantHistoryPresenter mPresenter;

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    /**
     * Bits 0x1 to 0x8 are set by the four onChange handlers and 0x10 by invalidateAll; the initial
     * all-ones value is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentParticipantHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentParticipantHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields can be observed, ids 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.fphDynamicDistributionEvaluationResults = (ComponentDynamicDistributionEvaluationResultsBinding) bindings[4];
        // Each included binding is registered as a child so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.fphDynamicDistributionEvaluationResults);
        this.fphExerciseContainer = (LinearLayoutCompat) bindings[6];
        this.fphExercises = (RecyclerView) bindings[7];
        this.fphProgressGraph = (ComponentProgressGraphBinding) bindings[2];
        setContainedBinding(this.fphProgressGraph);
        this.fphStandingEvaluation = (ComponentStandingEvaluationBinding) bindings[3];
        setContainedBinding(this.fphStandingEvaluation);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Both bound layout views have the marker tags cleared once mapBindings has located them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10 and drops bits 0x1 to 0x8, since a full rebind covers them. Each
                // child is then invalidated because it keeps its own flags.
                mDirtyFlags = 0x10L;
        }
        fphProgressGraph.invalidateAll();
        fphStandingEvaluation.invalidateAll();
        fphDynamicDistributionEvaluationResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if any bit is set here or if any of the three children still has work,
            // checking the children in the same order that executeBindings runs them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fphProgressGraph.hasPendingBindings()) {
            return true;
        }
        if (fphStandingEvaluation.hasPendingBindings()) {
            return true;
        }
        if (fphDynamicDistributionEvaluationResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated id of the "presenter" variable
        if (10 == variableId) {
            setPresenter((ParticipantHistoryPresenter) variable);
        }
        else {
            // Any other id leaves mPresenter unchanged and returns false. For example,
            // setVariable(10, p) stores p and returns true, while setVariable(11, x) stores
            // nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ParticipantHistoryPresenter Presenter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mPresenter = Presenter;
    }
    @Nullable
    public ParticipantHistoryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child so all three use the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        fphProgressGraph.setLifecycleOwner(lifecycleOwner);
        fphStandingEvaluation.setLifecycleOwner(lifecycleOwner);
        fphDynamicDistributionEvaluationResults.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local field id to its handler by the order the base class observes them; an
        // unknown id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFphStandingEvaluation((ComponentStandingEvaluationBinding) object, fieldId);
            case 1 :
                return onChangePresenter((ParticipantHistoryPresenter) object, fieldId);
            case 2 :
                return onChangeFphProgressGraph((ComponentProgressGraphBinding) object, fieldId);
            case 3 :
                return onChangeFphDynamicDistributionEvaluationResults((ComponentDynamicDistributionEvaluationResultsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFphStandingEvaluation(ComponentStandingEvaluationBinding FphStandingEvaluation, int fieldId) {
        // Only fieldId 0, a whole-object change, marks this binding dirty and returns true; other
        // field ids of the child return false here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(ParticipantHistoryPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFphProgressGraph(ComponentProgressGraphBinding FphProgressGraph, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFphDynamicDistributionEvaluationResults(ComponentDynamicDistributionEvaluationResultsBinding FphDynamicDistributionEvaluationResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read-and-clear happens under the lock, so a change landing mid-pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children run in a fixed order: graph, standing evaluation, then distribution
        // results.
        executeBindingsOn(fphProgressGraph);
        executeBindingsOn(fphStandingEvaluation);
        executeBindingsOn(fphDynamicDistributionEvaluationResults);
    }

    @NonNull
    public static FragmentParticipantHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentParticipantHistoryBinding)DataBindingUtil.<FragmentParticipantHistoryBinding>inflate(inflater, R.layout.fragment_participant_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentParticipantHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the view through bind.
        return bind(inflater.inflate(R.layout.fragment_participant_history, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentParticipantHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParticipantHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check makes sure the view is the root of fragment_participant_history before its
        // children are cast by slot index.
        if (!"layout/fragment_participant_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParticipantHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fphStandingEvaluation
        flag 1 (0x2L): presenter
        flag 2 (0x4L): fphProgressGraph
        flag 3 (0x8L): fphDynamicDistributionEvaluationResults
        flag 4 (0x10L): null
    flag mapping end*/
}
