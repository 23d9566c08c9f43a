/*
 * Builds and refreshes the patient history report screen from a report view model. The constructor
 * pulls every view out of the inflated tree by slot index, including three nested progress-graph
 * bindings held inside frames. A long bit mask, mDirtyFlags, records what has changed:
 * setViewModel and changes to the model's five observable fields set bits. executeBindings takes a
 * snapshot of the mask, re-reads only the fields whose bits are set, pushes the values into the
 * text and image views, and then runs the nested graphs. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the three graph bindings, so the whole tree refreshes together.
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
import com.peltenia.kforce.views.viewmodels.PatientReportHistoryViewModel;

public class PatientHistoryReportBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 25 slots, the same count passed to mapBindings. Each setIncludes
        // call says that the view in one slot hosts a component_progress_graph whose binding goes
        // into another slot. Here slot 8 hosts slot 11, slot 6 hosts slot 9 and slot 7 hosts slot
        // 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(8, 
            new String[] {"component_progress_graph"},
            new int[] {11},
            new int[] {R.layout.component_progress_graph});
        sIncludes.setIncludes(6, 
            new String[] {"component_progress_graph"},
            new int[] {9},
            new int[] {R.layout.component_progress_graph});
        sIncludes.setIncludes(7, 
            new String[] {"component_progress_graph"},
            new int[] {10},
            new int[] {R.layout.component_progress_graph});
        // Views that have an id but no bound value are located by id, not by tag. They land in
        // slots 12 to 24, after the tagged views in slots 0 to 8 and the included bindings in
        // slots 9 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phr_header, 12);
        sViewsWithIds.put(R.id.phr_logo, 13);
        sViewsWithIds.put(R.id.phr_info, 14);
        sViewsWithIds.put(R.id.phr_info_title, 15);
        sViewsWithIds.put(R.id.phr_info_icon, 16);
        sViewsWithIds.put(R.id.phr_exercise_info, 17);
        sViewsWithIds.put(R.id.phr_exercise_image, 18);
        sViewsWithIds.put(R.id.phr_miscellaneous, 19);
        sViewsWithIds.put(R.id.phr_comments_title, 20);
        sViewsWithIds.put(R.id.phr_signature_title, 21);
        sViewsWithIds.put(R.id.phr_max_graphs, 22);
        sViewsWithIds.put(R.id.phr_avg_graphs, 23);
        sViewsWithIds.put(R.id.phr_success_graphs, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout phrAvgGraphs;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phrCommentsTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phrDate;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView phrExerciseIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView phrExerciseImage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phrExerciseInfo;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phrExerciseTitle;
    @NonNull
    public final android.widget.RelativeLayout phrHeader;
    @NonNull
    public final android.widget.RelativeLayout phrInfo;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView phrInfoIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phrInfoTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView phrLogo;
    @NonNull
    public final android.widget.LinearLayout phrMaxGraphs;
    @NonNull
    public final android.widget.LinearLayout phrMiscellaneous;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phrPatientInfo;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phrPatientName;
    @NonNull
    public final android.widget.LinearLayout phrPatientParent;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phrSignatureTitle;
    @NonNull
    public final android.widget.LinearLayout phrSuccessGraphs;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding phrAllDaysGraphAvg;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding phrAllDaysGraphMax;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding phrAllDaysGraphSuccess;
    @NonNull
    private final android.widget.FrameLayout graphFrame6;
    @NonNull
    private final android.widget.FrameLayout graphFrame7;
    @NonNull
    private final android.widget.FrameLayout graphFrame8;
    // variables
    @Nullable
    private PatientReportHistoryViewModel mViewModel;

    public PatientHistoryReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observer slots, which matches cases 0 to 7 in onFieldChange and
        // the slot numbers given to updateRegistration.
        super(bindingComponent, root, 8);
        // mapBindings walks the root's tree once and returns the 25-slot array that every cast
        // below indexes into. A cast to the wrong type here fails with ClassCastException when the
        // binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.graphFrame6 = (android.widget.FrameLayout) bindings[6];
        // Views found through their binding tag have that tag cleared once they are captured.
        // Views found through sViewsWithIds keep their own tags.
        this.graphFrame6.setTag(null);
        this.graphFrame7 = (android.widget.FrameLayout) bindings[7];
        this.graphFrame7.setTag(null);
        this.graphFrame8 = (android.widget.FrameLayout) bindings[8];
        this.graphFrame8.setTag(null);
        // The average graph sits in slot 10, inside frame 7. The max graph (slot 9) sits in frame
        // 6 and the success graph (slot 11) in frame 8. setContainedBinding links each child to
        // this binding.
        this.phrAllDaysGraphAvg = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[10];
        setContainedBinding(this.phrAllDaysGraphAvg);
        this.phrAllDaysGraphMax = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[9];
        setContainedBinding(this.phrAllDaysGraphMax);
        this.phrAllDaysGraphSuccess = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[11];
        setContainedBinding(this.phrAllDaysGraphSuccess);
        this.phrAvgGraphs = (android.widget.LinearLayout) bindings[23];
        this.phrCommentsTitle = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.phrDate = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.phrDate.setTag(null);
        this.phrExerciseIcon = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.phrExerciseIcon.setTag(null);
        this.phrExerciseImage = (android.support.v7.widget.AppCompatImageView) bindings[18];
        this.phrExerciseInfo = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.phrExerciseTitle = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.phrExerciseTitle.setTag(null);
        this.phrHeader = (android.widget.RelativeLayout) bindings[12];
        this.phrInfo = (android.widget.RelativeLayout) bindings[14];
        this.phrInfoIcon = (android.support.v7.widget.AppCompatImageView) bindings[16];
        this.phrInfoTitle = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.phrLogo = (android.support.v7.widget.AppCompatImageView) bindings[13];
        this.phrMaxGraphs = (android.widget.LinearLayout) bindings[22];
        this.phrMiscellaneous = (android.widget.LinearLayout) bindings[19];
        this.phrPatientInfo = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.phrPatientInfo.setTag(null);
        this.phrPatientName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.phrPatientName.setTag(null);
        this.phrPatientParent = (android.widget.LinearLayout) bindings[0];
        this.phrPatientParent.setTag(null);
        this.phrSignatureTitle = (android.support.v7.widget.AppCompatTextView) bindings[21];
        this.phrSuccessGraphs = (android.widget.LinearLayout) bindings[24];
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, after every final field is assigned, because invalidateAll touches the three
        // child bindings and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigns the mask instead of OR-ing into it and sets only bit 9 (0x200). Every mask tested in
     * executeBindings includes bit 9, so the next pass re-reads and re-applies all five view-model
     * values. The child graphs are invalidated as well, and a single rebind is requested.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        phrAllDaysGraphMax.invalidateAll();
        phrAllDaysGraphAvg.invalidateAll();
        phrAllDaysGraphSuccess.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock first, then each child in turn, and returns
     * true at the first one with pending work. It returns false only when all four are clean.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phrAllDaysGraphMax.hasPendingBindings()) {
            return true;
        }
        if (phrAllDaysGraphAvg.hasPendingBindings()) {
            return true;
        }
        if (phrAllDaysGraphSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 21 is the only one this binding accepts, and it goes to setViewModel. A value of
     * the wrong type throws ClassCastException from the cast. Any other id changes nothing and
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((PatientReportHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: the next pass writes null text and a null drawable into the views.
     * Bit 8 (0x100) appears in every field mask, so a new model makes all five fields be read
     * again and their observers moved to the new model's fields.
     */
    public void setViewModel(@Nullable PatientReportHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that variable 21 changed. Then it asks for a rebind, so
        // the new model shows without waiting for another change.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public PatientReportHistoryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the same owner, including null, to all three graph bindings, so they follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        phrAllDaysGraphMax.setLifecycleOwner(lifecycleOwner);
        phrAllDaysGraphAvg.setLifecycleOwner(lifecycleOwner);
        phrAllDaysGraphSuccess.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot an object was registered under with updateRegistration. The slot
     * decides which handler runs and therefore which dirty bit is set. A return of true means the
     * change needs a rebind. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhrAllDaysGraphSuccess((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
            case 1 :
                return onChangePhrAllDaysGraphAvg((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPatientInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelReportDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePhrAllDaysGraphMax((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
            case 5 :
                return onChangeViewModelExerciseName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPatientName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelExerciseDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which means the whole observed object changed, marks this binding dirty. A
     * change reported for any other property id is ignored and returns false. The other seven
     * handlers follow the same rule with their own bit.
     */
    private boolean onChangePhrAllDaysGraphSuccess(com.peltenia.kforce.databinding.ComponentProgressGraphBinding PhrAllDaysGraphSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhrAllDaysGraphAvg(com.peltenia.kforce.databinding.ComponentProgressGraphBinding PhrAllDaysGraphAvg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4). Bit 2 lies only in mask 0x304, so a change to patientInfo re-reads and
     * rewrites only the patient info text.
     */
    private boolean onChangeViewModelPatientInfo(android.databinding.ObservableField<java.lang.String> ViewModelPatientInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportDate(android.databinding.ObservableField<java.lang.String> ViewModelReportDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhrAllDaysGraphMax(com.peltenia.kforce.databinding.ComponentProgressGraphBinding PhrAllDaysGraphMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExerciseName(android.databinding.ObservableField<java.lang.String> ViewModelExerciseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPatientName(android.databinding.ObservableField<java.lang.String> ViewModelPatientName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExerciseDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelExerciseDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and reset to zero inside the lock. A change that arrives while views are
     * being updated sets a fresh bit for the next pass and is not lost in this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPatientInfoGet = null;
        java.lang.String viewModelReportDateGet = null;
        java.lang.String viewModelExerciseNameGet = null;
        java.lang.String viewModelPatientNameGet = null;
        android.graphics.drawable.Drawable viewModelExerciseDrawableGet = null;
        com.peltenia.kforce.views.viewmodels.PatientReportHistoryViewModel viewModel = mViewModel;

        // 0x3ec covers bits 2, 3, 5, 6, 7, 8 and 9: the five model fields, the model itself and
        // the full-refresh bit. Example: after a patientName change alone the mask is 0x40, so
        // only the 0x340 block below runs. After setViewModel it is 0x100, so every block runs.
        if ((dirtyFlags & 0x3ecL) != 0) {


            // Each field block uses its own bit together with 0x300 (bits 8 and 9), so it runs
            // when that field changed, when the model was replaced, or when everything was
            // invalidated.
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.patientInfo
                    android.databinding.ObservableField<java.lang.String> viewModelPatientInfo = (viewModel != null) ? viewModel.patientInfo : null;
                    // Points observer slot 2 at the current model's patientInfo field, so later
                    // changes to it come back through onFieldChange case 0x4. A null model gives a
                    // null field here.
                    updateRegistration(2, viewModelPatientInfo);
                    // A null model or a null field leaves the text null instead of throwing.
                    viewModelPatientInfoGet = (viewModelPatientInfo != null) ? viewModelPatientInfo.get() : null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.reportDate
                    android.databinding.ObservableField<java.lang.String> viewModelReportDate = (viewModel != null) ? viewModel.reportDate : null;
                    updateRegistration(3, viewModelReportDate);
                    viewModelReportDateGet = (viewModelReportDate != null) ? viewModelReportDate.get() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.exerciseName
                    android.databinding.ObservableField<java.lang.String> viewModelExerciseName = (viewModel != null) ? viewModel.exerciseName : null;
                    updateRegistration(5, viewModelExerciseName);
                    viewModelExerciseNameGet = (viewModelExerciseName != null) ? viewModelExerciseName.get() : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.patientName
                    android.databinding.ObservableField<java.lang.String> viewModelPatientName = (viewModel != null) ? viewModel.patientName : null;
                    updateRegistration(6, viewModelPatientName);
                    viewModelPatientNameGet = (viewModelPatientName != null) ? viewModelPatientName.get() : null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.exerciseDrawable
                    android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelExerciseDrawable = (viewModel != null) ? viewModel.exerciseDrawable : null;
                    updateRegistration(7, viewModelExerciseDrawable);
                    viewModelExerciseDrawableGet = (viewModelExerciseDrawable != null) ? viewModelExerciseDrawable.get() : null;
            }
        }
        // Each view write is gated by the same mask as its read. Without the gate, a view whose
        // value was not read in this pass would be overwritten with the local's initial null.
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phrDate, viewModelReportDateGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Gated by 0x380, so the exercise icon changes only when exerciseDrawable, the model
            // or the full-refresh bit is dirty.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.phrExerciseIcon, viewModelExerciseDrawableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phrExerciseTitle, viewModelExerciseNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phrPatientInfo, viewModelPatientInfoGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phrPatientName, viewModelPatientNameGet);
        }
        // The nested graphs run after this binding's own views are set, and on every pass whatever
        // the mask holds. Each child decides for itself whether it has work.
        executeBindingsOn(phrAllDaysGraphMax);
        executeBindingsOn(phrAllDaysGraphAvg);
        executeBindingsOn(phrAllDaysGraphSuccess);
    }

    @NonNull
    public static PatientHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatientHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates patient_history_report and casts the result to this class.
        return (PatientHistoryReportBinding) DataBindingUtil.inflate(inflater, R.layout.patient_history_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PatientHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatientHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the view through
        // bind.
        return bind(inflater.inflate(R.layout.patient_history_report, null, false), bindingComponent);
    }

    @NonNull
    public static PatientHistoryReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatientHistoryReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/patient_history_report_0". Any other tag, or none,
        // throws RuntimeException, and a missing tag appears as "null" in the message.
        if (!"layout/patient_history_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PatientHistoryReportBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phrAllDaysGraphSuccess
        flag 1 (0x2L): phrAllDaysGraphAvg
        flag 2 (0x4L): viewModel.patientInfo
        flag 3 (0x8L): viewModel.reportDate
        flag 4 (0x10L): phrAllDaysGraphMax
        flag 5 (0x20L): viewModel.exerciseName
        flag 6 (0x40L): viewModel.patientName
        flag 7 (0x80L): viewModel.exerciseDrawable
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
