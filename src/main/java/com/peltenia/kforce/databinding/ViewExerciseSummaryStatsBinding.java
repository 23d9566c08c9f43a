/*
 * Wraps the exercise summary stats layout. The static inflate and bind methods all end in the
 * constructor, which finds the layout's nineteen views once through the id table built in the
 * static block and keeps them in final fields. No variable or observable field feeds this binding.
 * Its dirty flag therefore only records whether the first binding pass is still pending, and
 * executeBindings clears it without setting anything on the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltenia.kforce.R;

public class ViewExerciseSummaryStatsBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * ids take slots 1 to 18; for example, R.id.es_average gets slot 9, and the constructor casts
     * bindings[9] to esAverage.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ess_title, 1);
        sViewsWithIds.put(R.id.ess_summary_icons, 2);
        sViewsWithIds.put(R.id.es_goal, 3);
        sViewsWithIds.put(R.id.es_goal_icon, 4);
        sViewsWithIds.put(R.id.es_goal_value, 5);
        sViewsWithIds.put(R.id.es_difficulty, 6);
        sViewsWithIds.put(R.id.es_difficulty_icon, 7);
        sViewsWithIds.put(R.id.es_difficulty_value, 8);
        sViewsWithIds.put(R.id.es_average, 9);
        sViewsWithIds.put(R.id.es_average_icon, 10);
        sViewsWithIds.put(R.id.es_average_value, 11);
        sViewsWithIds.put(R.id.es_max, 12);
        sViewsWithIds.put(R.id.es_max_icon, 13);
        sViewsWithIds.put(R.id.es_max_value, 14);
        sViewsWithIds.put(R.id.es_success_rate, 15);
        sViewsWithIds.put(R.id.es_success_rate_icon, 16);
        sViewsWithIds.put(R.id.es_success_rate_value, 17);
        sViewsWithIds.put(R.id.es_summary_description, 18);
    }

    /**
     * Each view field is filled from the slot its id got in sViewsWithIds. The cast in the
     * constructor has to match the widget type in the layout, or construction fails with a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout esAverage;
    @NonNull
    public final AppCompatImageView esAverageIcon;
    @NonNull
    public final AppCompatTextView esAverageValue;
    @NonNull
    public final RelativeLayout esDifficulty;
    @NonNull
    public final AppCompatImageView esDifficultyIcon;
    @NonNull
    public final AppCompatTextView esDifficultyValue;
    @NonNull
    public final RelativeLayout esGoal;
    @NonNull
    public final AppCompatImageView esGoalIcon;
    @NonNull
    public final AppCompatTextView esGoalValue;
    @NonNull
    public final RelativeLayout esMax;
    @NonNull
    public final AppCompatImageView esMaxIcon;
    @NonNull
    public final AppCompatTextView esMaxValue;
    @NonNull
    public final RelativeLayout esSuccessRate;
    @NonNull
    public final AppCompatImageView esSuccessRateIcon;
    @NonNull
    public final AppCompatTextView esSuccessRateValue;
    @NonNull
    public final TextView esSummaryDescription;
    @NonNull
    public final LinearLayout essSummaryIcons;
    @NonNull
    public final AppCompatTextView essTitle;
    /**
     * The root of the layout sits in slot 0 and has no entry in the id table.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit is set at first, so hasPendingBindings reports true from creation; the constructor
     * then narrows this to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ViewExerciseSummaryStatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the slot count: the root plus the 18 ids in sViewsWithIds. It must grow whenever
        // the table grows.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.esAverage = (RelativeLayout) bindings[9];
        this.esAverageIcon = (AppCompatImageView) bindings[10];
        this.esAverageValue = (AppCompatTextView) bindings[11];
        this.esDifficulty = (RelativeLayout) bindings[6];
        this.esDifficultyIcon = (AppCompatImageView) bindings[7];
        this.esDifficultyValue = (AppCompatTextView) bindings[8];
        this.esGoal = (RelativeLayout) bindings[3];
        this.esGoalIcon = (AppCompatImageView) bindings[4];
        this.esGoalValue = (AppCompatTextView) bindings[5];
        this.esMax = (RelativeLayout) bindings[12];
        this.esMaxIcon = (AppCompatImageView) bindings[13];
        this.esMaxValue = (AppCompatTextView) bindings[14];
        this.esSuccessRate = (RelativeLayout) bindings[15];
        this.esSuccessRateIcon = (AppCompatImageView) bindings[16];
        this.esSuccessRateValue = (AppCompatTextView) bindings[17];
        this.esSummaryDescription = (TextView) bindings[18];
        this.essSummaryIcons = (LinearLayout) bindings[2];
        this.essTitle = (AppCompatTextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit this binding uses and asks for a rebind; with no variables, that pass
     * only clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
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

    /**
     * Takes and clears the dirty bits in one locked step, which turns hasPendingBindings false;
     * there is nothing else to bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates against the given parent, honouring attachToRoot, and uses the default binding
     * component.
     */
    @NonNull
    public static ViewExerciseSummaryStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExerciseSummaryStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewExerciseSummaryStatsBinding>inflate(inflater, R.layout.view_exercise_summary_stats, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewExerciseSummaryStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind so the marker tag is
     * still checked.
     */
    @NonNull
    public static ViewExerciseSummaryStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_exercise_summary_stats, null, false), bindingComponent);
    }

    @NonNull
    public static ViewExerciseSummaryStatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's marker string. Any other view, including
     * one with no tag, gets a RuntimeException that names the tag it found.
     */
    @NonNull
    public static ViewExerciseSummaryStatsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_exercise_summary_stats_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewExerciseSummaryStatsBinding(bindingComponent, view);
    }

}
