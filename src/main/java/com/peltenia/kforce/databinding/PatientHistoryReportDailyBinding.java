/*
 * Binds the daily report layout: a root container that holds three framed progress graphs: max,
 * average and success. The layout has no bound values of its own. executeBindings only clears the
 * dirty mask and then runs the three nested graph bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach all three graphs. setViewModel only stores the model for getViewModel,
 * because no view in this binding reads it.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.viewmodels.PatientReportDailyViewModel;

public class PatientHistoryReportDailyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slots 0 to 3 are the root and the three frames, and slots 4 to 6 are the
        // graph bindings included in them. Frame 1 hosts slot 4, frame 2 hosts slot 5 and frame 3
        // hosts slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"component_progress_graph"},
            new int[] {5},
            new int[] {R.layout.component_progress_graph});
        sIncludes.setIncludes(3, 
            new String[] {"component_progress_graph"},
            new int[] {6},
            new int[] {R.layout.component_progress_graph});
        sIncludes.setIncludes(1, 
            new String[] {"component_progress_graph"},
            new int[] {4},
            new int[] {R.layout.component_progress_graph});
        // No view is located by id alone, so the only lookup is by binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout dailyGraphs;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding phrDailyAvg;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding phrDailyMax;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding phrDailySuccess;
    @NonNull
    private final android.widget.FrameLayout dailyFrame1;
    @NonNull
    private final android.widget.FrameLayout dailyFrame2;
    @NonNull
    private final android.widget.FrameLayout dailyFrame3;
    // variables
    @Nullable
    private PatientReportDailyViewModel mViewModel;

    public PatientHistoryReportDailyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observer slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot 0 is the root container. Like the frames, its binding tag is cleared once it is
        // captured.
        this.dailyGraphs = (android.widget.LinearLayout) bindings[0];
        this.dailyGraphs.setTag(null);
        this.dailyFrame1 = (android.widget.FrameLayout) bindings[1];
        this.dailyFrame1.setTag(null);
        this.dailyFrame2 = (android.widget.FrameLayout) bindings[2];
        this.dailyFrame2.setTag(null);
        this.dailyFrame3 = (android.widget.FrameLayout) bindings[3];
        this.dailyFrame3.setTag(null);
        // The average graph comes from slot 5 (frame 2), the max graph from slot 4 (frame 1) and
        // the success graph from slot 6 (frame 3). setContainedBinding links each one to this
        // binding.
        this.phrDailyAvg = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[5];
        setContainedBinding(this.phrDailyAvg);
        this.phrDailyMax = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[4];
        setContainedBinding(this.phrDailyMax);
        this.phrDailySuccess = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[6];
        setContainedBinding(this.phrDailySuccess);
        // Stores this binding on the root, then runs invalidateAll after every final field is set,
        // because it touches the three children.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 4 (0x10) alone, so hasPendingBindings reports true
                // until the next pass clears it. The graphs are invalidated too, and one rebind is
                // requested.
                mDirtyFlags = 0x10L;
        }
        phrDailyMax.invalidateAll();
        phrDailyAvg.invalidateAll();
        phrDailySuccess.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's own mask is non-zero or when any of the three graphs has
     * pending work. It checks the graphs in the order max, average, success.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phrDailyMax.hasPendingBindings()) {
            return true;
        }
        if (phrDailyAvg.hasPendingBindings()) {
            return true;
        }
        if (phrDailySuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 21 is accepted. A value of the wrong type throws ClassCastException, and
     * any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((PatientReportDailyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set, no rebind is requested and no listener is
     * notified.
     */
    public void setViewModel(@Nullable PatientReportDailyViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public PatientReportDailyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the same owner to each graph, so all three follow this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        phrDailyMax.setLifecycleOwner(lifecycleOwner);
        phrDailyAvg.setLifecycleOwner(lifecycleOwner);
        phrDailySuccess.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the average graph, slot 1 the success graph and slot 2 the max graph. An unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhrDailyAvg((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
            case 1 :
                return onChangePhrDailySuccess((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
            case 2 :
                return onChangePhrDailyMax((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
        }
        return false;
    }
    /**
     * As in the other two handlers, only fieldId 0 (the whole object changed) sets a bit and
     * returns true. Any other property id is ignored.
     */
    private boolean onChangePhrDailyAvg(com.peltenia.kforce.databinding.ComponentProgressGraphBinding PhrDailyAvg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhrDailySuccess(com.peltenia.kforce.databinding.ComponentProgressGraphBinding PhrDailySuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhrDailyMax(com.peltenia.kforce.databinding.ComponentProgressGraphBinding PhrDailyMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot is taken and the mask reset under the lock, but no bit is tested afterwards.
     * The three graphs run on every pass and each decides whether it has work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(phrDailyMax);
        executeBindingsOn(phrDailyAvg);
        executeBindingsOn(phrDailySuccess);
    }

    @NonNull
    public static PatientHistoryReportDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and leaves the inflation to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatientHistoryReportDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates patient_history_report_daily and casts the result to this class.
        return (PatientHistoryReportDailyBinding) DataBindingUtil.inflate(inflater, R.layout.patient_history_report_daily, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PatientHistoryReportDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatientHistoryReportDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.patient_history_report_daily, null, false), bindingComponent);
    }

    @NonNull
    public static PatientHistoryReportDailyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatientHistoryReportDailyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/patient_history_report_daily_0". Any other value,
        // including no tag, throws RuntimeException before a binding is built.
        if (!"layout/patient_history_report_daily_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PatientHistoryReportDailyBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phrDailyAvg
        flag 1 (0x2L): phrDailySuccess
        flag 2 (0x4L): phrDailyMax
        flag 4 (0x10L): null
    flag mapping end*/
}
